/*
 * Declares connection calls over Binder, passing wrapped values as SessionBinderApi objects.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stands in for Firebase Database's IPersistentConnection Binder interface. */
public interface PersistentConnectionApi extends IInterface {
    void connect() throws RemoteException;

    void listen(List<String> path, SessionBinderApi queryDescription, boolean currentHashWasLastSyncHash, long requestId)
            throws RemoteException;

    void merge(List<String> path, List<QueryPathsParcel> pathsToQueryTags, SessionBinderApi updatedData, long requestId)
            throws RemoteException;

    void setConfig(SessionBinderApi config) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    void disconnect() throws RemoteException;
}

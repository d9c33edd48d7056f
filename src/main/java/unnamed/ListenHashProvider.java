/*
 * Binder interface queried for a listen's hash, its completion flag and its query spec, each
 * returned by its own call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ListenHashProvider extends IInterface {

    String getHash() throws RemoteException;

    boolean isComplete() throws RemoteException;

    QuerySpecParcel getQuerySpec() throws RemoteException;
}

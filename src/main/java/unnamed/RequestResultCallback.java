/*
 * Binder callback that reports the outcome of a request as an error string and a path.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RequestResultCallback extends IInterface {
    void onResult(String error, String path) throws RemoteException;
}

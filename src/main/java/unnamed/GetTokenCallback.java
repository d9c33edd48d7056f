/*
 * Binder callback that ends a token request with either a token string or an error string.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface GetTokenCallback extends IInterface {

    void onSuccess(String token) throws RemoteException;

    void onError(String error) throws RemoteException;

}

/*
 * Binder interface through which a token is requested; the answer arrives later on the callback
 * that is passed in.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthTokenProvider extends IInterface {

    void getToken(boolean forceRefresh, GetTokenCallback callback) throws RemoteException;

}

/*
 * Receiving side of the token-provider binder interface. It registers its descriptor, decodes
 * transaction 1 into a getToken call, and leaves other codes to the base class or reports them as
 * unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AuthTokenProviderStub extends RemoteStubBase implements AuthTokenProvider {

    public AuthTokenProviderStub() {
        this.attachInterface(this, "com.google.firebase.database.connection.idl.IConnectionAuthTokenProvider");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Shared base transactions are tried first, and only codes they leave unhandled reach the
        // branches below.
        if (this.handleBaseTransaction(code, data, reply, flags)) {
            return true;
        } else if (code == 1) {
            boolean forceRefresh = ParcelHelper.readBoolean(data);

            GetTokenCallback callback;
            IBinder binder = data.readStrongBinder();
            // A null binder yields a null callback, which is passed on unchanged.
            if (binder == null) {
                callback = null;
            } else {
                // A binder from the same process returns its local object directly. Otherwise a
                // proxy is built so the reply can cross back to the caller's process.
                IInterface iinterface = binder.queryLocalInterface("com.google.firebase.database.connection.idl" +
                        ".IGetTokenCallback");
                if (iinterface instanceof GetTokenCallback) {
                    callback = (GetTokenCallback) iinterface;
                } else {
                    callback = new GetTokenCallbackProxy(binder);
                }
            }

            getToken(forceRefresh, callback);
            reply.writeNoException();
            return true;
        } else {
            // False tells the binder framework that the code is unknown.
            return false;
        }
    }
}

/*
 * Client side of the token-provider binder interface. It packs the flag and callback into a parcel
 * and sends them as transaction 1, which AuthTokenProviderStub dispatches to getToken.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AuthTokenProviderProxy extends RemoteProxyBase implements AuthTokenProvider {

    AuthTokenProviderProxy(IBinder target) {
        super(target, "com.google.firebase.database.connection.idl.IConnectionAuthTokenProvider");
    }

    @Override
    public final void getToken(boolean forceRefresh, GetTokenCallback callback) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        ParcelHelper.writeBoolean(parcel, forceRefresh);
        // The callback goes as a binder so the receiver can call back on it. The stub reads the
        // flag before the binder, so this order must stay the same.
        ParcelHelper.writeStrongInterface(parcel, callback);
        this.transactNoResult(1, parcel);
    }
}

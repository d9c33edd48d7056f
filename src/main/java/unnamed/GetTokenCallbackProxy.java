/*
 * Client side of the token callback. Each method writes its one string and sends it under its own
 * code, 1 for success and 2 for error, which GetTokenCallbackStub maps back to the same methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GetTokenCallbackProxy extends RemoteProxyBase implements GetTokenCallback {

    GetTokenCallbackProxy(IBinder target) {
        super(target, "com.google.firebase.database.connection.idl.IGetTokenCallback");
    }

    @Override
    public final void onSuccess(String token) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(token);
        this.transactNoResult(1, parcel);
    }

    @Override
    public final void onError(String error) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(error);
        this.transactNoResult(2, parcel);
    }
}

/*
 * Client side of the request-result callback, which sends both strings under code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RequestResultCallbackProxy extends RemoteProxyBase implements RequestResultCallback {

    RequestResultCallbackProxy(IBinder target) {
        super(target, "com.google.firebase.database.connection.idl.IRequestResultCallback");
    }

    @Override
    public final void onResult(String error, String path) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The error is written before the path, and the receiving side must read them in this
        // order.
        parcel.writeString(error);
        parcel.writeString(path);
        this.transactNoResult(1, parcel);
    }
}

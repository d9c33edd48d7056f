/*
 * Receiving side of the token callback. It registers the descriptor and turns code 1 into
 * onSuccess and code 2 into onError, each with one string read from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class GetTokenCallbackStub extends RemoteStubBase implements GetTokenCallback {

    public GetTokenCallbackStub() {
        this.attachInterface(this, "com.google.firebase.database.connection.idl.IGetTokenCallback");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Base transactions are checked before the callback codes.
        if (this.handleBaseTransaction(code, data, reply, flags)) {
            return true;
        } else {
            switch (code) {
                case 1:
                    this.onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    this.onError(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes return false so the framework treats them as unhandled.
                    return false;
            }
        }
    }
}

package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stands in for Google Play services' Binder stub base: a Binder that is its own IInterface and checks the interface token of each call. */
public abstract class RemoteStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /** True when the call was a system transaction (answered here); else checks the token and leaves the call to the stub. */
    protected boolean handleBaseTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}

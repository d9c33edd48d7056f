package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stands in for Google Play services' Binder proxy base: writes the interface token and sends each call over the IBinder. */
public abstract class RemoteProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (and recycles it); returns the reply, past the stub's exception header. */
    private Parcel call(int code, Parcel data, int flags) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    protected Parcel transactForResult(int code, Parcel data) {
        return call(code, data, 0);
    }

    protected void transactNoResult(int code, Parcel data) {
        call(code, data, 0).recycle();
    }

    protected void transactOneWay(int code, Parcel data) {
        call(code, data, IBinder.FLAG_ONEWAY).recycle();
    }
}

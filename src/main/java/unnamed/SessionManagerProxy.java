/*
 * Client-side SessionManagerApi: each call builds a request parcel and sends it over the binder
 * under the descriptor given to the base constructor. Getters send codes 1 and 7, read a binder
 * from the reply, wrap it with SessionBinderApi.Stub.asInterface and recycle the reply.
 * setRemoteMode sends code 6 and reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SessionManagerProxy extends RemoteProxyBase implements SessionManagerApi {

    SessionManagerProxy(IBinder binderApi) {
        super(binderApi, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final SessionBinderApi getCurrentSession() {

        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(1, obtainRequestParcel);
        // A null binder in the reply turns into a null session from asInterface.
        SessionBinderApi sessionInterface = SessionBinderApi.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return sessionInterface;
    }

    @Override
    public final void setRemoteMode(boolean stop, boolean disconnect) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // the first flag is always sent as true
        ParcelHelper.writeBoolean(obtainRequestParcel, true);
        // The disconnect flag is written second, after the fixed first flag.
        ParcelHelper.writeBoolean(obtainRequestParcel, disconnect);
        transactOneWay(6, obtainRequestParcel);
    }

    @Override
    public final SessionBinderApi getPreviousSession() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 7 returns the previous session's binder; the reply is recycled after it has been
        // read.
        Parcel transactForResult = transactForResult(7, obtainRequestParcel);
        SessionBinderApi sessionInterface = SessionBinderApi.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return sessionInterface;
    }
}

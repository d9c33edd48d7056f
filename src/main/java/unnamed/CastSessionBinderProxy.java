/*
 * Client-side CastSessionApi that forwards each call across the binder under the interface
 * descriptor given to the base constructor. Each method obtains a request parcel from the base
 * class, writes its argument if it has one, and sends it with the transaction code that
 * SessionStub.onTransact maps to the same method. Getters call transactForResult, read one value
 * from the returned parcel and recycle it. Setters call transactOneWay and read nothing back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CastSessionBinderProxy extends RemoteProxyBase implements CastSessionApi {

    CastSessionBinderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isPaused() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 7 is dispatched to isPaused by the stub; the boolean is decoded with ParcelHelper
        // to match how the stub wrote it.
        Parcel transactForResult = transactForResult(7, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        // The value is read before the reply parcel is recycled; reading after recycle would use a
        // parcel that may already be reused.
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setStatusCode(int trackId) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The argument is written into the request before sending, because the stub reads it for
        // code 16 with readInt.
        obtainRequestParcel.writeInt(trackId);
        // No reply parcel is read for setters, so failures on the far side are not reported
        // through a return value here.
        transactOneWay(16, obtainRequestParcel);
    }

    @Override
    public final boolean isEnding() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(8, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isStarting() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(9, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isSuspended() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(10, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final SessionBinderApi getSessionController() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(1, obtainRequestParcel);
        // Code 1 returns a binder; asInterface turns it into a SessionBinderApi, or yields null if
        // the remote returned no binder.
        SessionBinderApi sessionInterface = SessionBinderApi.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return sessionInterface;
    }

    @Override
    public final String getSessionId() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(2, obtainRequestParcel);
        // Strings are read in the same order the stub wrote them after the no-exception marker;
        // the result may be null.
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void setStreamVolume(int type) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(type);
        // Code 12 maps to setStreamVolume on the stub side, even though the parameter here is
        // named type.
        transactOneWay(12, obtainRequestParcel);
    }

    @Override
    public final void setSessionTag(String tag) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(tag);
        transactOneWay(11, obtainRequestParcel);
    }

    @Override
    public final void setMuted(boolean muted) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The mute flag is encoded with ParcelHelper so that the stub's readBoolean for code 14
        // decodes it.
        ParcelHelper.writeBoolean(obtainRequestParcel, muted);
        transactOneWay(14, obtainRequestParcel);
    }

    @Override
    public final boolean isConnected() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(5, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final String getSessionName() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(3, obtainRequestParcel);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void setDeviceVolume(int volume) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(volume);
        transactOneWay(13, obtainRequestParcel);
    }

    @Override
    public final boolean isResumed() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(6, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final String getApplicationName() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 4 is the application-name getter in the stub's table.
        Parcel transactForResult = transactForResult(4, obtainRequestParcel);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void setSessionMode(int sessionMode) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(sessionMode);
        // Code 15 maps to setSessionMode; the int is read back with readInt on the stub side.
        transactOneWay(15, obtainRequestParcel);
    }

}

/*
 * Defines a binder interface for a cast session: getters for the controller, id, names and state
 * flags, plus setters for tag, volumes, mute, mode and a status code. SessionStub is the receiving
 * side. asInterface hands callers either a same-process implementation or a CastSessionBinderProxy
 * over the binder. onTransact decodes each transaction code into one of these calls and writes the
 * result back. The codes used here must match the ones CastSessionBinderProxy sends for the same
 * methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CastSessionApi extends IInterface {

    SessionBinderApi getSessionController();

    String getSessionId();

    void setStreamVolume(int volume);

    void setSessionTag(String tag);

    void setMuted(boolean muted);

    boolean isConnected();

    String getSessionName();

    void setDeviceVolume(int volume);

    boolean isResumed();

    String getApplicationName();

    void setSessionMode(int mode);

    boolean isPaused();

    void setStatusCode(int trackId);

    boolean isEnding();

    boolean isStarting();

    boolean isSuspended();

    public static abstract class SessionStub extends RemoteStubBase implements CastSessionApi {
        public SessionStub() { attachInterface(this, "com.google.android.gms.cast.framework.ISession"); }

        /**
         * A null binder yields null. A binder whose local interface already implements
         * CastSessionApi is returned directly without any parcelling; anything else is wrapped in
         * a proxy.
         */
        public static CastSessionApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
            if ((localInterface instanceof CastSessionApi)) {
                return (CastSessionApi)localInterface;
            }
            return new CastSessionBinderProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {

            // transactions handled by the base class are not dispatched here
            if (handleBaseTransaction(code, data, reply, flags)) {
                return true;
            }
            // Code table: 1 returns the controller binder, 2 to 4 return strings, 5 to 10 return
            // booleans, and 11 to 16 each read one argument and call a setter.
            switch (code) {
                case 1:
                    SessionBinderApi sessionInterface = getSessionController();
                    // The no-exception marker goes into the reply before any result value, so a
                    // reader consumes the marker first and then the value.
                    reply.writeNoException();
                    // Writes the controller as a binder; the proxy side turns it back into an
                    // interface with readStrongBinder and SessionBinderApi.Stub.asInterface.
                    ParcelHelper.writeStrongInterface(reply, sessionInterface);
                    break;
                case 2:
                    String sId = getSessionId();
                    reply.writeNoException();
                    reply.writeString(sId);
                    break;
                case 3:
                    String sName = getSessionName();
                    reply.writeNoException();
                    reply.writeString(sName);
                    break;
                case 4:
                    String sApp = getApplicationName();
                    reply.writeNoException();
                    reply.writeString(sApp);
                    break;
                case 5:
                    boolean sConnected = isConnected();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sConnected);
                    break;
                case 6:
                    boolean sResumed = isResumed();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sResumed);
                    break;
                case 7:
                    boolean sPaused = isPaused();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sPaused);
                    break;
                case 8:
                    boolean sEnding = isEnding();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sEnding);
                    break;
                case 9:
                    boolean sStarting = isStarting();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sStarting);
                    break;
                case 10:
                    boolean sSuspended = isSuspended();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, sSuspended);
                    break;
                case 11:
                    String tag = data.readString();
                    setSessionTag(tag);
                    reply.writeNoException();
                    break;
                case 12:
                    int streamVolume = data.readInt();
                    setStreamVolume(streamVolume);
                    reply.writeNoException();
                    break;
                case 13:
                    int deviceVolume = data.readInt();
                    setDeviceVolume(deviceVolume);
                    reply.writeNoException();
                    break;
                case 14:
                    // Booleans go through ParcelHelper on both sides, so the proxy's writeBoolean
                    // for code 14 matches this readBoolean.
                    boolean muted = ParcelHelper.readBoolean(data);
                    setMuted(muted);
                    reply.writeNoException();
                    break;
                case 15:
                    int sessionMode = data.readInt();
                    setSessionMode(sessionMode);
                    reply.writeNoException();
                    break;
                case 16:
                    // The code 16 integer is read as trackId and handed to setStatusCode
                    // unchanged.
                    int trackId = data.readInt();
                    setStatusCode(trackId);
                    reply.writeNoException();
                    break;
                default:
                    // Returning false for an unknown code reports it as unhandled instead of
                    // writing any reply.
                    return false;
            }
            return true;

        }

    }

}

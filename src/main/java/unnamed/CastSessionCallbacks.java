/*
 * Binder interface for session callbacks, together with the stub that receives them. asInterface
 * returns the in-process object for a local binder and a CastSessionProxy for a remote one.
 * onTransact lets the base class claim a code first, then decodes arguments in the order
 * CastSessionProxy writes them and calls the method. It writes one no-exception marker after the
 * switch for every handled code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CastSessionCallbacks extends IInterface {
  void onOptionsChanged(Bundle options);
  
  void onSessionError(int errorCode);
  
  void onMetadataUpdated(SessionState state);
  
  void connectToDevice(ReceiverAppInfo appInfo, String first, String second, boolean flag);
  
  void onDisconnected(int reason);
  
  void onStatusChanged(boolean flag, int value);
  
  public static abstract class CastSessionStub extends RemoteStubBase implements CastSessionCallbacks {
    public CastSessionStub() { attachInterface(this, "com.google.android.gms.cast.framework.ICastSession"); }
    public static CastSessionCallbacks asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
      if (iInterface instanceof CastSessionCallbacks)
        return (CastSessionCallbacks)iInterface; 
      return new CastSessionProxy(binder);
    }
    
    @Override
    public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
      if (handleBaseTransaction(commandCode, inData, outData, options))
        return true; 
      // Unknown codes return false before the shared marker is written. Codes 1 to 6 break out
      // instead, so the marker is written once for all of them.
      switch (commandCode) {
        default:
          return false;
        case 1:
          onOptionsChanged(ParcelHelper.readParcelable(inData, Bundle.CREATOR));
          break;
        case 2:
          onSessionError(inData.readInt());
          break;
        case 3:
          onMetadataUpdated(ParcelHelper.readParcelable(inData, SessionState.CREATOR));
          break;
        case 4:
          // Arguments are read as app info, two strings and then a boolean, matching the write
          // order of connectToDevice in the proxy.
          connectToDevice(ParcelHelper.readParcelable(inData, ReceiverAppInfo.CREATOR), inData.readString(), inData.readString(), ParcelHelper.readBoolean(inData));
          break;
        case 5:
          onDisconnected(inData.readInt());
          break;
        case 6:
          onStatusChanged(ParcelHelper.readBoolean(inData), inData.readInt());
          break;
      } 
      outData.writeNoException();
      return true;
    }
  }
}

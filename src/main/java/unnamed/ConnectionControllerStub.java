/*
 * Receiving stub for CastConnectionController. After the base class gets first claim on a code, it
 * reads string, parcelable or int arguments from the request and calls the matching callback,
 * replying with only a no-exception marker.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ConnectionControllerStub extends RemoteStubBase implements CastConnectionController {
  public ConnectionControllerStub() {
    attachInterface(this, "com.google.android.gms.cast.framework.ICastConnectionController");
  }
  
  @Override
  public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
    if (handleBaseTransaction(commandCode, inData, outData, options))
      return true; 
    switch (commandCode) {
      default:
        return false;
      case 1:
        onMessageReceived(inData.readString(), inData.readString());
        outData.writeNoException();
        return true;
      case 2:
        onSessionStarted(inData.readString(), ParcelHelper.readParcelable(inData, LaunchOptions.CREATOR));
        outData.writeNoException();
        return true;
      case 3:
        onSessionError(inData.readString());
        outData.writeNoException();
        return true;
      case 4:
        onErrorCode(inData.readInt());
        outData.writeNoException();
        return true;
      // Code 5 breaks out to the trailing block, which replies with a fixed int, while unknown
      // codes return false instead.
      case 5:
        break;
    } 
    // reports the interface version
    outData.writeNoException();
    outData.writeInt(11020208);
    return true;
  }
}

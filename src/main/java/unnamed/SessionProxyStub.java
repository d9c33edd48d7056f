/*
 * Receiving stub for SessionProxy. Once the base class declines a code, each case reads its bundle
 * or boolean, calls the method and writes a no-exception marker, followed by the result for codes
 * 1 and 5.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SessionProxyStub extends RemoteStubBase implements SessionProxy {
  public SessionProxyStub() {
    attachInterface(this, "com.google.android.gms.cast.framework.ISessionProxy");
  }
  
  @Override
  public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
    if (handleBaseTransaction(commandCode, inData, outData, options))
      return true; 
    switch (commandCode) {
      default:
        return false;
      case 1:
        SessionBinderApi session = getWrappedSession();
        outData.writeNoException();
        ParcelHelper.writeStrongInterface(outData, session);
        return true;
      case 2:
        setOptions(ParcelHelper.readParcelable(inData, Bundle.CREATOR));
        outData.writeNoException();
        return true;
      case 3:
        updateOptions(ParcelHelper.readParcelable(inData, Bundle.CREATOR));
        outData.writeNoException();
        return true;
      case 4:
        setActive(ParcelHelper.readBoolean(inData));
        outData.writeNoException();
        return true;
      case 5:
        long startTime = getStartTime();
        outData.writeNoException();
        // The start time is written as a long, so the caller must read a long.
        outData.writeLong(startTime);
        return true;
      // Code 6 falls to the trailing block and replies with a fixed int, while unknown codes
      // return false.
      case 6:
        break;
    } 
    // reports the interface version
    outData.writeNoException();
    outData.writeInt(11020208);
    return true;
  }
}

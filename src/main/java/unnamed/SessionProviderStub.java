/*
 * Receiving stub for SessionProvider. After the base class gets first claim on a code, it reads
 * any string argument, calls the method and writes a no-exception marker followed by the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class SessionProviderStub extends RemoteStubBase implements SessionProvider {
  public SessionProviderStub() {
    attachInterface(this, "com.google.android.gms.cast.framework.ISessionProvider");
  }
  
  @Override
  public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
    if (handleBaseTransaction(commandCode, inData, outData, options))
      return true; 
    switch (commandCode) {
      default:
        return false;
      case 1:
        SessionBinderApi session = getSession(inData.readString());
        outData.writeNoException();
        // The session goes back as a strong binder.
        ParcelHelper.writeStrongInterface(outData, session);
        return true;
      case 2:
        boolean available = isAvailable();
        outData.writeNoException();
        ParcelHelper.writeBoolean(outData, available);
        return true;
      case 3:
        String category = getCategory();
        outData.writeNoException();
        outData.writeString(category);
        return true;
      // Code 4 breaks out to the trailing block, which replies with a fixed int, while unknown
      // codes return false.
      case 4:
        break;
    } 
    // reports the interface version
    outData.writeNoException();
    outData.writeInt(11020208);
    return true;
  }
}

/*
 * Binder interface mirroring service lifecycle calls, with the stub that receives them.
 * asInterface returns the local object for an in-process binder, else a ReconnectionServiceProxy.
 * onTransact gives the base class first claim on a code, then reads intents and ints and calls the
 * method. It replies with a no-exception marker followed by any result.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReconnectionService extends IInterface {
  int onStartCommand(Intent intent, int flags, int startId);
  
  IBinder onBind(Intent intent);
  
  SessionBinderApi getService();
  
  void onCreate();
  
  void onDestroy();
  
  public static abstract class ReconnectionServiceStub extends RemoteStubBase implements ReconnectionService {
    public ReconnectionServiceStub() { attachInterface(this, "com.google.android.gms.cast.framework.IReconnectionService"); }
    public static ReconnectionService asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
      if (iInterface instanceof ReconnectionService)
        return (ReconnectionService)iInterface; 
      return new ReconnectionServiceProxy(binder);
    }
    
    @Override
    public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
      if (handleBaseTransaction(commandCode, inData, outData, options))
        return true; 
      switch (commandCode) {
        default:
          return false;
        case 1:
          onCreate();
          outData.writeNoException();
          return true;
        case 2:
          // Arguments are read as intent, flags and then start id, the order
          // ReconnectionServiceProxy writes them; the int result follows the marker.
          int result = onStartCommand(ParcelHelper.readParcelable(inData, Intent.CREATOR), inData.readInt(), inData.readInt());
          outData.writeNoException();
          outData.writeInt(result);
          return true;
        case 3:
          // The binder from onBind goes back unwrapped, unlike getService, whose result passes
          // through writeStrongInterface.
          IBinder binder = onBind(ParcelHelper.readParcelable(inData, Intent.CREATOR));
          outData.writeNoException();
          outData.writeStrongBinder(binder);
          return true;
        case 4:
          onDestroy();
          outData.writeNoException();
          return true;
        // Code 5 breaks out to the trailing block, which returns getService as a strong binder.
        case 5:
          break;
      } 
      SessionBinderApi service = getService();
      outData.writeNoException();
      ParcelHelper.writeStrongInterface(outData, service);
      return true;
    }
  }
}

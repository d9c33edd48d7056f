/*
 * Binder interface for the cast context plus its receiving stub, which decodes numbered
 * transactions and routes each one to the matching method. asInterface turns a binder into a
 * CastContext, returning the local object when the binder lives in this process and a
 * CastContextProxy otherwise. onTransact first offers each call to the base class, then reads
 * arguments from the request parcel, invokes the method and writes a no-exception marker before
 * any result. Listener and app-context arguments arrive as binders and are converted back into
 * interfaces before use.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CastContext extends IInterface {
  DiscoveryManager getDiscoveryManager();
  
  SessionManagerApi getSessionManager();
  
  Bundle getCastOptionsBundle();
  
  void refresh();
  
  void addVisibilityListener(AppVisibilityListener listener);
  
  void setAppContext(SessionBinderApi appContext);
  
  boolean isAppVisible();
  
  void removeVisibilityListener(AppVisibilityListener listener);
  
  void releaseAppContext(SessionBinderApi appContext);
  
  SessionBinderApi getWrappedApplication();
  
  public static abstract class CastContextStub extends RemoteStubBase implements CastContext {
    public CastContextStub() { attachInterface(this, "com.google.android.gms.cast.framework.ICastContext"); }
    public static CastContext asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
      if (iInterface instanceof CastContext)
        return (CastContext)iInterface; 
      return new CastContextProxy(binder);
    }
    
    @Override
    public boolean onTransact(int commandCode, Parcel inData, Parcel outData, int options) throws RemoteException {
      // Codes the base class handles are answered there and never reach the switch below.
      if (handleBaseTransaction(commandCode, inData, outData, options))
        return true; 
      switch (commandCode) {
        default:
          return false;
        // Each case writes the no-exception marker and then its result, and this reply layout must
        // match what CastContextProxy reads for the same code.
        case 1: {
          Bundle bundle = getCastOptionsBundle();
          outData.writeNoException();
          ParcelHelper.writeReturnValue(outData, bundle);
          return true;
        }
        case 2: {
          boolean visible = isAppVisible();
          outData.writeNoException();
          ParcelHelper.writeBoolean(outData, visible);
          return true;
        }
        case 3: {
          AppVisibilityListener listener = null;
          IBinder binder = inData.readStrongBinder();
          // A null binder leaves the listener null, and that null is passed to
          // addVisibilityListener unchanged.
          if (binder != null) {
            // The local listener object is reused when it lives in this process; otherwise the
            // binder is wrapped in a proxy so calls go back across binder.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IAppVisibilityListener");
            if (iInterface instanceof AppVisibilityListener) {
              listener = (AppVisibilityListener)iInterface;
            } else {
              listener = new AppVisibilityListenerProxy(binder);
            } 
          } 
          addVisibilityListener(listener);
          outData.writeNoException();
          return true;
        }
        case 4: {
          AppVisibilityListener listener = null;
          IBinder binder = inData.readStrongBinder();
          // Same binder-to-listener conversion as code 3, including passing null through when no
          // binder was sent.
          if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IAppVisibilityListener");
            if (iInterface instanceof AppVisibilityListener) {
              listener = (AppVisibilityListener)iInterface;
            } else {
              listener = new AppVisibilityListenerProxy(binder);
            } 
          } 
          removeVisibilityListener(listener);
          outData.writeNoException();
          return true;
        }
        case 5: {
          SessionManagerApi sessionManager = getSessionManager();
          outData.writeNoException();
          ParcelHelper.writeStrongInterface(outData, sessionManager);
          return true;
        }
        case 6: {
          DiscoveryManager discoveryManager = getDiscoveryManager();
          outData.writeNoException();
          ParcelHelper.writeStrongInterface(outData, discoveryManager);
          return true;
        }
        case 7:
          refresh();
          outData.writeNoException();
          return true;
        case 8:
          setAppContext(SessionBinderApi.Stub.asInterface(inData.readStrongBinder()));
          outData.writeNoException();
          return true;
        case 9:
          releaseAppContext(SessionBinderApi.Stub.asInterface(inData.readStrongBinder()));
          outData.writeNoException();
          return true;
        // Code 10 breaks out of the switch so the trailing block below serves it, while every
        // other code returns inside the switch.
        case 10:
          break;
      } 
      SessionBinderApi application = getWrappedApplication();
      outData.writeNoException();
      ParcelHelper.writeStrongInterface(outData, application);
      return true;
    }
  }
}

/*
 * Caller-side CastContext that turns each method into a numbered binder transaction, bound to the
 * context interface descriptor. Methods with a result call transactForResult, read the value from
 * the reply parcel and recycle it, while void methods send through transactNoResult. Codes and
 * argument order must match CastContextStub.onTransact: for example, getDiscoveryManager sends 6,
 * which the stub answers by calling getDiscoveryManager.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class CastContextProxy extends RemoteProxyBase implements CastContext {
  CastContextProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.ICastContext");
  }
  
  @Override
  public final DiscoveryManager getDiscoveryManager() {
    // A null binder in the reply yields null. A binder from this process is returned as its local
    // DiscoveryManager; otherwise a DiscoveryManagerProxy wraps it.
    Parcel parcel = transactForResult(6, obtainRequestParcel());
    IBinder binder = parcel.readStrongBinder();
    DiscoveryManager discoveryManager;
    if (binder == null) {
      discoveryManager = null;
    } else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IDiscoveryManager");
      if (iInterface instanceof DiscoveryManager) {
        discoveryManager = (DiscoveryManager)iInterface;
      } else {
        discoveryManager = new DiscoveryManagerProxy(binder);
      } 
    } 
    // The reply is recycled only after the binder has been read out of it.
    parcel.recycle();
    return discoveryManager;
  }
  
  @Override
  public final SessionManagerApi getSessionManager() {
    // Same decoding as getDiscoveryManager, using the session manager descriptor with
    // SessionManagerProxy as the fallback.
    Parcel parcel = transactForResult(5, obtainRequestParcel());
    IBinder binder = parcel.readStrongBinder();
    SessionManagerApi sessionManagerApi;
    if (binder == null) {
      sessionManagerApi = null;
    } else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
      if (iInterface instanceof SessionManagerApi) {
        sessionManagerApi = (SessionManagerApi)iInterface;
      } else {
        sessionManagerApi = new SessionManagerProxy(binder);
      } 
    } 
    parcel.recycle();
    return sessionManagerApi;
  }
  
  @Override
  public final Bundle getCastOptionsBundle() {
    Parcel parcel = transactForResult(1, obtainRequestParcel());
    Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return bundle;
  }
  
  @Override
  public final SessionBinderApi getWrappedApplication() {
    // Code 10 is the stub's fall-through case, which answers with getWrappedApplication.
    Parcel parcel = transactForResult(10, obtainRequestParcel());
    SessionBinderApi sessionBinderApi = SessionBinderApi.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return sessionBinderApi;
  }
  
  @Override
  public final void refresh() {
    transactNoResult(7, obtainRequestParcel());
  }
  
  @Override
  public final void addVisibilityListener(AppVisibilityListener listener) {
    Parcel parcel = obtainRequestParcel();
    // The listener travels as a strong binder, and the stub on the other side rebuilds it as
    // either a local listener or a proxy.
    ParcelHelper.writeStrongInterface(parcel, listener);
    transactNoResult(3, parcel);
  }
  
  @Override
  public final void setAppContext(SessionBinderApi appContext) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeStrongInterface(parcel, appContext);
    transactNoResult(8, parcel);
  }
  
  @Override
  public final boolean isAppVisible() {
    Parcel parcel = transactForResult(2, obtainRequestParcel());
    boolean bool = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return bool;
  }
  
  @Override
  public final void removeVisibilityListener(AppVisibilityListener listener) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeStrongInterface(parcel, listener);
    transactNoResult(4, parcel);
  }
  
  @Override
  public final void releaseAppContext(SessionBinderApi appContext) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeStrongInterface(parcel, appContext);
    transactNoResult(9, parcel);
  }
}

/*
 * Caller-side DiscoveryManager that sends code 5 and converts the reply binder into a
 * SessionBinderApi through SessionBinderApi.Stub.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class DiscoveryManagerProxy extends RemoteProxyBase implements DiscoveryManager {
  DiscoveryManagerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
  }
  
  @Override
  public final SessionBinderApi getWrappedThis() {
    Parcel parcel = transactForResult(5, obtainRequestParcel());
    SessionBinderApi sessionBinderApi = SessionBinderApi.Stub.asInterface(parcel.readStrongBinder());
    // The reply is recycled only after the binder has been read.
    parcel.recycle();
    return sessionBinderApi;
  }
}

/*
 * Wraps a remote binder as an AppVisibilityListener, bound to the listener interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class AppVisibilityListenerProxy extends RemoteProxyBase implements AppVisibilityListener {
  AppVisibilityListenerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.IAppVisibilityListener");
  }
}

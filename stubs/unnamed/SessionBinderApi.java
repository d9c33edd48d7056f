/*
 * Binds objects across Binder: asInterface returns the in-process stub when present, else a Proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stands in for Google Play services' IObjectWrapper: an object handed over a Binder (see ObjectWrapper). */
public interface SessionBinderApi extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends RemoteStubBase implements SessionBinderApi {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SessionBinderApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SessionBinderApi ? (SessionBinderApi) local : new Proxy(binder);
        }
    }

    final class Proxy extends RemoteProxyBase implements SessionBinderApi {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}

/*
 * Binder interface exposing a single call that returns a SessionBinderApi.
 */
package unnamed;

import android.os.IInterface;

public interface DiscoveryManager extends IInterface {
  SessionBinderApi getWrappedThis();
}

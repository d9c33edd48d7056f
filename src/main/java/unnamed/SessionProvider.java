/*
 * Binder interface: session lookup by id, an availability flag and a category string.
 */
package unnamed;

import android.os.IInterface;

public interface SessionProvider extends IInterface {
  SessionBinderApi getSession(String sessionId);
  
  String getCategory();
  
  boolean isAvailable();
}

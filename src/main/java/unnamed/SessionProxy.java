/*
 * Binder interface: set or update option bundles, toggle activity, and read the start time and the
 * wrapped session.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface SessionProxy extends IInterface {
  void setOptions(Bundle options);
  
  void updateOptions(Bundle options);
  
  void setActive(boolean active);
  
  long getStartTime();
  
  SessionBinderApi getWrappedSession();
}

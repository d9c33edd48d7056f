/*
 * Binder interface for a session manager with getters for the current and previous session and a
 * two-flag setter.
 */
package unnamed;

import android.os.IInterface;

public interface SessionManagerApi extends IInterface {

    SessionBinderApi getCurrentSession();

    void setRemoteMode(boolean stop, boolean disconnect);

    SessionBinderApi getPreviousSession();

}

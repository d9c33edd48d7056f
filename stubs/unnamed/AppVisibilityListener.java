package unnamed;

import android.os.IInterface;

/** Stands in for the Cast framework's IAppVisibilityListener Binder interface. */
public interface AppVisibilityListener extends IInterface {
}

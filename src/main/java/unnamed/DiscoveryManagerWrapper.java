/*
 * Calls getWrappedThis on a DiscoveryManager, logging any RemoteException and returning null
 * instead of propagating it.
 */
package unnamed;

import android.os.RemoteException;

public final class DiscoveryManagerWrapper {
  private static final CastLogger LOG = new CastLogger("DiscoveryManager");
  
  private final DiscoveryManager discoveryManager;
  
  DiscoveryManagerWrapper(DiscoveryManager discoveryManager) {
    this.discoveryManager = discoveryManager;
  }
  
  public final SessionBinderApi getWrappedManager() {
    try {
      // getWrappedThis declares no RemoteException; this keeps the catch below legal
      if (false)
        throw (RemoteException)null;
      return discoveryManager.getWrappedThis();
    } catch (RemoteException remoteException) {
      // The two args match the two %s placeholders in the message, with the method name first and
      // the interface's simple name second.
      Object[] args = new Object[2];
      args[0] = "getWrappedThis";
      args[1] = DiscoveryManager.class.getSimpleName();
      LOG.error(remoteException, "Unable to call %s on %s.", args);
      return null;
    } 
  }
}

/*
 * Callback interface for a connection controller, receiving messages, session start details and
 * errors across binder.
 */
package unnamed;

import android.os.IInterface;

public interface CastConnectionController extends IInterface {
  void onErrorCode(int errorCode);
  
  void onMessageReceived(String first, String second);
  
  void onSessionError(String reason);
  
  void onSessionStarted(String sessionId, LaunchOptions launchSettings);
}

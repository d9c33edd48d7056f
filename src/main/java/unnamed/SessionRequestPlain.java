/*
 * Pending media request that sends only its callback and JSON data through the controller's remote
 * client while holding the controller lock.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

final class SessionRequestPlain extends RemoteMediaController.PendingRequest {
  private RemoteMediaController session;
  
  private JSONObject requestData;
  
  SessionRequestPlain(RemoteMediaController session, ApiClient callback, JSONObject requestData) {
    super(callback);
    this.session = session;
    this.requestData = requestData;
  }
  
  @Override
  protected final void execute(CastRemoteClient remoteClient) {
    // Holding the controller lock serializes this send with others made under the same lock.
    synchronized (session.lock) {
      try {
        session.remoteClient.sendRequest(callback, requestData);
      } catch (MediaRequestException|IOException exception) {
        // Send failures become a result carrying status 2100, so callers get a result rather than
        // an exception.
        setResult((RemoteMediaController.MediaResult)createResult(new Status(2100)));
      } 
      return;
    } 
  }
}

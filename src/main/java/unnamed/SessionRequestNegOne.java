/*
 * Pending media request that sends its JSON data through the controller's remote client while
 * holding the controller's lock, passing fixed extra arguments that include -1 where
 * SessionRequestOne passes 1.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

final class SessionRequestNegOne extends RemoteMediaController.PendingRequest {
  private RemoteMediaController session;
  
  private JSONObject requestData;
  
  SessionRequestNegOne(RemoteMediaController session, ApiClient callback, JSONObject requestData) {
    super(callback);
    this.session = session;
    this.requestData = requestData;
  }
  
  @Override
  protected final void execute(CastRemoteClient remoteClient) {
    // The lock keeps this send from interleaving with other sends made under the same controller
    // lock.
    synchronized (session.lock) {
      try {
        session.remoteClient.sendRequest(callback, 0, -1L, null, -1, null, requestData);
      } catch (MediaRequestException|IOException exception) {
        // An IO or media-request failure completes the request at once with a status built from
        // 2100 instead of throwing.
        setResult((RemoteMediaController.MediaResult)createResult(new Status(2100)));
      } 
      return;
    } 
  }
}

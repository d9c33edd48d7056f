/*
 * Forwards session events to every registered status listener on a RemoteMediaController, with one
 * listener method per event. onStart and onResume first copy track state and the track list from
 * the controller's policy into the current status and media info. onStart also calls
 * updateProgressTasks before notifying listeners.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

final class SessionEventDispatcher implements SessionCallbacks {
  private RemoteMediaController session;
  
  SessionEventDispatcher(RemoteMediaController session) {
    this.session = session;
  }
  
  private final void applyMediaTracks() {
    // Without a policy or a current status nothing is changed, and a null media info skips only
    // the final call with the tracks.
    if (session.policy != null) {
      PlaybackStatus mediaStatus = session.getMediaStatus();
      if (mediaStatus != null) {
        mediaStatus.setTrackState(session.policy.getTrackState(mediaStatus));
        List<MediaTrackEntry> tracks = session.policy.getTracks(mediaStatus);
        MediaInfo mediaInfo = session.getMediaInfo();
        if (mediaInfo != null)
          mediaInfo.a(tracks);
      }
    }
  }
  
  @Override
  public final void onEnd() {
    for (RemoteMediaController.StatusListener listener : session.listeners)
      listener.onPreloadStatusUpdated();
  }
  
  @Override
  public final void onSetup() {
    for (RemoteMediaController.StatusListener listener : session.listeners)
      listener.onAdBreakStatusUpdated();
  }
  
  @Override
  public final void onResume() {
    applyMediaTracks();
    for (RemoteMediaController.StatusListener listener : session.listeners)
      listener.onMetadataUpdated();
  }
  
  @Override
  public final void onStart() {
    applyMediaTracks();
    // Progress tasks are updated before listeners hear about the status change.
    session.updateProgressTasks();
    for (RemoteMediaController.StatusListener listener : session.listeners)
      listener.onStatusUpdated();
  }
  
  @Override
  public final void onSuspend() {
    for (RemoteMediaController.StatusListener listener : session.listeners)
      listener.onQueueUpdated();
  }
}

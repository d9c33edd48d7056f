package unnamed;

/** Stands in for the Cast SDK's media status as RemoteMediaController holds it. */
public abstract class PlaybackStatus {
    public abstract void setTrackState(boolean state);
}

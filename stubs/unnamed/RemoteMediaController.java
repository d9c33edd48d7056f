package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Cast SDK's remote media client: the state and request base that SessionEventDispatcher and the SessionRequest classes use. */
public abstract class RemoteMediaController {
    final Object lock = new Object();
    CastRemoteClient remoteClient;
    TrackPolicy policy;
    final List<StatusListener> listeners = new ArrayList<>();

    abstract PlaybackStatus getMediaStatus();

    abstract MediaInfo getMediaInfo();

    abstract void updateProgressTasks();

    public interface StatusListener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueUpdated();

        void onPreloadStatusUpdated();

        void onAdBreakStatusUpdated();
    }

    /** Reads the track state and tracks out of a media status. */
    interface TrackPolicy {
        boolean getTrackState(PlaybackStatus status);

        List<MediaTrackEntry> getTracks(PlaybackStatus status);
    }

    public static final class MediaResult implements Result {
        final Status status;

        MediaResult(Status status) {
            this.status = status;
        }
    }

    /** A media request: runs against the remote client and ends with a result. */
    abstract static class PendingRequest {
        protected final ApiClient callback;
        MediaResult result;

        PendingRequest(ApiClient callback) {
            this.callback = callback;
        }

        protected abstract void execute(CastRemoteClient remoteClient);

        protected Result createResult(Status status) {
            return new MediaResult(status);
        }

        protected void setResult(MediaResult result) {
            this.result = result;
        }
    }
}

package unnamed;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/** Stands in for the Cast SDK's MediaStatus (the values are not kept: nothing here reads them). */
public class MediaStatus {
    MediaStatus(MediaInfo media, long sessionId, int currentItemId, double rate, int playerState, int idleReason,
                long position, long supportedCommands, double volume, boolean muted, long[] activeTrackIds,
                int loadingItemId, int preloadedItemId, String customData, int repeatMode,
                List<PlaybackState> items, boolean flag, VideoInfo videoInfo, StreamInfo streamInfo) {
    }
}

/*
 * Rebuilds a MediaStatus from a field-tagged parcel with nineteen possible fields, ids 2 to 20.
 * The header gives the end position, and each field header's low 16 bits pick which local to fill.
 * A nested MediaInfo, a list of PlaybackState and VideoInfo and StreamInfo objects are decoded
 * with their own creators, so a status parcel recursively drives the other creators. Missing
 * fields keep null, 0, 0.0 or false, and unknown ids are skipped so that newer fields can be
 * ignored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        // The defaults below are what MediaStatus receives for any field the parcel omits: for
        // example, a parcel holding only ids 2 and 6 yields rate 0.0, volume 0.0 and muted false.
        MediaInfo mediaInfo = null;
        long sessionId = 0;
        int currentItemId = 0;
        double rate = 0.0d;
        int playerState = 0;
        int idleReason = 0;
        long position = 0;
        long supportedCommands = 0;
        double volume = 0.0d;
        boolean muted = false;
        long[] activeTrackIds = null;
        int loadingItemId = 0;
        int preloadedItemId = 0;
        String customData = null;
        int repeatMode = 0;
        ArrayList items = null;
        boolean field18Flag = false;
        VideoInfo videoInfo = null;
        StreamInfo streamInfo = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // If an id appears twice its later value replaces the earlier one.
            switch (0xffff & header) {
                case 2:
                    mediaInfo = ParcelUtil.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    sessionId = ParcelUtil.readLong(parcel, header);
                    break;
                case 4:
                    currentItemId = ParcelUtil.readInt(parcel, header);
                    break;
                case 5:
                    rate = ParcelUtil.readDouble(parcel, header);
                    break;
                case 6:
                    playerState = ParcelUtil.readInt(parcel, header);
                    break;
                case 7:
                    idleReason = ParcelUtil.readInt(parcel, header);
                    break;
                case 8:
                    position = ParcelUtil.readLong(parcel, header);
                    break;
                case 9:
                    supportedCommands = ParcelUtil.readLong(parcel, header);
                    break;
                case 10:
                    volume = ParcelUtil.readDouble(parcel, header);
                    break;
                case 11:
                    muted = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 12:
                    // Id 12 is read as a long array and may stay null if absent, so callers of the
                    // built object must allow a null array.
                    activeTrackIds = ParcelUtil.createLongArray(parcel, header);
                    break;
                case 13:
                    loadingItemId = ParcelUtil.readInt(parcel, header);
                    break;
                case 14:
                    preloadedItemId = ParcelUtil.readInt(parcel, header);
                    break;
                case 15:
                    customData = ParcelUtil.readString(parcel, header);
                    break;
                case 16:
                    repeatMode = ParcelUtil.readInt(parcel, header);
                    break;
                case 17:
                    // Each element of the id 17 list is decoded with PlaybackState.CREATOR, so it
                    // follows PlaybackStateCreator's field rules.
                    items = ParcelUtil.readParcelableList(parcel, header, PlaybackState.CREATOR);
                    break;
                case 18:
                    field18Flag = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 19:
                    videoInfo = ParcelUtil.readParcelable(parcel, header, VideoInfo.CREATOR);
                    break;
                case 20:
                    streamInfo = ParcelUtil.readParcelable(parcel, header, StreamInfo.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position must equal the recorded end before the object is built.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 20 in order, from mediaInfo at 2 to streamInfo at
        // 20.
        return new MediaStatus(mediaInfo, sessionId, currentItemId, rate, playerState, idleReason, position, supportedCommands, volume, muted, activeTrackIds, loadingItemId, preloadedItemId, customData, repeatMode, items, field18Flag, videoInfo, streamInfo);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaStatus[length];
    }
}

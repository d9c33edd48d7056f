/*
 * Rebuilds a MediaInfo from a field-tagged parcel. It reads the header for the end position, then
 * loops over field headers until reaching that end, routing ids 2 to 11 into locals. Nested
 * objects and lists are decoded with the MediaQueueData, MediaTrack, TrackStyle, StringArray and
 * MediaTextFields creators. Unknown ids are skipped, and a field that never appears keeps its
 * default of null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        String contentId = null;
        int streamType = 0;
        String contentType = null;
        MediaQueueData mediaQueueData = null;
        long duration = 0;
        ArrayList tracks = null;
        TrackStyle trackStyle = null;
        String customData = null;
        ArrayList stringArrays = null;
        ArrayList textFields = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each matched id overwrites its local, so if an id repeats only its last value
            // survives; field order in the parcel does not matter.
            switch (0xffff & header) {
                case 2:
                    contentId = ParcelUtil.readString(parcel, header);
                    break;
                case 3:
                    streamType = ParcelUtil.readInt(parcel, header);
                    break;
                case 4:
                    contentType = ParcelUtil.readString(parcel, header);
                    break;
                case 5:
                    mediaQueueData = ParcelUtil.readParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                case 6:
                    duration = ParcelUtil.readLong(parcel, header);
                    break;
                case 7:
                    // The tracks list is built element by element with MediaTrack.CREATOR, so each
                    // entry goes through MediaTrackCreator's parsing rules.
                    tracks = ParcelUtil.readParcelableList(parcel, header, MediaTrack.CREATOR);
                    break;
                case 8:
                    trackStyle = ParcelUtil.readParcelable(parcel, header, TrackStyle.CREATOR);
                    break;
                case 9:
                    customData = ParcelUtil.readString(parcel, header);
                    break;
                case 10:
                    stringArrays = ParcelUtil.readParcelableList(parcel, header, StringArray.CREATOR);
                    break;
                case 11:
                    textFields = ParcelUtil.readParcelableList(parcel, header, MediaTextFields.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position is checked against the recorded end before building, so a misread
        // field length cannot silently pass.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 2 through 11 in order.
        return new MediaInfo(contentId, streamType, contentType, mediaQueueData, duration, tracks, trackStyle, customData, stringArrays, textFields);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaInfo[length];
    }
}

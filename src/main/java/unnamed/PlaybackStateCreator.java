/*
 * Rebuilds a PlaybackState from a field-tagged parcel: a nested MediaInfo, an int, a boolean,
 * three doubles, a long array and a string, under ids 2 to 9. It reads up to the end position from
 * the header, skips unknown ids, and leaves absent fields at null, 0, 0.0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

public final class PlaybackStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        MediaInfo mediaInfo = null;
        String str = null;
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        int i = 0;
        boolean z = false;
        long[] jArr = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    // The nested MediaInfo is decoded with MediaInfo.CREATOR; since
                    // MediaInfoCreator's output can in turn be nested in a MediaStatus, these
                    // creators run recursively.
                    mediaInfo = ParcelUtil.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    i = ParcelUtil.readInt(parcel, header);
                    break;
                case 4:
                    z = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 5:
                    // The three doubles map by id, not by local name: id 5 fills d2, id 6 d3, and
                    // id 7 d.
                    d2 = ParcelUtil.readDouble(parcel, header);
                    break;
                case 6:
                    d3 = ParcelUtil.readDouble(parcel, header);
                    break;
                case 7:
                    d = ParcelUtil.readDouble(parcel, header);
                    break;
                case 8:
                    // Id 8 is a long array and stays null when absent.
                    jArr = ParcelUtil.createLongArray(parcel, header);
                    break;
                case 9:
                    str = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position is checked against the header's end before building.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments are in field-id order: 2 mediaInfo, 3 i, 4 z, 5 d2, 6 d3, 7 d, 8 jArr, 9 str.
        return new PlaybackState(mediaInfo, i, z, d2, d3, d, jArr, str);
    }

    @Override
    public final Object[] newArray(int length) {
        return new PlaybackState[length];
    }
}

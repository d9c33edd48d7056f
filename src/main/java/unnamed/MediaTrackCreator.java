/*
 * Rebuilds a MediaTrack from a field-tagged parcel. It reads the header to find the end, then
 * dispatches ids 2 to 9 into an id, two ints and five strings, skipping any unknown id. Fields the
 * parcel lacks stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

public final class MediaTrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        String contentId = null;
        String contentType = null;
        int type = 0;
        int subtype = 0;
        String name = null;
        String language = null;
        String customData = null;
        // The track id defaults to 0 when field 2 is absent.
        long id = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The locals are declared in a different order than the ids; the switch, not the
            // declaration order, ties each id to its value.
            switch (0xffff & header) {
                case 2:
                    id = ParcelUtil.readLong(parcel, header);
                    break;
                case 3:
                    type = ParcelUtil.readInt(parcel, header);
                    break;
                case 4:
                    contentId = ParcelUtil.readString(parcel, header);
                    break;
                case 5:
                    contentType = ParcelUtil.readString(parcel, header);
                    break;
                case 6:
                    name = ParcelUtil.readString(parcel, header);
                    break;
                case 7:
                    language = ParcelUtil.readString(parcel, header);
                    break;
                case 8:
                    // Subtype arrives as id 8, well after type at id 3, but both are plain ints.
                    subtype = ParcelUtil.readInt(parcel, header);
                    break;
                case 9:
                    customData = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position must match the end taken from the header.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 9: id, type, contentId, contentType, name,
        // language, subtype, customData.
        return new MediaTrack(id, type, contentId, contentType, name, language, subtype, customData);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaTrack[length];
    }
}

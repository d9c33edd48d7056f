/*
 * Rebuilds a MediaTextFields object: it reads six optional strings and one long from a
 * field-tagged parcel, stopping at the end position given by the header. Unknown ids are skipped,
 * and missing fields stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaTextFieldsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        String str = null;
        String str2 = null;
        long j = 0;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch (0xffff & header) {
                case 2:
                    // The numbered locals run opposite to the ids: id 2 fills str6, id 3 str5, and
                    // so on down to id 8 filling str.
                    str6 = ParcelUtil.readString(parcel, header);
                    break;
                case 3:
                    str5 = ParcelUtil.readString(parcel, header);
                    break;
                case 4:
                    // Id 4 is the only numeric field; if it is absent the constructor gets 0.
                    j = ParcelUtil.readLong(parcel, header);
                    break;
                case 5:
                    str4 = ParcelUtil.readString(parcel, header);
                    break;
                case 6:
                    str3 = ParcelUtil.readString(parcel, header);
                    break;
                case 7:
                    str2 = ParcelUtil.readString(parcel, header);
                    break;
                case 8:
                    str = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position is checked against the header's end before construction.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Because of that reversed naming, the arguments come out in field-id order: 2, 3, 4, 5,
        // 6, 7, 8.
        return new MediaTextFields(str6, str5, j, str4, str3, str2, str);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaTextFields[length];
    }
}

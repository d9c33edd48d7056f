/*
 * Rebuilds a StringArray from a field-tagged parcel: two longs, a string, a boolean and a string
 * array under ids 2 to 6, read up to the end position taken from the header. Unknown ids are
 * skipped; absent fields stay 0, false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        String[] strArr = null;
        long j = 0;
        long j2 = 0;
        boolean z = false;
        String str = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    // The longs map by id: id 2 fills j and id 4 fills j2.
                    j = ParcelUtil.readLong(parcel, header);
                    break;
                case 3:
                    str = ParcelUtil.readString(parcel, header);
                    break;
                case 4:
                    j2 = ParcelUtil.readLong(parcel, header);
                    break;
                case 5:
                    z = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 6:
                    // The string array is id 6 and stays null if absent, not empty.
                    strArr = ParcelUtil.createStringArray(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position must match the recorded end before construction.
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 6: j, str, j2, z, strArr.
        return new StringArray(j, str, j2, z, strArr);
    }

    @Override
    public final Object[] newArray(int length) {
        return new StringArray[length];
    }
}

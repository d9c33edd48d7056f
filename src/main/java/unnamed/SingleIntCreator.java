/*
 * Rebuilds a SingleInt from a field-tagged parcel: field 2 supplies the int, any other id is
 * skipped, and the value defaults to 0 when field 2 is missing. ensureAtEnd confirms the read
 * stopped at the end recorded by the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleIntCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the id; for example 0x00040002 masks to 2.
            switch (0xffff & header) {
                case 2:
                    // If id 2 appears more than once, the last value wins.
                    i = ParcelUtil.readInt(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new SingleInt(i);
    }

    @Override
    public final Object[] newArray(int length) {
        return new SingleInt[length];
    }
}

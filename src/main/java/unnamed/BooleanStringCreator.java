/*
 * Rebuilds a LaunchOptions from a field-tagged parcel: it reads the header to find where the
 * object ends, then reads field headers until that position. Field 2 supplies the relaunch flag
 * and field 3 the language; unknown ids are skipped. If a field is absent its default of false or
 * null is kept.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        boolean relaunchIfRunning = false;
        String language = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch uses only the header's low 16 bits as the field id, so a header of
            // 0x00040002 selects case 2. The full header is still passed to the reader.
            switch (0xffff & header) {
                case 2:
                    relaunchIfRunning = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 3:
                    language = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the read position has reached the end recorded by readHeader before the object
        // is built.
        ParcelUtil.ensureAtEnd(parcel, end);
        return new LaunchOptions(relaunchIfRunning, language);
    }

    @Override
    public final Object[] newArray(int length) {
        return new LaunchOptions[length];
    }
}

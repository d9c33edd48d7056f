/*
 * Rebuilds a QuerySpecParcel from tagged fields, reading until the header's end offset. Field 2 is
 * the path list, field 3 is the tag list, and others are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class QuerySpecParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelSize = ParcelUtil.readHeader(in);

        // A list whose field never appears stays null.
        ArrayList<String> tags = null;
        ArrayList<String> paths = null;
        while (in.dataPosition() < parcelSize) {
            int position = in.readInt();
            // The low 16 bits of each field header give the field number. For example, a header
            // whose low half is 3 fills the tag list.
            switch (0xFFFF & position) {
                case 2:
                    paths = ParcelUtil.readStringList(in, position);
                    break;
                case 3:
                    tags = ParcelUtil.readStringList(in, position);
                    break;
                default:
                    ParcelUtil.skipUnknownField(in, position);
            }
        }

        ParcelUtil.ensureAtEnd(in, parcelSize);
        return new QuerySpecParcel(paths, tags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QuerySpecParcel[size];
    }
}

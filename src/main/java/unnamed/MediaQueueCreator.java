/*
 * Rebuilds a MediaQueueData from a field-tagged parcel. Id 2 gives a list of MediaQueueItem, id 3
 * a Bundle and id 4 an int; unknown ids are skipped. Absent fields stay null or 0, and ensureAtEnd
 * checks the position before construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MediaQueueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        ArrayList arrayList = null;
        Bundle bundle = null;
        int i = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the case; the full header goes to the
            // reader.
            switch (0xffff & header) {
                case 2:
                    arrayList = ParcelUtil.readParcelableList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case 3:
                    bundle = ParcelUtil.readBundle(parcel, header);
                    break;
                case 4:
                    i = ParcelUtil.readInt(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        // The arguments are in field-id order: list (2), bundle (3), int (4).
        return new MediaQueueData(arrayList, bundle, i);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaQueueData[length];
    }
}

/*
 * Rebuilds a ConnectionRequestParcel by reading tagged fields, in whatever order they appear,
 * until the end offset derived from the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConnectionRequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is used as the end offset that the loop reads up to.
        int parcelSize = ParcelUtil.readHeader(in);

        // Fields absent from the parcel keep these defaults: null references, 0 and false.
        boolean fromCache = false;
        String namespace = null;
        String hash = null;
        ArrayList<String> paths = null;
        int requestId = 0;
        TokenParcel token = null;
        while (in.dataPosition() < parcelSize) {
            int position = in.readInt();
            // The low 16 bits of each field header hold the field number. For example, a header
            // whose low half is 3 is read as requestId.
            switch (0xFFFF & position) {
                case 2:
                    token = ParcelUtil.readParcelable(in, position, TokenParcel.CREATOR);
                    break;
                case 3:
                    requestId = ParcelUtil.readInt(in, position);
                    break;
                case 4:
                    paths = ParcelUtil.readStringList(in, position);
                    break;
                case 5:
                    fromCache = ParcelUtil.readBoolean(in, position);
                    break;
                case 6:
                    hash = ParcelUtil.readString(in, position);
                    break;
                case 7:
                    namespace = ParcelUtil.readString(in, position);
                    break;
                default:
                    // Unknown numbers are skipped, so a parcel carrying extra fields can still be
                    // read.
                    ParcelUtil.skipUnknownField(in, position);
            }
        }

        ParcelUtil.ensureAtEnd(in, parcelSize);
        return new ConnectionRequestParcel(token, requestId, paths, fromCache, hash, namespace);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionRequestParcel[size];
    }
}

/*
 * Rebuilds a TokenParcel from tagged fields up to the header's end offset. It matches numbers 2, 3
 * and 4 to the token, the provider and the cache flag, and skips any other number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelSize = ParcelUtil.readHeader(in);

        // Fields missing from the parcel keep these values: null strings and false.
        String provider = null;
        boolean fromCache = false;
        String token = null;

        while (in.dataPosition() < parcelSize) {
            int position = in.readInt();
            // The field number sits in the header's low 16 bits. For example, a header whose low
            // half is 4 is read as the boolean flag.
            switch (0xFFFF & position) {
                case 2:
                    token = ParcelUtil.readString(in, position);
                    break;
                case 3:
                    provider = ParcelUtil.readString(in, position);
                    break;
                case 4:
                    fromCache = ParcelUtil.readBoolean(in, position);
                    break;
                default:
                    ParcelUtil.skipUnknownField(in, position);
            }
        }

        ParcelUtil.ensureAtEnd(in, parcelSize);
        return new TokenParcel(token, provider, fromCache);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenParcel[size];
    }
}

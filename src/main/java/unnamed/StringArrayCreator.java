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
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    j = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 3:
                    str = ParcelUtil.readString(parcel, readInt);
                    break;
                case 4:
                    j2 = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 5:
                    z = ParcelUtil.readBoolean(parcel, readInt);
                    break;
                case 6:
                    strArr = ParcelUtil.createStringArray(parcel, readInt);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new StringArray(j, str, j2, z, strArr);
    }

    @Override
    public final Object[] newArray(int length) {
        return new StringArray[length];
    }
}

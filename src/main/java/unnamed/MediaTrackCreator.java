package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

public final class MediaTrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        String str = null;
        String str2 = null;
        int i = 0;
        int i2 = 0;
        String str3 = null;
        String str4 = null;
        String str6 = null;
        long j = 0;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    j = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 3:
                    i = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 4:
                    str = ParcelUtil.readString(parcel, readInt);
                    break;
                case 5:
                    str2 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 6:
                    str3 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 7:
                    str4 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 8:
                    i2 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 9:
                    str6 = ParcelUtil.readString(parcel, readInt);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new MediaTrack(j, i, str, str2, str3, str4, i2, str6);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaTrack[length];
    }
}

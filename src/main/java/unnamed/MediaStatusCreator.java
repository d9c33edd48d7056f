package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        MediaInfo mediaInfo = null;
        long j = 0;
        int i = 0;
        double d = 0.0d;
        int i2 = 0;
        int i3 = 0;
        long j2 = 0;
        long j3 = 0;
        double d2 = 0.0d;
        boolean z = false;
        long[] jArr = null;
        int i4 = 0;
        int i5 = 0;
        String str = null;
        int i6 = 0;
        ArrayList arrayList = null;
        boolean z2 = false;
        VideoInfo videoInfo = null;
        StreamInfo streamInfo = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    mediaInfo = ParcelUtil.readParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    j = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 4:
                    i = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 5:
                    d = ParcelUtil.readDouble(parcel, readInt);
                    break;
                case 6:
                    i2 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 7:
                    i3 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 8:
                    j2 = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 9:
                    j3 = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 10:
                    d2 = ParcelUtil.readDouble(parcel, readInt);
                    break;
                case 11:
                    z = ParcelUtil.readBoolean(parcel, readInt);
                    break;
                case 12:
                    jArr = ParcelUtil.createLongArray(parcel, readInt);
                    break;
                case 13:
                    i4 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 14:
                    i5 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 15:
                    str = ParcelUtil.readString(parcel, readInt);
                    break;
                case 16:
                    i6 = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 17:
                    arrayList = ParcelUtil.readParcelableList(parcel, readInt, PlaybackState.CREATOR);
                    break;
                case 18:
                    z2 = ParcelUtil.readBoolean(parcel, readInt);
                    break;
                case 19:
                    videoInfo = ParcelUtil.readParcelable(parcel, readInt, VideoInfo.CREATOR);
                    break;
                case 20:
                    streamInfo = ParcelUtil.readParcelable(parcel, readInt, StreamInfo.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new MediaStatus(mediaInfo, j, i, d, i2, i3, j2, j3, d2, z, jArr, i4, i5, str, i6, arrayList, z2, videoInfo, streamInfo);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaStatus[length];
    }
}

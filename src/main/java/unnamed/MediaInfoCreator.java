package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);

        String str = null;
        int i = 0;
        String str2 = null;
        MediaQueueData mediaQueueData = null;
        long j = 0;
        ArrayList arrayList = null;
        TrackStyle trackStyle = null;
        String str3 = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    str = ParcelUtil.readString(parcel, readInt);
                    break;
                case 3:
                    i = ParcelUtil.readInt(parcel, readInt);
                    break;
                case 4:
                    str2 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 5:
                    mediaQueueData = ParcelUtil.readParcelable(parcel, readInt, MediaQueueData.CREATOR);
                    break;
                case 6:
                    j = ParcelUtil.readLong(parcel, readInt);
                    break;
                case 7:
                    arrayList = ParcelUtil.readParcelableList(parcel, readInt, MediaTrack.CREATOR);
                    break;
                case 8:
                    trackStyle = ParcelUtil.readParcelable(parcel, readInt, TrackStyle.CREATOR);
                    break;
                case 9:
                    str3 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 10:
                    arrayList2 = ParcelUtil.readParcelableList(parcel, readInt, StringArray.CREATOR);
                    break;
                case 11:
                    arrayList3 = ParcelUtil.readParcelableList(parcel, readInt, MediaTextFields.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new MediaInfo(str, i, str2, mediaQueueData, j, arrayList, trackStyle, str3, arrayList2, arrayList3);
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaInfo[length];
    }
}

package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/** Stands in for the Cast SDK's media queue data (the values are not kept: nothing here reads them). */
public class MediaQueueData {
    public static final Parcelable.Creator<MediaQueueData> CREATOR = new MediaQueueCreator();

    MediaQueueData(List<MediaQueueItem> items, Bundle extras, int repeatMode) {
    }
}

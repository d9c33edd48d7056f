package unnamed;

import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

/** Stands in for the Cast SDK's value read by PlaybackStateCreator (the values are not kept: nothing here reads them). */
public class PlaybackState {
    public static final Parcelable.Creator<PlaybackState> CREATOR = new PlaybackStateCreator();

    PlaybackState(MediaInfo media, int id, boolean flag, double a, double b, double c, long[] ids, String data) {
    }
}

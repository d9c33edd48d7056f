package unnamed;

/** Stands in for the Cast SDK's VideoInfo (its fields are not kept: nothing here reads them). */
public class VideoInfo extends EmptySafeParcelable {
    public static final Creator<VideoInfo> CREATOR = creator(VideoInfo.class);
}

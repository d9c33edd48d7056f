package unnamed;

/** Stands in for the Cast SDK's TrackStyle (its fields are not kept: nothing here reads them). */
public class TrackStyle extends EmptySafeParcelable {
    public static final Creator<TrackStyle> CREATOR = creator(TrackStyle.class);
}

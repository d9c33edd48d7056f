package unnamed;

/** Stands in for the Cast SDK's StreamInfo (its fields are not kept: nothing here reads them). */
public class StreamInfo extends EmptySafeParcelable {
    public static final Creator<StreamInfo> CREATOR = creator(StreamInfo.class);
}

package unnamed;

/** Stands in for the Cast SDK's ReceiverAppInfo (its fields are not kept: nothing here reads them). */
public class ReceiverAppInfo extends EmptySafeParcelable {
    public static final Creator<ReceiverAppInfo> CREATOR = creator(ReceiverAppInfo.class);
}

package unnamed;

/** Stands in for the Cast SDK's SessionState (its fields are not kept: nothing here reads them). */
public class SessionState extends EmptySafeParcelable {
    public static final Creator<SessionState> CREATOR = creator(SessionState.class);
}

package unnamed;

/** Stands in for the Cast SDK's MediaSettings (its fields are not kept: nothing here reads them). */
public class MediaSettings extends EmptySafeParcelable {
    public static final Creator<MediaSettings> CREATOR = creator(MediaSettings.class);
}

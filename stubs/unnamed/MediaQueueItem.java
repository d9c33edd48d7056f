package unnamed;

/** Stands in for the Cast SDK's MediaQueueItem (its fields are not kept: nothing here reads them). */
public class MediaQueueItem extends EmptySafeParcelable {
    public static final Creator<MediaQueueItem> CREATOR = creator(MediaQueueItem.class);
}

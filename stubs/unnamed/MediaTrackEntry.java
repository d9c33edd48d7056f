package unnamed;

/** Stands in for the Cast SDK's track entry of a media item. */
public class MediaTrackEntry {
}

package unnamed;

/** Stands in for Google Play services' api Result. */
public interface Result {
}

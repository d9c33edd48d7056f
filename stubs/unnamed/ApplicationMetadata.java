package unnamed;

/** Stands in for the Cast SDK's ApplicationMetadata. */
public class ApplicationMetadata {
}

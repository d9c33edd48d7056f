package unnamed;

/** Stands in for the Cast SDK's api client a media request is made through. */
public interface ApiClient {
}

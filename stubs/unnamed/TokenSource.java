package unnamed;

/** Stands in for Firebase Database's connection auth token provider. */
public interface TokenSource {
    void getToken(boolean forceRefresh, TokenCallback callback);
}

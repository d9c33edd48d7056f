package unnamed;

/** Stands in for Firebase Database's auth token value (nothing here reads its fields, so they are not kept). */
public final class TokenData {
    public TokenData(String token, String provider, boolean fromCache) {
    }
}

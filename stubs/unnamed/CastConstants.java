package unnamed;

/** Stands in for the Cast SDK's client key. */
final class CastConstants {
    static final Api.ClientKey<CastClient> CLIENT_KEY = new Api.ClientKey<>();
}

package unnamed;

/** Stands in for the Cast SDK's builder of CastClient. */
final class ClientBuilder extends Api.AbstractClientBuilder<CastClient, CastApi.CastOptions> {
}

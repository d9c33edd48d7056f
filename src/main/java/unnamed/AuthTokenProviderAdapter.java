/*
 * Serves incoming token requests from a local TokenSource. Each binder callback is wrapped in a
 * GetTokenCallbackWrapper so the source can answer through the plain TokenCallback interface.
 */
package unnamed;

public final class AuthTokenProviderAdapter extends AuthTokenProviderStub {

    private TokenSource provider;

    public AuthTokenProviderAdapter(TokenSource provider) {
        this.provider = provider;
    }

    @Override
    public final void getToken(boolean forceRefresh, GetTokenCallback callback) {
        this.provider.getToken(forceRefresh, new GetTokenCallbackWrapper(this, callback));
    }
}

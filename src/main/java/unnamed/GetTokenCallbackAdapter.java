/*
 * Binder-side callback that forwards each incoming success or error string to a local
 * TokenCallback. AuthTokenProviderWrapper hands it to the remote provider.
 */
package unnamed;

final class GetTokenCallbackAdapter extends GetTokenCallbackStub {

    private TokenCallback callback;

    GetTokenCallbackAdapter(AuthTokenProviderWrapper wrapper, TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String token) {
        this.callback.onSuccess(token);
    }

    @Override
    public final void onError(String error) {
        this.callback.onError(error);
    }
}

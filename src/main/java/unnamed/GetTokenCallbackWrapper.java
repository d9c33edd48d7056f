/*
 * Lets a local TokenSource answer a remote requester by forwarding each TokenCallback call over
 * binder to the GetTokenCallback. AuthTokenProviderAdapter creates one of these per request.
 */
package unnamed;

import android.os.RemoteException;

final class GetTokenCallbackWrapper implements TokenCallback {

    private GetTokenCallback callback;

    GetTokenCallbackWrapper(AuthTokenProviderAdapter adapter, GetTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String token) {
        try {
            callback.onSuccess(token);
        } catch (RemoteException ex) {
            // The TokenCallback methods declare no checked exception, so binder failures are
            // rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void onError(String error) {
        try {
            callback.onError(error);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }
}

/*
 * Presents a remote AuthTokenProvider as a TokenSource. The caller's TokenCallback is wrapped in a
 * binder stub so replies can come back across the process boundary.
 */
package unnamed;

import android.os.RemoteException;

public final class AuthTokenProviderWrapper implements TokenSource {

    private AuthTokenProvider provider;

    public AuthTokenProviderWrapper(AuthTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void getToken(boolean forceRefresh, TokenCallback callback) {
        try {
            this.provider.getToken(forceRefresh, new GetTokenCallbackAdapter(this, callback));
        } catch (RemoteException ex) {
            // This override declares no checked exception, so a binder failure is rethrown
            // unchecked with its cause kept.
            throw new RuntimeException(ex);
        }
    }
}

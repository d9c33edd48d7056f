/*
 * Adapts the binder RequestResultCallback to the local ResultListener interface by forwarding both
 * strings. Any RemoteException is rethrown unchecked because onResult here declares none.
 */
package unnamed;

import android.os.RemoteException;

public final class RequestResultWrapper implements ResultListener {

    private RequestResultCallback delegate;

    public RequestResultWrapper(RequestResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(String error, String path) {
        try {
            this.delegate.onResult(error, path);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }
}

/*
 * Exposes a Cast API entry point, made of an Api registered under CastConstants.CLIENT_KEY and a
 * session API, together with the options, listener and receiver types that callers supply. Launch,
 * join, stop and send requests are each wrapped in an operation object that is passed to the
 * caller's GoogleApiClient, and the caller gets back a PendingResult. Message receivers are added
 * or removed directly on the client that is looked up by the same key. CastOptions is built
 * through its Builder from a device and a listener. ResultCallbackWrapper routes the generic
 * client callback to a Cast-specific method.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public final class CastApi {
    /**
     * This must be declared above castApi because static fields are initialized in textual order.
     * If it came later, castApi would be constructed with a null builder.
     */
    private static Api.AbstractClientBuilder<CastClient, CastOptions> clientBuilder = new ClientBuilder();
    public static final Api<CastOptions> castApi = new Api<>("Cast.API", clientBuilder, CastConstants.CLIENT_KEY);
    /**
     * This is one shared instance; CastApiImpl has no fields, so all callers can share it.
     */
    public static final CastSessionApi castSessionApi = new CastSessionApi.CastApiImpl();

    /**
     * This is the result produced by launchApplication and joinApplication. Besides the Result
     * status, it reports the application's metadata and status text, whether a launch actually
     * happened, and the session id.
     */
    public interface ApplicationConnectionResult extends Result {
        ApplicationMetadata getApplicationMetadata();

        String getApplicationStatus();

        boolean getWasLaunched();

        String getSessionId();
    }

    @Deprecated
    public static abstract interface CastSessionApi {
        public abstract PendingResult<Status> stopApplication(GoogleApiClient client, String sessionId);

        public abstract PendingResult<ApplicationConnectionResult> launchApplication(GoogleApiClient client, String appId, LaunchOptions launchOptions);

        public abstract PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message);

        public abstract void removeMessageReceiver(GoogleApiClient client, String namespace)
                throws IOException;

        public abstract void addMessageReceiver(GoogleApiClient client, String namespace, MessageReceiver messageReceiver)
                throws IOException;

        public abstract PendingResult<ApplicationConnectionResult> joinApplication(GoogleApiClient client, String appId, String sessionId);

        /**
         * The request methods do no work themselves: each one builds an operation carrying its
         * arguments and returns whatever client.execute gives back. The receiver methods act
         * immediately on the connected client instead.
         */
        public static final class CastApiImpl
                implements CastApi.CastSessionApi {
            // The options argument is not passed on to the operation.
            private final PendingResult<ApplicationConnectionResult> joinApplicationInternal(GoogleApiClient client, String appId, String sessionId, JoinOptions joinOptions) {
                return client.execute(new JoinApplicationOperation(this, client, appId, sessionId, null));
            }

            @Override
            public final PendingResult<Status> stopApplication(GoogleApiClient client, String sessionId) {
                return client.execute(new StopApplicationOperation(this, client, sessionId));
            }

            @Override
            public final PendingResult<CastApi.ApplicationConnectionResult> launchApplication(GoogleApiClient client, String appId, LaunchOptions launchOptions) {
                return client.execute(new LaunchApplicationOperation(this, client, appId, launchOptions));
            }

            @Override
            public final PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message) {
                return client.execute(new SendMessageOperation(this, client, namespace, message));
            }

            @Override
            public final void removeMessageReceiver(GoogleApiClient client, String namespace)
                    throws IOException {
                try {
                    // A RemoteException from the service becomes an IOException, the only checked
                    // exception the interface declares. The original exception is not attached to
                    // it.
                    client.getClient(CastConstants.CLIENT_KEY).removeMessageReceiver(namespace);
                } catch (RemoteException e) {
                    throw new IOException("service error");
                }
            }

            @Override
            public final void addMessageReceiver(GoogleApiClient client, String namespace, CastApi.MessageReceiver messageReceiver)
                    throws IOException {
                try {
                    client.getClient(CastConstants.CLIENT_KEY).setMessageReceiver(namespace, messageReceiver);
                } catch (RemoteException e) {
                    throw new IOException("service error");
                }
            }

            @Override
            public final PendingResult<CastApi.ApplicationConnectionResult> joinApplication(GoogleApiClient client, String appId, String sessionId) {
                // The public join takes no options, so it always passes null.
                return joinApplicationInternal(client, appId, sessionId, null);
            }
        }
    }

    /**
     * This is an immutable snapshot of the Builder's fields taken at build time. The shown Builder
     * has no flags setter, so flags is always 0 here.
     */
    public static final class CastOptions implements Api.ApiOptions.HasOptions {
        final CastDevice castDevice;
        final CastApi.Listener castListener;
        final int flags;
        final Bundle extras;

        private CastOptions(Builder builder) {
            castDevice = builder.castDevice;
            castListener = builder.castListener;
            flags = builder.flags;
            extras = builder.extras;
        }

        public static final class Builder {
            private Bundle extras;
            CastDevice castDevice;
            CastApi.Listener castListener;
            private int flags;

            public Builder(CastDevice castDevice, CastApi.Listener castListener) {
                // A null device or listener throws here, so a Builder can never hold either one as
                // null.
                Preconditions.checkNotNull(castDevice, "CastDevice parameter cannot be null");
                Preconditions.checkNotNull(castListener, "CastListener parameter cannot be null");
                this.castDevice = castDevice;
                this.castListener = castListener;
                flags = 0;
            }

            /**
             * Extras are optional and stay null unless this is called. It returns the Builder so
             * calls can be chained.
             */
            public final Builder setExtras(Bundle extras) {
                this.extras = extras;
                return this;
            }

            public final CastApi.CastOptions build() {
                return new CastApi.CastOptions(this);
            }
        }
    }

    /**
     * Every callback is an empty default, so a subclass overrides only the events it cares about.
     */
    public static class Listener {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationStopped(int statusCode) {
        }

        public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
        }

        public void onActiveInputChanged() {
        }

        public void onVolumeChanged(int statusCode) {
        }

        public void onStandbyChanged(int statusCode) {
        }
    }

    public static abstract interface MessageReceiver {
        public abstract void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }

    /**
     * This is the base for Cast operations. Subclasses put their work in runCastMethod, whose
     * default does nothing.
     */
    static class ResultCallbackWrapper
            extends ApiMethodImpl {
        public ResultCallbackWrapper(GoogleApiClient client) {
            super(client);
        }

        @Override
        public final Result createFailedResult(Status status) {
            return new FailedResult(this, status);
        }

        @Override
        public void runWithClient(Api.Client client) {
            // The cast assumes the client registered under the Cast key is a CastClient; any other
            // type throws ClassCastException.
            runCastMethod((CastClient) client);
        }

        public void runCastMethod(CastClient client) {
        }
    }
}

package unnamed;

/* Stand in for the Cast SDK's application calls that CastApi.CastApiImpl hands to GoogleApiClient. */

final class JoinApplicationOperation extends CastApi.ResultCallbackWrapper {
    /**
     * Only the client is kept, unlike the Cast SDK's calls, which send these arguments on to the
     * receiver.
     */
    JoinApplicationOperation(CastApi.CastSessionApi api, GoogleApiClient client, String appId, String sessionId, JoinOptions options) {
        super(client);
    }
}

final class LaunchApplicationOperation extends CastApi.ResultCallbackWrapper {
    LaunchApplicationOperation(CastApi.CastSessionApi api, GoogleApiClient client, String appId, LaunchOptions options) {
        super(client);
    }
}

final class StopApplicationOperation extends CastApi.ResultCallbackWrapper {
    StopApplicationOperation(CastApi.CastSessionApi api, GoogleApiClient client, String sessionId) {
        super(client);
    }
}

final class SendMessageOperation extends CastApi.ResultCallbackWrapper {
    SendMessageOperation(CastApi.CastSessionApi api, GoogleApiClient client, String namespace, String message) {
        super(client);
    }
}

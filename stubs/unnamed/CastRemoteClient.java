package unnamed;

import org.json.JSONObject;

import java.io.IOException;

/** Stands in for the Cast SDK's media channel to a receiver (no Cast device here: nothing implements it). */
public abstract class CastRemoteClient {
    abstract void sendRequest(ApiClient client, JSONObject customData) throws MediaRequestException, IOException;

    abstract void sendRequest(ApiClient client, int jump, long position, Object items, int repeat, Object index,
                              JSONObject customData) throws MediaRequestException, IOException;
}

/*
 * Opens an HTTP connection to the given address, reads the whole body into memory and parses it as
 * one JSON object. A non-200 status gives null without a log entry, and any exception is logged
 * and also gives null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON object with a GET request.
 */
public class JsonFetcher {
    /**
     * Returns null when the server can't be reached, answers other than 200 or sends no JSON object.
     */
    public JSONObject fetchJson(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both waits are capped at ten seconds, so a server that never answers ends in a
            // caught timeout and a null result instead of blocking the caller.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream; the bytes
            // are decoded as UTF-8 only once the body is complete, so a multi-byte character split
            // across two chunks stays intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the log call
            // always gets a string.
            Logger.logError("JsonFetcher", String.valueOf(e.getMessage()));
            return null;
        } finally {
            // Disconnecting in finally releases the connection on every path, including the early
            // return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

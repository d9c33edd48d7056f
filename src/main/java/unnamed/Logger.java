/*
 * Writes messages to the Android log at error level, but only while the public static enabled flag
 * is true.
 */
package unnamed;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;
    private static String TAG = "LOGGER";

    public static void logError(String tag, String errorMessage) {
        if (enabled) {
            Log.e(tag, errorMessage);
        }
    }
}

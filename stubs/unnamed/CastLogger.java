package unnamed;

import android.util.Log;

/** Stands in for the Cast SDK's logger. */
public final class CastLogger {
    private final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e(tag, String.format(format, args), error);
    }
}

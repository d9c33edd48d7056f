/*
 * Wraps a Context passed at construction for subclasses and same-package code.
 */
package unnamed;

import android.content.Context;

public class ContextHolder {
    protected Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package unnamed;

import android.content.Context;

public class ContextHolder {
    protected Context context;

    public ContextHolder(Context contextHolder) {
        this.context = contextHolder;
    }
}

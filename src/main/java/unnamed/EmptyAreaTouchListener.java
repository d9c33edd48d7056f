package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Reports a touch that reached the view under the stickers; returns false so the view still handles it.
public class EmptyAreaTouchListener implements View.OnTouchListener {
    public interface Callback {
        void onEmptyAreaTouched();
    }

    private final Callback callback;

    public EmptyAreaTouchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onEmptyAreaTouched();
        }
        return false;
    }
}

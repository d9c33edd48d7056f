/*
 * A GridView whose touch handling catches any exception from the superclass, prints its stack
 * trace and returns false as if the event went unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

public class SafeGridView extends GridView {
    public SafeGridView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Extends the DrawableView library view to keep its own list of the gesture paths and to drive
 * DrawActivity's magnifier. While a finger is down or moving, it shows the zoom layout and passes
 * the touch point, converted to rlGetZoom's coordinates, to updateZoomPreview. On lift it hides
 * the zoom and calls cutDrawing. The context is cast to DrawActivity, so the view must live in
 * that activity.
 */
package laz.cutpastephotoeditor.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import laz.cutpastephotoeditor.DrawActivity;
import laz.cutpastephotoeditor.R;
import me.panavtec.drawableview.DrawableView;
import me.panavtec.drawableview.draw.SerializablePath;

// DrawableView that keeps the drawn paths, shows DrawActivity's zoom box while drawing and cuts on lift.
public class DrawableViewNew extends DrawableView {
    private final ArrayList<SerializablePath> drawnPaths = new ArrayList<SerializablePath>();

    public DrawableViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the list itself, so callers see later additions and clear().
     */
    public ArrayList<SerializablePath> getDrawnPaths() {
        return drawnPaths;
    }

    @Override
    public void onGestureCreated(SerializablePath path) {
        super.onGestureCreated(path);
        drawnPaths.add(path);
    }

    @Override
    public void clear() {
        // Emptying the list together with the library's own clear keeps the kept paths matching
        // what is on screen.
        drawnPaths.clear();
        super.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The library handles the touch first, and its result is returned unchanged.
        boolean handled = super.onTouch(v, event);
        DrawActivity activity = (DrawActivity) getContext();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // the zoom preview crops rlGetZoom, so the point is given in its coordinates
                int[] here = new int[2], zoom = new int[2];
                getLocationInWindow(here);
                getRootView().findViewById(R.id.rlGetZoom).getLocationInWindow(zoom);
                DrawActivity.getZoomLayout().setVisibility(View.VISIBLE);
                // Example: this view at window x 40 and rlGetZoom at window x 10, with a touch at
                // x 100, give a preview point at x 130.
                activity.updateZoomPreview(event.getX() + here[0] - zoom[0], event.getY() + here[1] - zoom[1]);
                break;
            case MotionEvent.ACTION_UP:
                DrawActivity.getZoomLayout().setVisibility(View.GONE);
                activity.cutDrawing();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture hides the zoom but, unlike a lift, does not cut.
                DrawActivity.getZoomLayout().setVisibility(View.GONE);
                break;
        }
        return handled;
    }
}

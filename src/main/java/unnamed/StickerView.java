/*
 * The sticker's placement lives in one Matrix that drawing, hit tests and gestures all share.
 * place sets it once to centre and shrink the bitmap, touch moves post translations and scales
 * onto it, and corners maps the bitmap's corners through it for the frame and the delete handle.
 * Selection, deletion and bringing a sticker to the top are reported to the listener; the view
 * itself only changes its matrix and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

// A sticker on the edit canvas (the view fills the canvas, the bitmap sits in it): one finger moves it,
// two scale it; while selected it shows a frame and a delete handle at its top-left corner.
public class StickerView extends View {
    public interface OperationListener {
        void onDelete();

        void onSelected(StickerView sticker);

        void onRestacked(StickerView sticker);
    }

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handle radius is 12 dp in pixels, and the frame's stroke is a sixth of it; at density 3
     * that gives a 36 px radius and a 6 px stroke.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    /**
     * placed stops place from overwriting a matrix the user has already changed; deleting records
     * that the gesture began on the delete handle, which freezes movement until the finger lifts.
     */
    private boolean inEdit, placed, deleting;
    private OperationListener listener;
    /**
     * These hold the previous touch point and the previous two-finger distance, so each move
     * applies only the change since the last event.
     */
    private float lastX, lastY, lastDist;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap clears placed so it is fitted again; if the view has no size yet, place
        // returns early and runs again from onSizeChanged.
        placed = false;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // first placement: centred, shrunk to fit the view
    private void place() {
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // The scale is capped at 1, so small bitmaps keep their size. For example, a 1000x500
        // bitmap in a 500x800 view gets min(1, 0.5, 1.6) = 0.5 and is then centred at offset (0,
        // 275).
        float s = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        placed = true;
        invalidate();
    }

    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < 8; i += 2) {
                // Joins corner i to the next corner, and % 8 wraps the fourth corner back to the
                // first, so the frame follows the sticker's current scale and position.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The delete handle sits on the first mapped corner, the bitmap's top-left, and is
            // drawn as a red disc with a white cross.
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.WHITE);
            float r = handleRadius / 2;
            canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, paint);
            canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, paint);
        }
    }

    private boolean onDeleteHandle(float x, float y) {
        float[] p = corners();
        // The touch target is 1.5 times the drawn radius, and the handle only counts while the
        // sticker is selected.
        return inEdit && Math.hypot(x - p[0], y - p[1]) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        // Mapping the touch back through the inverse matrix lets a plain rectangle test work after
        // any move or scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] < bitmap.getWidth() && p[1] < bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    return false;
                }
                // The handle is tested before the bitmap because part of its circle lies outside
                // the bitmap's area.
                deleting = onDeleteHandle(x, y);
                if (!deleting && !onBitmap(x, y)) {
                    return false; // not on this sticker: let the views below have it
                }
                if (!inEdit && listener != null) {
                    listener.onSelected(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Recorded when the second finger lands, so the first two-finger move has a
                // distance to compare against; only pointers 0 and 1 are used.
                lastDist = (float) Math.hypot(x - e.getX(1), y - e.getY(1));
                break;
            case MotionEvent.ACTION_MOVE:
                if (deleting) {
                    break;
                }
                if (e.getPointerCount() > 1) {
                    float dist = (float) Math.hypot(x - e.getX(1), y - e.getY(1));
                    // Scales by the ratio of the new finger distance to the old one, around the
                    // fingers' midpoint; a distance going from 50 to 100 doubles the size.
                    matrix.postScale(dist / lastDist, dist / lastDist, (x + e.getX(1)) / 2, (y + e.getY(1)) / 2);
                    lastDist = dist;
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                ViewGroup parent = (ViewGroup) getParent();
                if (listener == null) {
                    break;
                }
                // onDelete fires only when the finger both went down and came up on the handle, so
                // sliding off the handle cancels the delete.
                if (deleting && onDeleteHandle(x, y)) {
                    listener.onDelete();
                } else if (parent.getChildAt(parent.getChildCount() - 1) != this) {
                    listener.onRestacked(this); // a touched sticker comes to the top
                }
                break;
        }
        // When the first pointer is the one lifting, the remaining finger at index 1 becomes the
        // reference point, so the next one-finger move does not jump by the gap between the two
        // fingers.
        int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
        lastX = e.getX(i);
        lastY = e.getY(i);
        // Returning true after a down claims the rest of the gesture for this sticker.
        return true;
    }
}

/*
 * An ImageView that places its image with its own matrix: a fit-and-centre transform followed by
 * userMatrix, which collects the user's drags and pinches. updateMatrix rebuilds the final matrix
 * whenever the bitmap, the view size or userMatrix changes. Because userMatrix is not reset, the
 * gestures carry over to a new bitmap or size.
 */
package laz.cutpastephotoeditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

// The pasted cut: shown centred (shrunk to fit), moved by one finger and scaled by two.
public class CollageView extends ImageView {
    private final Matrix userMatrix = new Matrix();
    private float lastX, lastY, lastDist;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the ImageView use the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        // Before layout the width is 0 and there is nothing to fit to; onSizeChanged runs this
        // again once the size is known.
        if (d == null || getWidth() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // Shrinks to fit but never enlarges. A 2000x1000 image in a 1000x800 view gives min(1,
        // 0.5, 0.8) = 0.5 and is placed at (0, 150). A 400x300 image gives 1 and is placed at
        // (300, 250).
        float s = Math.min(1f, Math.min((float) getWidth() / dw, (float) getHeight() / dh));
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        // postConcat applies the user's transform after the fit, so its moves and pinch centres
        // are in view pixels.
        m.postConcat(userMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            // A second finger landing records the starting distance that the pinch ratio is
            // measured from.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = distance(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    float dist = distance(e);
                    // The ratio of the new distance to the last one, e.g. 200 to 220 px gives 1.1.
                    // It scales about the midpoint of the first two pointers.
                    float f = dist / lastDist;
                    userMatrix.postScale(f, f, (e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
                    lastDist = dist;
                } else {
                    // One finger moves the image by its offset from the last recorded position.
                    userMatrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                }
                updateMatrix();
                break;
        }
        // the finger left after a pinch (or the first one down) is the one a move continues from
        int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
        // Recorded after every event, DOWN and UP included, so the next MOVE's offset starts from
        // the current finger.
        lastX = e.getX(i);
        lastY = e.getY(i);
        return true;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}

/*
 * Lets the user rub out parts of the shared cut by dragging a finger, then returns to
 * EditActivity. onCreate copies AppUtils.cutBitmap into a mutable bitmap and binds a Canvas to it.
 * onTouch maps each touch into that bitmap's pixels and clears a round-capped line from the
 * previous point. Only the Done button writes the copy back to AppUtils.cutBitmap; the back button
 * and the system back key discard it.
 */
package laz.cutpastephotoeditor.Eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import laz.cutpastephotoeditor.EditActivity;
import laz.cutpastephotoeditor.R;
import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Rubs out parts of the cut with a round brush, then goes back to the edit screen.
 */
public class EraserAvtivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private static final float BRUSH_RADIUS = 20f;
    private ImageView eraserView;
    private Bitmap erasedBitmap;
    private Canvas eraseCanvas;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        // The edits go to a mutable ARGB_8888 copy, so the shared cut stays as it was until Done;
        // a Canvas can only draw into a mutable bitmap.
        erasedBitmap = AppUtils.cutBitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erasedBitmap);
        // CLEAR makes every covered pixel fully transparent instead of painting a colour. The
        // stroke width is the diameter, 40 pixels, and round caps give each segment round ends.
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        brush.setStrokeWidth(BRUSH_RADIUS * 2);
        brush.setStrokeCap(Paint.Cap.ROUND);
        eraserView = (ImageView) findViewById(R.id.ivEraser);
        eraserView.setImageBitmap(erasedBitmap);
        eraserView.setOnTouchListener(this);
        findViewById(R.id.btnEraserDone).setOnClickListener(this);
        findViewById(R.id.btnEraserBack).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touch point in the bitmap's pixels.
        Matrix inverse = new Matrix();
        // Undoes the ImageView's image matrix. Padding is taken off first because the image matrix
        // starts at the content area. Example: with a matrix that scales by 2, a touch 100 px into
        // the content maps to bitmap pixel 50.
        eraserView.getImageMatrix().invert(inverse);
        float[] point = {event.getX() - eraserView.getPaddingLeft(), event.getY() - eraserView.getPaddingTop()};
        inverse.mapPoints(point);
        // On DOWN the last point is reset, so the first drawLine has zero length and the round cap
        // still clears a dot. No line is joined to the previous stroke's end.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        eraseCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
        lastX = point[0];
        lastY = point[1];
        // The bitmap changed under the ImageView, which does not notice by itself, so it is asked
        // to redraw.
        eraserView.invalidate();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnEraserDone) {
            AppUtils.cutBitmap = erasedBitmap;
        }
        openEditor();
    }

    @Override
    public void onBackPressed() {
        openEditor();
    }

    private void openEditor() {
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }
}

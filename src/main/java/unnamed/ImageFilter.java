package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** A colour transform: a 4x5 ColorMatrix drawn over the bitmap on the CPU. */
public class ImageFilter {

    private final Paint paint = new Paint();

    public ImageFilter(ColorMatrix matrix) {
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public Bitmap apply(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}

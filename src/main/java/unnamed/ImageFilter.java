package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/** A colour transform: a 4x5 ColorMatrix applied pixel by pixel on the CPU. */
public class ImageFilter {

    private final float[] m;

    public ImageFilter(ColorMatrix matrix) {
        m = matrix.getArray();
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = c >>> 24, r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            px[i] = channel(15, r, g, b, a) << 24 | channel(0, r, g, b, a) << 16
                    | channel(5, r, g, b, a) << 8 | channel(10, r, g, b, a);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private int channel(int row, int r, int g, int b, int a) {
        int v = Math.round(m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4]);
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}

package unnamed;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap resize(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Limits the longer side to 1028 pixels. */
    public static Bitmap resize(Bitmap bitmap) {
        return scaleTo(bitmap, 1028);
    }

    /** Scales so that the longer side is maxSize pixels, keeping the aspect ratio. */
    public static Bitmap scaleTo(Bitmap bitmap, int maxSize) {
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            return resize(bitmap, Math.max(1, maxSize * bitmap.getHeight() / bitmap.getWidth()), maxSize);
        }
        return resize(bitmap, maxSize, Math.max(1, maxSize * bitmap.getWidth() / bitmap.getHeight()));
    }
}

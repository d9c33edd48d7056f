/*
 * Static helpers and shared values: screen size and tool bar height, folder, file and key names,
 * and bitmap operations. The bitmap operations rotate or flip into new bitmaps, cut out a drawn
 * outline, capture a view into a bitmap and load a drawable from assets. loadScreenMetrics must
 * run before the size fields are read; until then they are 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.panavtec.drawableview.draw.SerializablePath;

/**
 * Screen metrics, bitmap operations and names shared by the screens.
 */
public class AdManager {
    public static int screenWidth;
    public static int screenHeight;
    /** The height of a tool bar (a quarter of what the screen is taller than wide). */
    public static int iconBarHeight;

    public static String storageRoot = "/";
    public static String appFolderName = "CutPastePhoto";
    public static String filePrefix = "cutpaste_";
    public static String cutPastePingFolderName = "cutpaste_ping_";
    public static String filePathMainKey = "file_path_main";
    public static String filePathPasteKey = "file_path_paste";
    public static final String STICKER_ASSET_PREFIX = "sticker/";
    public static final String FILE_PROVIDER_PREFIX = "Made with ";

    public static void loadScreenMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Integer arithmetic. Example: 1080x1920 gives (960 - 540) / 2 = 210.
        iconBarHeight = (screenHeight / 2 - screenWidth / 2) / 2;
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With filter true the pixels are resampled bilinearly. The new bitmap has the bounds of
        // the rotated image, so 90 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the image; createBitmap moves the result back into the new
        // bitmap's area.
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Cuts the area inside the drawn outlines out of the bitmap: the pixels inside keep their colour,
     * the rest are transparent, cropped to the outlines' bounds. Null when nothing is drawn or the
     * outlines enclose no area.
     */
    public static Bitmap mergeDrawing(Bitmap bitmap, List<SerializablePath> paths) {
        if (bitmap == null || paths == null || paths.isEmpty()) {
            return null;
        }
        Path outline = new Path();
        for (SerializablePath path : paths) {
            // All outlines are joined into one path, so they are masked and bounded together.
            outline.addPath(path);
        }
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        Rect crop = new Rect();
        // roundOut expands to whole pixels outward, e.g. left 10.4 and right 20.6 become 10 and
        // 21.
        bounds.roundOut(crop);
        // intersect clips the crop to the bitmap and is false when they do not overlap. setPath is
        // false when the outline covers no pixel inside the crop, such as a single straight line.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())
                || !new Region().setPath(outline, new Region(crop))) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifts drawing so that bitmap coordinates land in the crop: with crop.left 10, bitmap
        // pixel x 10 is drawn at x 0.
        canvas.translate(-crop.left, -crop.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default paint fills in opaque black, so this draws an alpha mask of the outline,
        // anti-aliased at its edge.
        canvas.drawPath(outline, paint);
        // SRC_IN keeps each bitmap pixel only as far as the mask beneath it is opaque, so the
        // outside stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** The view as it is drawn now. */
    public static Bitmap captureLayout(View view) {
        // Size is held at least 1 because createBitmap throws for a zero size, which a view has
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Drawable loadDrawable(Context context, String assetPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);
        try {
            return Drawable.createFromStream(in, assetPath);
        } finally {
            // The asset stream is closed even when decoding throws.
            in.close();
        }
    }
}

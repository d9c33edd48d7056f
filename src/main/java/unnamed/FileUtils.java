/*
 * Static helpers that turn a picked image's uri into a file path or a bitmap, make a file uri, and
 * rotate a bitmap by 90 degrees.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUtils {
    /** The file path behind a file: or content: uri, or null. */
    public static String getPath(Context context, Uri uri) {
        // A file: uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other uris are asked for MediaStore's DATA column. A null cursor or an empty result
        // gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static Bitmap readBitmapFromUri(Uri uri, Context context) throws FileNotFoundException {
        // Throws FileNotFoundException when the uri cannot be opened; data that is not an image
        // decodes to null.
        return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
    }

    public static Uri getUriForFile(File file) {
        return Uri.fromFile(file);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap) {
        return AdManager.rotate(bitmap, 90);
    }
}

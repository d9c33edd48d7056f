package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders on external storage that the app reads and writes.
 */
public class StoragePaths {
    /** The folder the edit screen saves its pictures into. */
    public static String getTmpImagePath() {
        return new File(Environment.getExternalStorageDirectory(), AppUtils.saveFolderName).getPath();
    }

    /** The camera's folder; new photos for pasting are taken into it. */
    public static String getCameraPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir.getPath();
    }
}

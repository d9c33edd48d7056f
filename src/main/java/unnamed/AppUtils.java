package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import laz.cutpastephotoeditor.MyApplication;

/**
 * Keys, settings and the pictures that the screens hand on to each other.
 */
public class AppUtils {
    /** The extra under which the home screen hands the picked photo's path to the draw screen. */
    public static String pathExtraKey = "photo_path";
    /** The more-apps feed; a setting (system property applist.url), served on this machine. */
    public static String appListUrl = System.getProperty("applist.url", "http://localhost:8080/apps.json");
    public static String adPlacementId = "placement_id";
    public static String bannerAdUnitId = "banner_ad_unit_id";
    public static String saveFolderName = AdManager.appFolderName;

    /** The cut out of the draw screen and the photo it is pasted on. */
    public static Bitmap cutBitmap;
    public static Bitmap editBitmap;

    public static Bitmap savedBitmap;
    public static String savedFilePath;
    public static Uri savedUri;
    public static boolean isSaving = false;

    private static final String TAG = "AppUtils";

    public static boolean areAdsEnabled(Context context) {
        return true;
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void trackScreen(Activity activity) {
        Log.d(TAG, "screen: " + activity.getClass().getSimpleName());
    }

    public static void openCreations(Activity activity) {
        Log.d(TAG, "open creations from " + activity.getClass().getSimpleName());
    }

    /** Hands the edit screen's cut and background on to the eraser. */
    public static void prepareForEraser(Activity activity) {
        MyApplication app = (MyApplication) activity.getApplicationContext();
        cutBitmap = app.editedBitmap;
        editBitmap = app.photoBitmap;
    }
}

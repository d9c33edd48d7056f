/*
 * Listener interfaces a hosting context can implement to receive a picked photo as a path, Bitmap
 * or Uri, or to take over the camera and gallery actions itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public class Callbacks {
    public interface StringCallback {
        void onPathSelected(String path);
    }

    public interface BitmapCallback {
        void onBitmapSelected(Bitmap bitmap);
    }

    public interface UriCallback {
        void onUriSelected(Uri uri);
    }

    public interface ActionCallback {
        void onGallerySelected();

        void onCameraSelected();
    }
}

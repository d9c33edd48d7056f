/*
 * Holds a view and a bitmap together in two public, mutable fields set by the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public class ViewBitmapPair {
    public View view;
    public Bitmap bitmap;

    public ViewBitmapPair(View view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }
}

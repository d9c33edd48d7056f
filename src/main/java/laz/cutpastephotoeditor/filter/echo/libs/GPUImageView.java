/*
 * An ImageView that holds a source bitmap and an optional ImageFilter. Each setter re-renders: the
 * result of filter.apply, or the source itself when no filter is set, is stored and displayed. The
 * setters can be called in any order, but nothing is shown until an image is set.
 */
package laz.cutpastephotoeditor.filter.echo.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ImageFilter;

/** Shows an image with a filter applied; the filtering runs on the CPU. */
public class GPUImageView extends ImageView {

    private Bitmap image;
    private Bitmap filtered;
    private ImageFilter filter;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        render();
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        render();
    }

    public Bitmap getBitmapWithFilterApplied() {
        // Null until an image is set; it is the source bitmap itself when no filter is set.
        return filtered;
    }

    private void render() {
        if (image == null)
            return;
        filtered = filter == null ? image : filter.apply(image);
        setImageBitmap(filtered);
    }
}

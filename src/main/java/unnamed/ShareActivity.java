/*
 * Activity base with sharing and media helpers: dp-to-pixel conversion, aspect-preserving bitmap
 * scaling, sharing an image to Instagram or opening its store page, asking the media scanner to
 * index a file, and posting ResultCallback objects to a Handler. onCreate creates a ContextHolder
 * and a fresh BatchTask for each activity instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public class ShareActivity extends BaseActivity {
    private ContextHolder contextHolder;

    public BatchTask batchTask;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
        }
    };

    public int dpToPx(float f) {
        // Rounds up, e.g. 10 dp at density 2.75 gives 27.5 and then 28 px.
        return (int) Math.ceil(f * getResources().getDisplayMetrics().density);
    }

    /**
     * Scales so that the longer side becomes thumbnailSize while keeping the aspect ratio. The
     * value named width is actually the scaled height used in the landscape case. Example with
     * size 100: 400x200 becomes 100x50, 200x400 becomes 50x100, and 300x300 becomes 100x100.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int thumbnailSize) {
        int width = (int) (((float) thumbnailSize / (float) bitmap.getWidth()) * (float) bitmap.getHeight());
        Bitmap resizedBitmap;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * thumbnailSize / bitmap.getHeight(), thumbnailSize, true);
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, thumbnailSize, width, true);
        } else {
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, thumbnailSize, thumbnailSize, true);
        }
        return resizedBitmap;
    }

    public void postCallback(ResultCallback f) {
        Message message = handler.obtainMessage(0, f);
        handler.sendMessage(message);
    }

    public void shareToInstagram(String path, String instaCaption) {
        PackageManager pm = getPackageManager();
        // A launch intent exists only if the Instagram app is installed, so this serves as the
        // install check.
        Intent launchIntent = pm.getLaunchIntentForPackage("com.instagram.android");
        if (launchIntent != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.instagram.android");
            try {
                // insertImage copies the file into the MediaStore and returns a content Uri string
                // for the share; if the file is missing, the share is dropped.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), path, "", instaCaption)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            intent.setType("image/jpeg");
            startActivity(intent);
        } else {
            // When the app is absent, this opens its store listing instead; FLAG_ACTIVITY_NEW_TASK
            // starts that screen in its own task.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            marketIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(marketIntent);
        }
    }

    public void notifyEmpty(String errorMessage) {
        postCallback(new ResultCallback() {
        });
    }

    public void scanMedia(final String path) {
        // Passing null MIME types and no completion listener means the scan runs in the background
        // without reporting back.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextHolder = new ContextHolder(this);
        batchTask = new BatchTask();
    }

    public void postEmptyCallback() {
        postCallback(new ResultCallback() {
        });
    }
}

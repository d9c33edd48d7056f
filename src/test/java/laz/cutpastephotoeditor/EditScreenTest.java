/*
 * Robolectric tests of the edit screen. Each test starts with a 40x30 cut made of four coloured
 * quadrants and a 200x100 grey background, both placed in AppUtils before the activity is built.
 * Helpers pick a tool by its tab position, press buttons on the latest dialog and build
 * multi-pointer touch events, idling the main looper so posted work finishes before the checks.
 * The bitmaps, saved path and Uri on AppUtils are static, so they are cleared after each test.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.edmodo.cropper.CropImageView;
import com.edmodo.cropper.cropwindow.edge.Edge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import laz.cutpastephotoeditor.Splesh.Share_Activity;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    private EditActivity a;

    @Before
    public void start() {
        // the cut: red, green, blue and yellow corners
        Bitmap cut = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(cut);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Paint p = new Paint();
        for (int i = 0; i < 4; i++) {
            p.setColor(colours[i]);
            // Quadrant i spans x from i%2*20 and y from i/2*15, so red is top-left, green
            // top-right, blue bottom-left and yellow bottom-right; i = 3, for example, fills
            // 20..40 x 15..30.
            c.drawRect(i % 2 * 20, i / 2 * 15, i % 2 * 20 + 20, i / 2 * 15 + 15, p);
        }
        // Both bitmaps are set before build, so they are in place when the activity is created.
        AppUtils.cutBitmap = cut;
        AppUtils.editBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        AppUtils.editBitmap.eraseColor(Color.GRAY);
        a = Robolectric.buildActivity(EditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void reset() {
        AppUtils.cutBitmap = AppUtils.editBitmap = AppUtils.savedBitmap = null;
        AppUtils.savedFilePath = null;
        AppUtils.savedUri = null;
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private void tool(EditActivity.Tool t) {
        ((TabLayout) a.findViewById(R.id.tabsToolsMenu)).getTabAt(t.ordinal()).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // frames: the crop view lays out twice
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(DialogAction which) {
        dialog().getActionButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent touch(int action, float... xy) {
        // Each x,y pair becomes one pointer, with ids 0..n-1, so two pairs give a two-finger
        // event.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (pp[i] = new MotionEvent.PointerProperties()).id = i;
            (pc[i] = new MotionEvent.PointerCoords()).setAxisValue(MotionEvent.AXIS_X, xy[2 * i]);
            pc[i].setAxisValue(MotionEvent.AXIS_Y, xy[2 * i + 1]);
        }
        // The trailing arguments of obtain set meta state and buttons to 0, the x and y precision
        // to 1, and the device, edge flags, source and flags to 0.
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsFittedBackgroundAndCutThatMovesAndScales() {
        Bitmap bg = shown(R.id.ivBackgroundBlur);
        // The 200x100 background is fitted to a width of 320, keeping its 2:1 shape, so it is 160
        // high.
        assertEquals(320, bg.getWidth());
        assertEquals(160, bg.getHeight());
        assertSame(AppUtils.cutBitmap, shown(R.id.mCollageView));
        View cv = a.findViewById(R.id.mCollageView);
        float[] m = new float[9];
        ((ImageView) cv).getImageMatrix().getValues(m);
        // In the matrix values, index 2 is the x translation and index 0 the x scale.
        float x0 = m[2], s0 = m[0];
        cv.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 50));
        cv.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 60));
        ((ImageView) cv).getImageMatrix().getValues(m);
        // A one-finger drag of 30 to the right moves the cut by exactly 30.
        assertEquals(x0 + 30, m[2], 0.01);
        // The second finger lands at 150, 20 from the first; its pointer index 1 is packed into
        // the action using ACTION_POINTER_INDEX_SHIFT.
        cv.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 130, 60, 150, 60));
        cv.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 60, 170, 60));
        ((ImageView) cv).getImageMatrix().getValues(m);
        // Moving the second finger to 170 makes the distance 40, twice the earlier 20, so the
        // scale doubles.
        assertEquals(s0 * 2, m[0], 0.01);
    }

    @Test
    public void flipsAndRotatesTheCut() {
        tool(EditActivity.Tool.FLIPH);
        // After a horizontal flip, the top-left pixel is the former top-right quadrant, green.
        assertEquals(Color.GREEN, shown(R.id.mCollageView).getPixel(0, 0));
        tool(EditActivity.Tool.FLIPV);
        // The vertical flip then brings the former bottom-right quadrant, yellow, to the top-left.
        assertEquals(Color.YELLOW, shown(R.id.mCollageView).getPixel(0, 0));
        tool(EditActivity.Tool.ROTATE_R);
        Bitmap r = shown(R.id.mCollageView);
        assertEquals(30, r.getWidth());
        // A clockwise turn makes the cut 30 wide and moves the bottom-left quadrant, green after
        // both flips, to the top-left.
        assertEquals(Color.GREEN, r.getPixel(0, 0));
        tool(EditActivity.Tool.ROTATE_L);
        // A left turn undoes the right turn, so yellow is back at the top-left.
        assertEquals(Color.YELLOW, shown(R.id.mCollageView).getPixel(0, 0));
    }

    @Test
    public void cropShowsTheCroppedBackground() {
        tool(EditActivity.Tool.CROP);
        // The crop window is the crop view's second child, and Edge.BOTTOM gives the window's
        // current bottom edge.
        View overlay = ((CropImageView) dialog().getCustomView().findViewById(R.id.cropImageView)).getChildAt(1);
        float x = overlay.getWidth() / 2, y = Edge.BOTTOM.getCoordinate(); // drag the bottom edge up
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y - 40));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y - 40));
        press(DialogAction.POSITIVE);
        Bitmap bg = shown(R.id.ivBackgroundBlur);
        assertEquals(320, bg.getWidth());
        // The width is still fitted to 320 while the height drops below 160, so fewer rows of the
        // background were kept.
        assertTrue(bg.getHeight() < 160);
    }

    @Test
    public void photoFromAlbumBecomesTheBackground() throws Exception {
        // The picture is written to the app's cache folder so the pick result can point to a real
        // file.
        File f = new File(a.getCacheDir(), "new.png");
        Bitmap photo = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(f);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        tool(EditActivity.Tool.PHOTO);
        press(DialogAction.NEGATIVE); // album
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick intent with the file's Uri stands in for the user's choice in the
        // album.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        ShadowLooper.idleMainLooper();
        Bitmap bg = shown(R.id.ivBackgroundBlur);
        // The 100x200 blue picture stays taller than wide after fitting, and its pixels are blue.
        assertTrue(bg.getHeight() > bg.getWidth());
        assertEquals(Color.BLUE, bg.getPixel(10, 10));
    }

    @Test
    public void saveWritesTheCanvasAndOpensShareThenBackOffersToLeave() throws Exception {
        // AsyncTask work is queued on a paused executor, so runAll controls when the background
        // save runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.saveFolderName);
        folder.createNewFile(); // a file where the folder goes: nothing can be written
        a.findViewById(R.id.btnSave).performClick();
        // Runs the queued save, then idles the looper so its result reaches the main thread before
        // the checks.
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        // A failed save must neither open the share screen nor pass a path to the media scanner.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        // With the blocking file gone, the second save can create the folder.
        folder.delete();
        a.findViewById(R.id.btnSave).performClick();
        background.runAll();
        ShadowLooper.idleMainLooper();
        View canvas = a.findViewById(R.id.rlMainALl);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(AppUtils.savedFilePath));
        assertTrue(AppUtils.savedFilePath.contains(AppUtils.saveFolderName));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppUtils.savedFilePath));
        // The saved file has the same pixel size as the canvas view.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Share_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        // After a save, back asks whether to leave, with Leave as the positive button.
        assertEquals("Leave", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());
        press(DialogAction.POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnUnsavedEditOffersToSaveOrLeave() {
        a.onBackPressed();
        // Without a save, back offers Save as the positive button; the negative button leaves and
        // finishes the screen.
        assertEquals("Save", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());
        press(DialogAction.NEGATIVE);
        assertTrue(a.isFinishing());
    }
}

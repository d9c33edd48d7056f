/*
 * Drives the editor, eraser and share screens under Robolectric. Bitmaps pass between them through
 * static fields of AppUtils, which each test sets before starting EditActivity and the @After
 * method clears. The helpers build solid bitmaps, open the editor, follow each started intent into
 * the next activity, and read the bitmap an ImageView shows. The tests check three things: a drag
 * erases pixels along its path, a flip made before erasing carries into the eraser and back, and
 * saving leads to a share screen whose buttons send the saved picture, open a market page and
 * return home.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import laz.cutpastephotoeditor.Eraser.EraserAvtivity;
import laz.cutpastephotoeditor.Splesh.Share_Activity;
import laz.cutpastephotoeditor.Splesh.SplashActivity;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class EraserAndShareTest {
    @After
    public void reset() {
        // The chained assignment clears all three static bitmaps at once, so the next test starts
        // without this test's pictures.
        AppUtils.cutBitmap = AppUtils.editBitmap = AppUtils.savedBitmap = null;
        AppUtils.savedUri = null;
        AppUtils.savedFilePath = null;
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Both statics are set before the build because EditActivity reads them while it is set up.
     * Idling the main looper then runs whatever the activity posted during creation.
     */
    private static EditActivity openEditor(Bitmap cut, Bitmap photo) {
        AppUtils.cutBitmap = cut;
        AppUtils.editBitmap = photo;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return edit;
    }

    /**
     * Takes the intent the previous activity last started, checks its target class, and builds
     * that class with the same intent so its extras arrive. If nothing was started, the intent is
     * null and the call fails before the assertion.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static EraserAvtivity openEraser(Bitmap cut) {
        EditActivity edit = openEditor(cut, solid(200, 150, Color.BLUE));
        ((TabLayout) edit.findViewById(R.id.tabsToolsMenu)).getTabAt(1).select();
        // Leaving for the eraser is expected to finish the editor rather than keep it underneath.
        assertTrue(edit.isFinishing());
        return next(edit, EraserAvtivity.class);
    }

    /**
     * Assumes the view's drawable is a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void dragErasesPathAndDoneOpensEditorWithErasedCut() {
        // 640x400 cut, shown at half size: view points map to bitmap points x2.
        EraserAvtivity eraser = openEraser(solid(640, 400, Color.RED));
        View iv = eraser.findViewById(R.id.ivEraser);
        // The stroke runs along the view's vertical centre, from view x 40 to 280. Doubled, that
        // is bitmap x 80 to 560 on row 200, so the bitmap points at x 100 and 540 fall inside it
        // and x 30 falls before its start.
        float y = iv.getHeight() / 2f;
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, y, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 280, y, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 280, y, 0));
        Bitmap erased = shown(eraser, R.id.ivEraser);
        assertEquals(0, Color.alpha(erased.getPixel(100, 200)));
        assertEquals(0, Color.alpha(erased.getPixel(540, 200)));
        assertEquals(Color.RED, erased.getPixel(30, 200));
        // A point 50 bitmap pixels above the stroke must stay red, which bounds how wide the
        // eraser may cut.
        assertEquals(Color.RED, erased.getPixel(320, 150));

        eraser.findViewById(R.id.btnEraserDone).performClick();
        EditActivity edit = next(eraser, EditActivity.class);
        // assertSame requires the very bitmap the eraser showed, not an equal copy, in both
        // AppUtils.cutBitmap and MyApplication.editedBitmap.
        assertSame(erased, AppUtils.cutBitmap);
        assertSame(erased, ((MyApplication) edit.getApplication()).editedBitmap);
        assertEquals(Color.BLUE, ((MyApplication) edit.getApplication()).photoBitmap.getPixel(5, 5));
    }

    @Test
    public void eraserGetsTheCutAsFlippedAndBackKeepsItFlipped() {
        Bitmap cut = solid(100, 100, Color.GREEN);
        // The left half is red and the right half green, so after a horizontal flip the pixel at
        // (0,0) turns from red to green.
        for (int y = 0; y < 100; y++) for (int x = 0; x < 50; x++) cut.setPixel(x, y, Color.RED);
        EditActivity edit = openEditor(cut, solid(200, 150, Color.BLUE));
        TabLayout tabs = edit.findViewById(R.id.tabsToolsMenu);
        // Tabs are chosen through the Tool enum's ordinals, so this test follows the tab order
        // declared there.
        tabs.getTabAt(EditActivity.Tool.FLIPH.ordinal()).select();
        tabs.getTabAt(EditActivity.Tool.ERASER.ordinal()).select();
        EraserAvtivity eraser = next(edit, EraserAvtivity.class);
        assertEquals(Color.GREEN, shown(eraser, R.id.ivEraser).getPixel(0, 0));
        eraser.findViewById(R.id.btnEraserBack).performClick();
        assertEquals(Color.GREEN, shown(next(eraser, EditActivity.class), R.id.mCollageView).getPixel(0, 0));
        assertSame(((MyApplication) edit.getApplication()).editedBitmap, AppUtils.cutBitmap);
    }

    @Test
    public void saveOpensShareScreenThatSharesTheSavedPicture() throws Exception {
        // AsyncTask bodies run on the calling thread, so the save has finished and started the
        // share screen by the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditActivity edit = openEditor(solid(100, 100, Color.RED), solid(200, 150, Color.BLUE));
        edit.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        Share_Activity share = next(edit, Share_Activity.class);
        // The file at AppUtils.savedFilePath is decoded and compared pixel by pixel with the
        // picture the share screen displays.
        assertTrue(BitmapFactory.decodeStream(new FileInputStream(AppUtils.savedFilePath)).sameAs(shown(share, R.id.ivSavedImage)));

        share.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND carrying the saved uri as its stream.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(AppUtils.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.btnInstagram).performClick();
        assertEquals("market://details?id=com.instagram.android",
                shadowOf(share).getNextStartedActivity().getDataString());
        share.findViewById(R.id.btnHome).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}

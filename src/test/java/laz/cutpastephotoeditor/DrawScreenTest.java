/*
 * Robolectric tests that drive the draw screen the way a user does. The splash screen's gallery
 * button is clicked, its pick request is answered with a generated photo, and the draw activity is
 * built from the intent the splash screen then started. Strokes are simulated as single-pointer
 * touch events on the paint view, and the main looper is idled after each event so posted work
 * runs before the checks. Static bitmaps on AppUtils and the app lists on SplashActivity outlive a
 * test, so they are cleared after every test.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import laz.cutpastephotoeditor.Splesh.SplashActivity;
import laz.cutpastephotoeditor.draw.DrawableViewNew;
import me.panavtec.drawableview.draw.SerializablePath;
import unnamed.AppUtils;

// The draw screen opened from the home screen's gallery with an 800x600 photo: a blue field with a
// red 200x200 square in the middle, shown at 320x240 (square at 120..200 x 80..160).
@RunWith(RobolectricTestRunner.class)
public class DrawScreenTest {
    /**
     * Both fields are set by open, which each test calls first; they hold the screen under test
     * and its drawing view.
     */
    DrawActivity a;
    DrawableViewNew paint;

    @After
    public void reset() {
        AppUtils.cutBitmap = null;
        AppUtils.editBitmap = null;
        SplashActivity.appList.clear();
        SplashActivity.moreAppList.clear();
    }

    /**
     * The square fills 300..499 x 200..399, the exact middle of the 800x600 field, so at the shown
     * scale of 0.4 it lands at 120..200 x 80..160 (300 × 0.4 = 120).
     */
    static Uri photo(String name, int bg, int square) throws Exception {
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(bg);
        for (int x = 300; x < 500; x++) for (int y = 200; y < 400; y++) b.setPixel(x, y, square);
        return save(b, name);
    }

    void open() throws Exception {
        open(photo("draw.png", Color.BLUE, Color.RED));
    }

    void open(Uri photo) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The gallery click starts a pick activity, and receiveResult answers that intent as if
        // the photo had been chosen; the splash screen then starts the draw screen.
        splash.findViewById(R.id.img_gal).performClick();
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo));
        // Building from the intent the splash screen started passes the photo Uri the same way the
        // app does, rather than through an intent made by hand.
        a = Robolectric.buildActivity(DrawActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        paint = (DrawableViewNew) a.findViewById(R.id.paintView);
    }

    // A 240x480 portrait photo: blue, with a red 80x80 square centred at (120, 340).
    static Uri portrait() throws Exception {
        Bitmap b = Bitmap.createBitmap(240, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        for (int x = 80; x < 160; x++) for (int y = 300; y < 380; y++) b.setPixel(x, y, Color.RED);
        return save(b, "portrait.png");
    }

    static Uri save(Bitmap b, String name) throws Exception {
        // Files go to the JVM's temp folder and are addressed by file Uri; reusing a name
        // overwrites the earlier file.
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(f);
    }

    // The portrait photo is shown with its own aspect; an outline round its square as shown cuts the square.
    MaterialDialog cutShownSquareOfPortrait() {
        View shown = a.findViewById(R.id.imgCut);
        // Checks that the shown view kept the photo's 1:2 aspect and that the paint view has the
        // same height, so coordinates scaled by s hit the same photo points in both views.
        assertEquals(2.0, shown.getHeight() / (double) shown.getWidth(), 0.01);
        assertEquals(shown.getHeight(), paint.getHeight());
        // s converts photo pixels to shown pixels. For example, a shown width of 160 gives s ≈
        // 0.667, an outline centre of (80, 226.7) and a radius of 40.
        double s = shown.getWidth() / 240.0;
        circle(120 * s, 340 * s, 60 * s);
        // Lifting at (cx + r, cy), where the circle started, closes the outline.
        touch(MotionEvent.ACTION_UP, 180 * s, 340 * s);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        Bitmap cut = ((BitmapDrawable) ((ImageView) d.getCustomView()).getDrawable()).getBitmap();
        // The cut's centre must be the red square and its corner transparent, which shows that
        // pixels outside the outline were left out.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        return d;
    }

    void touch(int action, double x, double y) {
        // Builds a single-pointer event at time 0, delivers it through dispatchTouchEvent as a
        // real touch would be, then recycles it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0);
        paint.dispatchTouchEvent(e);
        e.recycle();
        // Idling lets work posted by the view, such as the zoom update or the cut dialog, happen
        // before the next step or check.
        ShadowLooper.idleMainLooper();
    }

    // A circle of radius 60 round the square, finger left down at its start.
    void circle() {
        // The circle is centred on the square's shown centre, (160, 120); the 80x80 square's
        // corners are about 56.6 from there, so a radius of 60 clears them.
        circle(160, 120, 60);
    }

    void circle(double x, double y, double r) {
        // Starts at angle 0 and takes 36 steps of 10 degrees (PI/18), ending back at the start;
        // step 9, for example, is at (x, y + r).
        touch(MotionEvent.ACTION_DOWN, x + r, y);
        for (int i = 1; i <= 36; i++) {
            touch(MotionEvent.ACTION_MOVE, x + r * Math.cos(Math.PI * i / 18), y + r * Math.sin(Math.PI * i / 18));
        }
    }

    MaterialDialog cut() {
        circle();
        // (220, 120) is the point where the circle started, so lifting there closes the outline.
        touch(MotionEvent.ACTION_UP, 220, 120);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void outlineCutsSquareWhileZoomFollowsFinger() throws Exception {
        open();
        View zoom = a.findViewById(R.id.rlImgZoom);
        circle();
        assertEquals(View.VISIBLE, zoom.getVisibility());
        ImageView imgZoom = (ImageView) a.findViewById(R.id.imgZoom);
        assertEquals(Color.WHITE, ((BitmapDrawable) imgZoom.getDrawable()).getBitmap().getPixel(50, 50));
        assertEquals(160, imgZoom.getWidth()); // half the screen's short side
        touch(MotionEvent.ACTION_UP, 220, 120);
        assertEquals(View.GONE, zoom.getVisibility());
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Cut!", d.getTitleView().getText().toString());
        Bitmap cut = ((BitmapDrawable) ((ImageView) d.getCustomView()).getDrawable()).getBitmap();
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 3, cut.getHeight() - 3)));
        d.dismiss();
        touch(MotionEvent.ACTION_DOWN, -600, -600); // a drag out past both edges at once
        // After a down beyond the top-left, this moves beyond the bottom-right; the test only
        // checks that the zoom view is still shown for positions outside the view on both axes.
        touch(MotionEvent.ACTION_MOVE, 2000, 2000);
        assertEquals(View.VISIBLE, zoom.getVisibility());
    }

    @Test
    public void liftWithoutDrawingOrAfterAStraightStrokeGivesNoCut() throws Exception {
        open();
        // An up with no down or move before it counts as nothing drawn.
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals("Are you sure you drew?", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A straight stroke encloses no area, so it must give the same toast.
        touch(MotionEvent.ACTION_DOWN, 50, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 100);
        touch(MotionEvent.ACTION_UP, 150, 100);
        assertEquals("Are you sure you drew?", ShadowToast.getTextOfLatestToast());
        // No dialog was shown during this test, so neither lift opened the cut dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void portraitPhotoKeepsItsAspectAndItsShapeIsCut() throws Exception {
        open(portrait());
        cutShownSquareOfPortrait();
    }

    // On a phone-sized screen the cut goes on to the edit screen, where a 300x500 photo shows whole
    // between the top bar and the tool tabs.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void phoneSizedScreenShowsPortraitPhotosWholeFromDrawToEdit() throws Exception {
        // The w360dp-h640dp qualifier gives a phone-sized configuration, so the layout
        // measurements below reflect that screen.
        open(portrait());
        // Accepting the cut starts a photo pick for the background, which is answered with a
        // 300x500 orange picture.
        cutShownSquareOfPortrait().getActionButton(DialogAction.POSITIVE).performClick();
        Bitmap bg = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        bg.eraseColor(Color.rgb(255, 140, 0));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(save(bg, "tall.png")));
        // The editor is built from the intent the draw screen started, and the looper is idled so
        // that layout and posted work finish before measuring.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        int[] top = new int[2], picture = new int[2], tabs = new int[2];
        View topBar = edit.findViewById(R.id.layoutTop), canvas = edit.findViewById(R.id.rlMainALl);
        topBar.getLocationInWindow(top);
        canvas.getLocationInWindow(picture);
        edit.findViewById(R.id.tabsToolsMenu).getLocationInWindow(tabs);
        // In window coordinates, the canvas must start at or below the bottom edge of the top bar
        // and end at or above the top edge of the tabs.
        assertTrue(picture[1] >= top[1] + topBar.getHeight());
        assertTrue(picture[1] + canvas.getHeight() <= tabs[1]);
        // An aspect of 0.6, within 0.01, means the canvas kept the background's shape instead of
        // stretching to fill the space.
        assertEquals(300.0 / 500, canvas.getWidth() / (double) canvas.getHeight(), 0.01);
    }

    @Test
    public void undecodableOrMissingPhotoToastsAndCloses() throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), "broken.png");
        // Text bytes are written under a .png name, so decoding the file fails.
        Files.write(f.toPath(), "not a picture".getBytes());
        open(Uri.fromFile(f));
        assertEquals("Images error", ShadowToast.getTextOfLatestToast());
        // The screen must both show the toast and finish itself.
        assertTrue(a.isFinishing());
        ShadowToast.reset();
        assertTrue(Robolectric.buildActivity(DrawActivity.class).setup().get().isFinishing()); // no photo given
        assertEquals("Images error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextKeepsCutAndPickedPhotoOpensEditor() throws Exception {
        open();
        MaterialDialog d = cut();
        Bitmap shown = ((BitmapDrawable) ((ImageView) d.getCustomView()).getDrawable()).getBitmap();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // assertSame requires the exact bitmap object shown in the dialog to be the one handed on.
        assertSame(shown, AppUtils.cutBitmap);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The background is green with a yellow square, and pixel (10, 10) lies in the green
        // field, so a green pixel there means the editor bitmap is that photo.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("bg.png", Color.GREEN, Color.YELLOW)));
        assertEquals(Color.GREEN, AppUtils.editBitmap.getPixel(10, 10));
        // After the pick, the draw screen starts the editor and finishes itself.
        assertEquals(EditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void retryClearsDrawing() throws Exception {
        open();
        MaterialDialog d = cut();
        // Retry must dismiss the dialog, clear every drawn path and leave no cut bitmap behind.
        d.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(d.isShowing());
        assertTrue(paint.getDrawnPaths().isEmpty());
        assertNull(AppUtils.cutBitmap);
    }

    @Test
    public void sizeSliderAndChosenColourMakeTheStroke() throws Exception {
        open();
        View overlay = a.findViewById(R.id.layoutAlphaOverlay);
        // btnPlus opens the size overlay; the slider's progress becomes the stroke width, so
        // setting it to 25 expects a width of 25.
        a.findViewById(R.id.btnPlus).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ((SeekBar) a.findViewById(R.id.seekBarAlphaOverlay)).setProgress(25);
        // Opening the colour chooser hides the size overlay; idling lets the dialog fragment
        // commit before findVisible looks it up.
        a.findViewById(R.id.btnColor).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, overlay.getVisibility());
        ColorChooserDialog chooser = ColorChooserDialog.findVisible(a.getSupportFragmentManager(), ColorChooserDialog.TAG_PRIMARY);
        // onColorSelection is called directly, as the chooser's callback would be, and the chooser
        // is then dismissed so it no longer covers the paint view.
        a.onColorSelection(chooser, Color.GREEN);
        chooser.dismiss();
        cut();
        // The first drawn path is the cut stroke, which carries the width and colour set above.
        SerializablePath stroke = paint.getDrawnPaths().get(0);
        assertEquals(25f, stroke.getWidth(), 0);
        assertEquals(Color.GREEN, stroke.getColor());
    }

    @Test
    public void backClosesScreen() throws Exception {
        open();
        // textView1 serves as the back control on this screen.
        a.findViewById(R.id.textView1).performClick();
        assertTrue(a.isFinishing());
    }
}

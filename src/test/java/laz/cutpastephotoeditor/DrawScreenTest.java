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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import laz.cutpastephotoeditor.Splesh.SplashActivity;
import laz.cutpastephotoeditor.draw.DrawableViewNew;
import me.panavtec.drawableview.draw.SerializablePath;
import unnamed.AppUtils;

// The draw screen opened from the home screen's gallery with an 800x600 photo: a blue field with a
// red 200x200 square in the middle, shown at 320x240 (square at 120..200 x 80..160).
@RunWith(RobolectricTestRunner.class)
public class DrawScreenTest {
    DrawActivity a;
    DrawableViewNew paint;

    @After
    public void reset() {
        AppUtils.cutBitmap = null;
        AppUtils.editBitmap = null;
        SplashActivity.appList.clear();
        SplashActivity.moreAppList.clear();
    }

    static Uri photo(String name, int bg, int square) throws Exception {
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(bg);
        for (int x = 300; x < 500; x++) for (int y = 200; y < 400; y++) b.setPixel(x, y, square);
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(f);
    }

    void open() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.img_gal).performClick();
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo("draw.png", Color.BLUE, Color.RED)));
        a = Robolectric.buildActivity(DrawActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        paint = (DrawableViewNew) a.findViewById(R.id.paintView);
    }

    void touch(int action, double x, double y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0);
        paint.dispatchTouchEvent(e);
        e.recycle();
        ShadowLooper.idleMainLooper();
    }

    // A circle of radius 60 round the square, finger left down at its start.
    void circle() {
        touch(MotionEvent.ACTION_DOWN, 220, 120);
        for (int i = 1; i <= 36; i++) {
            touch(MotionEvent.ACTION_MOVE, 160 + 60 * Math.cos(Math.PI * i / 18), 120 + 60 * Math.sin(Math.PI * i / 18));
        }
    }

    MaterialDialog cut() {
        circle();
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
        touch(MotionEvent.ACTION_UP, 220, 120);
        assertEquals(View.GONE, zoom.getVisibility());
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Cut!", d.getTitleView().getText().toString());
        Bitmap cut = ((BitmapDrawable) ((ImageView) d.getCustomView()).getDrawable()).getBitmap();
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 3, cut.getHeight() - 3)));
    }

    @Test
    public void liftWithoutDrawingGivesNoCut() throws Exception {
        open();
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals("Are you sure you drew?", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nextKeepsCutAndPickedPhotoOpensEditor() throws Exception {
        open();
        MaterialDialog d = cut();
        Bitmap shown = ((BitmapDrawable) ((ImageView) d.getCustomView()).getDrawable()).getBitmap();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        assertSame(shown, AppUtils.cutBitmap);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("bg.png", Color.GREEN, Color.YELLOW)));
        assertEquals(Color.GREEN, AppUtils.editBitmap.getPixel(10, 10));
        assertEquals(EditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void retryClearsDrawing() throws Exception {
        open();
        MaterialDialog d = cut();
        d.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(d.isShowing());
        assertTrue(paint.getmObjectToados().isEmpty());
        assertNull(AppUtils.cutBitmap);
    }

    @Test
    public void sizeSliderAndChosenColourMakeTheStroke() throws Exception {
        open();
        View overlay = a.findViewById(R.id.layoutAlphaOverlay);
        a.findViewById(R.id.btnPlus).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ((SeekBar) a.findViewById(R.id.seekBarAlphaOverlay)).setProgress(25);
        a.findViewById(R.id.btnColor).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, overlay.getVisibility());
        ColorChooserDialog chooser = ColorChooserDialog.findVisible(a.getSupportFragmentManager(), ColorChooserDialog.TAG_PRIMARY);
        a.onColorSelection(chooser, Color.GREEN);
        chooser.dismiss();
        cut();
        SerializablePath stroke = paint.getmObjectToados().get(0);
        assertEquals(25f, stroke.getWidth(), 0);
        assertEquals(Color.GREEN, stroke.getColor());
    }

    @Test
    public void backClosesScreen() throws Exception {
        open();
        a.findViewById(R.id.textView1).performClick();
        assertTrue(a.isFinishing());
    }
}

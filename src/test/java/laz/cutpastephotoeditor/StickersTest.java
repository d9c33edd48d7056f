/*
 * Tests the text and emoji stickers of EditActivity. Tab 5 opens the text panel and tab 4 the
 * emoji pages, and each finished text or tapped emoji adds a view to the rlMain container. The
 * helpers click, select tabs and send touches to that container, idling the main looper after
 * each. They also render views into bitmaps to check what is drawn. handle() finds a sticker's
 * delete handle by its pure red pixels, so whether a sticker is selected is read from what it
 * draws.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import unnamed.AppUtils;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    EditActivity a;
    EditText edt;
    ViewGroup canvas;

    @Before
    public void start() {
        // A green cut and a grey photo are set before the build because EditActivity reads them
        // during setup.
        AppUtils.cutBitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        AppUtils.cutBitmap.eraseColor(Color.GREEN);
        AppUtils.editBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        AppUtils.editBitmap.eraseColor(Color.GRAY);
        a = Robolectric.buildActivity(EditActivity.class).setup().get();
        edt = a.findViewById(R.id.edtMain);
        canvas = a.findViewById(R.id.rlMain);
    }

    @After
    public void reset() {
        AppUtils.cutBitmap = AppUtils.editBitmap = null;
    }

    void idle() {
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    void tab(int i) {
        ((TabLayout) a.findViewById(R.id.tabsToolsMenu)).getTabAt(i).select();
        idle();
    }

    Bitmap shot(View v, String png) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        if (png != null) {
            FileOutputStream out = new FileOutputStream("/tmp/" + png + ".png");
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        return b;
    }

    int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    // centre of the red delete handle as drawn, or null when the sticker shows no frame
    float[] handle(View sticker) throws Exception {
        Bitmap b = shot(sticker, null);
        float sx = 0, sy = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == Color.RED) { sx += x; sy += y; n++; }
        // Averages the red pixels' coordinates within the sticker's own bitmap. For example, red
        // pixels at (10,4) and (12,6) give (11,5).
        return n == 0 ? null : new float[]{sx / n, sy / n};
    }

    void touch(int action, float x, float y) {
        // Down time and event time are both the current uptime, so each event stands alone rather
        // than belonging to one timed gesture.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A drag is one move straight to the end point, so a sticker should shift by exactly (dx,
        // dy).
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    void tapEmoji(int i) {
        tab(4);
        // Takes the first page of the sticker ViewPager, whose first child is the emoji grid.
        ViewGroup page = (ViewGroup) ((ViewGroup) a.findViewById(R.id.vpSticker)).getChildAt(0);
        GridView grid = (GridView) page.getChildAt(0);
        grid.performItemClick(grid.getChildAt(i), i, i);
        idle();
    }

    @Test
    public void textPanelSetsTextFontSizeAndColour() throws Exception {
        tab(5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutComments).getVisibility());
        ((ViewGroup) a.findViewById(R.id.llListText)).getChildAt(0).performClick();
        assertEquals("Happy", edt.getText().toString());

        click(R.id.imgSetFont);
        ViewGroup fonts = a.findViewById(R.id.llListFont);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // The typeface is set to monospace first, so assertSame proves the tapped font replaced
        // it.
        edt.setTypeface(Typeface.MONOSPACE);
        TextView font = fonts.getChildAt(0).findViewById(R.id.txt_name);
        font.performClick();
        assertSame(font.getTypeface(), edt.getTypeface());
        assertEquals(View.GONE, fonts.getVisibility());

        ((SeekBar) a.findViewById(R.id.sliderAlphaText)).setProgress(40);
        // Slider progress 40 must give a text size of 40 pixels.
        assertEquals(40f, edt.getTextSize(), 0.01f);

        click(R.id.imgSetColor);
        MaterialDialog d = (MaterialDialog) ColorChooserDialog.findVisible(a.getSupportFragmentManager(), ColorChooserDialog.TAG_PRIMARY).getDialog();
        GridView colours = d.getCustomView().findViewById(com.afollestad.materialdialogs.commons.R.id.md_grid);
        colours.getChildAt(6).performClick(); // light blue, then its 500 shade is preselected
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(0xff03a9f4, edt.getCurrentTextColor());
        shot(a.getWindow().getDecorView(), "stickers_text");
    }

    @Test
    public void finishingTextAddsStickerHoldingTheText() throws Exception {
        tab(5);
        ((ViewGroup) a.findViewById(R.id.llListText)).getChildAt(0).performClick();
        click(R.id.imgSetFinish);
        assertEquals(1, canvas.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.layoutComments).getVisibility());
        Bitmap b = shot(canvas.getChildAt(0), null);
        // More than 100 black pixels in the sticker shows that the text was drawn into it.
        assertTrue(count(b, Color.BLACK) > 100);
        shot(a.getWindow().getDecorView(), "stickers_text_done");
    }

    @Test
    public void emptyTextAddsNoStickerAndCancelHidesPanels() {
        tab(5);
        // Finishing with an empty text field adds no sticker.
        click(R.id.imgSetFinish);
        assertEquals(0, canvas.getChildCount());
        tab(5);
        click(R.id.imgSetFont);
        // Cancel must hide both the text panel and the font list that was opened just before.
        click(R.id.imgSetCancel);
        assertEquals(View.GONE, a.findViewById(R.id.layoutComments).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llListFont).getVisibility());
    }

    @Test
    public void emojiTapAddsThatImageAndDeleteRemovesIt() throws Exception {
        tab(4);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.llIcon)).getChildCount());
        shot(a.getWindow().getDecorView(), "stickers_emoji");
        tapEmoji(1);
        assertEquals(1, canvas.getChildCount());
        View s = canvas.getChildAt(0);
        // The sticker's centre pixel must equal the asset's pixel at (32,32).
        int want = BitmapFactory.decodeStream(a.getAssets().open("sticker/smile_emoticon2.png")).getPixel(32, 32);
        assertEquals(want, shot(s, null).getPixel(s.getWidth() / 2, s.getHeight() / 2));
        shot(a.getWindow().getDecorView(), "stickers_emoji_added");
        float[] h = handle(s);
        // A tap on the delete handle's centre must remove the sticker from the container.
        touch(MotionEvent.ACTION_DOWN, h[0], h[1]);
        touch(MotionEvent.ACTION_UP, h[0], h[1]);
        assertEquals(0, canvas.getChildCount());
    }

    @Test
    public void stickerMovesAndSelectionMovesToTheTouchedOne() throws Exception {
        tapEmoji(0);
        tapEmoji(2);
        StickerView first = (StickerView) canvas.getChildAt(0), second = (StickerView) canvas.getChildAt(1);
        // After two emoji taps, only the newest sticker shows its frame.
        assertNull(handle(first));
        float[] h = handle(second);
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // A drag from the container's centre moves the selected second sticker. Its handle must
        // follow 60 px in x to within 2 px.
        drag(cx, cy, 60, 30);
        float[] moved = handle(second);
        assertEquals(h[0] + 60, moved[0], 2);
        assertTrue(moved[1] > h[1] + 20); // the handle starts half cut off at the top
        // A tap 80 px left of centre hits only the first sticker. It must take the selection and
        // be moved to index 1, the top of the container.
        drag(cx - 80, cy, 0, 0); // on the first only
        assertNotNull(handle(first));
        assertNull(handle(second));
        assertSame(first, canvas.getChildAt(1));
        shot(a.getWindow().getDecorView(), "stickers_two");
    }

    @Test
    public void touchOnEmptyAreaDeselectsTheSticker() throws Exception {
        tapEmoji(0);
        StickerView s = (StickerView) canvas.getChildAt(0);
        assertNotNull(handle(s));
        long t = SystemClock.uptimeMillis();
        ((View) canvas.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        idle();
        assertNull(handle(s));
    }
}

/*
 * Checks the filter screen using a background whose left half is red and right half blue, so each
 * filtered preview can be sampled once in each half. The @Before opens EditActivity, selects tab 2
 * and builds FilterActivity from the intent the editor started. It keeps that intent so a test can
 * hand the filter screen's result back to the editor. The tests cover the preview strip, saving
 * the grey-scale choice through MyApplication's mask bitmap into the editor's background view, and
 * leaving with back without any result.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import laz.cutpastephotoeditor.filter.echo.libs.GPUImageView;
import unnamed.AppUtils;

/** The Filter tab opens FilterActivity on the background; a chosen filter comes back as it. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {
    /**
     * The two colours give different greys: RED gives round(42.6+28.6+2.88)=74 and BLUE gives
     * round(6.39+42.9+15.84)=65, so a grey-scaled result can tell the halves apart.
     */
    static final int RED = Color.rgb(200, 40, 40), BLUE = Color.rgb(30, 60, 220);
    EditActivity edit;
    FilterActivity filter;
    Intent started;

    @Before
    public void openFilterScreen() {
        Bitmap bg = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bg);
        c.drawColor(RED);
        // After the clip, the second drawColor paints only x 100 to 199, leaving the left half
        // red.
        c.clipRect(100, 0, 200, 100);
        c.drawColor(BLUE);
        AppUtils.editBitmap = bg;
        AppUtils.cutBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ((TabLayout) edit.findViewById(R.id.tabsToolsMenu)).getTabAt(2).select();
        started = shadowOf(edit).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), started.getComponent().getClassName());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // FilterLoadTask runs in step
        filter = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void reset() {
        AppUtils.editBitmap = AppUtils.cutBitmap = null;
        // Restores the AsyncTask executor that the @Before replaced.
        ShadowPausedAsyncTask.reset();
    }

    static int grey(int c) {
        // Luminance weights for a grey-scale pixel. For example, RED (200,40,40) becomes 74 on
        // every channel.
        return Math.round(0.213f * Color.red(c) + 0.715f * Color.green(c) + 0.072f * Color.blue(c));
    }

    static void assertColor(int want, Bitmap b, int x, int y) {
        int got = b.getPixel(x, y);
        // Each channel may differ by up to 2 to absorb rounding in the filter. Alpha is not
        // compared.
        assertEquals(Color.red(want), Color.red(got), 2);
        assertEquals(Color.green(want), Color.green(got), 2);
        assertEquals(Color.blue(want), Color.blue(got), 2);
    }

    static Bitmap shown(View item) {
        return ((GPUImageView) item.findViewById(R.id.imgStyle)).getBitmapWithFilterApplied();
    }

    @Test
    public void stripHolds18FiltersFirstIsOriginal() {
        ViewGroup strip = filter.findViewById(R.id.llListFilter);
        assertEquals(18, strip.getChildCount());
        Bitmap first = shown(strip.getChildAt(0)), grey = shown(strip.getChildAt(1));
        // Samples at mid height at a quarter and three quarters of the width, which land in the
        // red and blue halves whatever size the preview is scaled to.
        int h = first.getHeight() / 2, l = first.getWidth() / 4, r = first.getWidth() * 3 / 4;
        assertColor(RED, first, l, h);
        assertColor(BLUE, first, r, h);
        int g = grey(RED);
        assertColor(Color.rgb(g, g, g), grey, l, h);
    }

    @Test
    public void greyScaleSavedBecomesEditBackground() {
        ViewGroup strip = filter.findViewById(R.id.llListFilter);
        // Child 1 of the strip is the grey-scale filter that the previous test checks.
        strip.getChildAt(1).performClick();
        filter.findViewById(R.id.btnSaveFilterMain).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Bitmap mask = ((MyApplication) filter.getApplication()).getMaskBitmap();
        int h = mask.getHeight() / 2, l = mask.getWidth() / 4, r = mask.getWidth() * 3 / 4;
        int gr = grey(RED), gb = grey(BLUE);
        assertColor(Color.rgb(gr, gr, gr), mask, l, h);
        assertColor(Color.rgb(gb, gb, gb), mask, r, h);

        // The two activities were built separately, so the result is handed to the editor by hand,
        // paired with the original request intent.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper();
        Bitmap bg = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.ivBackgroundBlur)).getDrawable()).getBitmap();
        h = bg.getHeight() / 2;
        assertColor(Color.rgb(gr, gr, gr), bg, bg.getWidth() / 4, h);
        assertColor(Color.rgb(gb, gb, gb), bg, bg.getWidth() * 3 / 4, h);
    }

    @Test
    public void backReturnsWithoutResult() {
        filter.findViewById(R.id.btnBackMain).performClick();
        assertTrue(filter.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Leaving with back must not leave a mask bitmap behind in MyApplication.
        assertNull(((MyApplication) filter.getApplication()).getMaskBitmap());
    }
}

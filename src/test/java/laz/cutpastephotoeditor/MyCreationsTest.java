/*
 * Tests ListCutActivity, the grid of pictures stored under StoragePaths.getTmpImagePath(), and the
 * PhotoPickerDialog that tapping a picture opens. The dialog fetches a second picture from the
 * gallery or camera and starts EditActivity with both file paths. The tests write PNG files with
 * png(), wait for the grid's loader through open(), and save screenshots under /tmp with snap().
 * PickerHost extends the activity so the camera test can also see the bitmap and uri the dialog
 * passes to its host through the Callbacks interfaces.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.Callbacks;
import unnamed.PhotoPickerDialog;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    @After
    public void reset() {
        // Clears the AppUtils bitmaps so later tests do not start with pictures left from this
        // one.
        AppUtils.cutBitmap = null;
        AppUtils.editBitmap = null;
    }

    /**
     * Creates the folder if needed, then writes a 40x60 PNG of one colour. Returns the path, which
     * tests compare with intent extras.
     */
    private static String png(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /** Starts the grid and waits for its loader thread to post back. */
    private static ListCutActivity open() throws Exception {
        return open(ListCutActivity.class);
    }

    private static <T extends ListCutActivity> T open(Class<T> type) throws Exception {
        T a = Robolectric.buildActivity(type).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        // Polls at most 200 times, sleeping 10 ms each (about 2 s), until the adapter is set or
        // tvEmpty shows. Sleeping gives the loader thread time to finish, and idling runs what it
        // posted. On timeout the method returns anyway and the caller's assertions fail.
        for (int i = 0; i < 200 && rv.getAdapter() == null && a.findViewById(R.id.tvEmpty).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs anything posted after the last check, such as the adapter's first
        // layout.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void snap(View v, String file) throws Exception {
        // Renders the view at its laid-out size. A view with zero width or height makes
        // createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static PhotoPickerDialog tapFirst(ListCutActivity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        rv.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is found by its fragment tag, and its title text confirms it is the paste
        // picker.
        PhotoPickerDialog d = (PhotoPickerDialog) a.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Pick image to paste", ((TextView) d.getView().findViewById(R.id.title)).getText().toString());
        return d;
    }

    @Test
    public void twoSavedFilesGiveTwoItemsInTwoColumns() throws Exception {
        File dir = new File(StoragePaths.getTmpImagePath());
        png(dir, "a.png", Color.RED);
        png(dir, "b.png", Color.BLUE);
        ListCutActivity a = open();
        snap(a.getWindow().getDecorView(), "/tmp/mycreations-grid.png");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(2, rv.getChildCount());
        // The second item lying to the right of the first shows both share one row of the
        // two-column grid.
        assertTrue(rv.getChildAt(1).getLeft() > rv.getChildAt(0).getLeft());
        assertNotNull(((ImageView) rv.getChildAt(0)).getDrawable());
        assertEquals(View.GONE, a.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void missingOrEmptyFolderShowsTvEmpty() throws Exception {
        // Nothing has created the folder yet, so this first open covers the missing-folder case.
        // The reopen after mkdirs covers an empty one.
        ListCutActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recycler_view).getVisibility());
        new File(StoragePaths.getTmpImagePath()).mkdirs();
        a = open();
        snap(a.getWindow().getDecorView(), "/tmp/mycreations-empty.png");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void galleryPickOpensEditWithBothPictures() throws Exception {
        String main = png(new File(StoragePaths.getTmpImagePath()), "main.png", Color.RED);
        // The paste picture is written to a sibling folder, outside the grid's folder, so the
        // grid's first item is main.png.
        String paste = png(new File(StoragePaths.getTmpImagePath() + "-in"), "paste.png", Color.GREEN);
        ListCutActivity a = open();
        PhotoPickerDialog d = tapFirst(a);
        snap(d.getDialog().getWindow().getDecorView(), "/tmp/mycreations-dialog.png");
        d.getView().findViewById(R.id.gallery).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // The gallery result is delivered straight to the dialog, with the picked file's uri as
        // its data.
        d.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(paste))));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(main, edit.getStringExtra(AdManager.filePathMainKey));
        assertEquals(paste, edit.getStringExtra(AdManager.filePathPasteKey));

        // Building the editor from the started intent shows the main picture as the background and
        // the pasted one as the cut.
        EditActivity e = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        snap(e.getWindow().getDecorView(), "/tmp/mycreations-edit.png");
        ImageView bg = (ImageView) e.findViewById(R.id.ivBackgroundBlur);
        assertEquals(View.VISIBLE, bg.getVisibility());
        assertEquals(Color.RED, ((BitmapDrawable) bg.getDrawable()).getBitmap().getPixel(5, 5));
        ImageView cut = (ImageView) e.findViewById(R.id.mCollageView);
        assertEquals(Color.GREEN, ((BitmapDrawable) cut.getDrawable()).getBitmap().getPixel(5, 5));
    }

    /** A host that also takes the picked photo as a bitmap and as a uri. */
    public static class PickerHost extends ListCutActivity implements Callbacks.BitmapCallback, Callbacks.UriCallback {
        Bitmap bitmap;
        Uri uri;

        public void onBitmapSelected(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void onUriSelected(Uri uri) {
            this.uri = uri;
        }
    }

    @Test
    public void cameraShootsIntoPhotoPathOnlyWhenACameraResolves() throws Exception {
        png(new File(StoragePaths.getTmpImagePath()), "main.png", Color.RED);
        PickerHost a = open(PickerHost.class);
        PhotoPickerDialog d = tapFirst(a);
        d.getView().findViewById(R.id.camera).performClick();
        // When no activity resolves ACTION_IMAGE_CAPTURE, tapping camera starts nothing.
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "cam";
        ri.activityInfo.name = "cam.Shoot";
        // Registering a resolver for ACTION_IMAGE_CAPTURE makes the dialog's camera check succeed,
        // so the second tap launches the capture.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ri);
        d.getView().findViewById(R.id.camera).performClick();
        Intent shot = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        String photo = ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The output file lies in the camera folder and its name begins with a dot.
        assertTrue(photo.startsWith(StoragePaths.getCameraPath() + "/."));
        png(new File(photo).getParentFile(), new File(photo).getName(), Color.BLUE); // the camera's shot
        // The data is null because the shot is already in the output file. The dialog must then
        // pass that path to the next activity and hand the host both a bitmap and a uri.
        d.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(a).getNextStartedActivity().getStringExtra(AdManager.filePathPasteKey));
        assertEquals(Color.BLUE, a.bitmap.getPixel(1, 1));
        assertEquals(photo, a.uri.getPath());
    }
}

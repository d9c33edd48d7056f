/*
 * Tests the SplashActivity home screen against a local HTTP server that serves files from
 * stubs/applist, with AppUtils.appListUrl pointed at it. Each test starts the screen, clicks a
 * button and inspects the intent it started. Results are fed back by hand to follow the gallery
 * and camera paths into DrawActivity. Offline cases clear the active network and check the toasts
 * and the app lists read back from saved preferences. The @After stops the server, restores the
 * feed URL and empties SplashActivity's static lists, so no test starts with entries fetched by an
 * earlier one.
 */
package laz.cutpastephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import laz.cutpastephotoeditor.Splesh.Exit_Activity;
import laz.cutpastephotoeditor.Splesh.SplashActivity;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HttpServer server;
    private final String defaultUrl = AppUtils.appListUrl;

    @Before
    public void serveFeed() throws Exception {
        // Port 0 lets the system choose a free port, which base() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request path is appended to stubs/applist, so "/apps.json" is served from
            // stubs/applist/apps.json.
            byte[] body = Files.readAllBytes(Paths.get("stubs/applist" + ex.getRequestURI().getPath()));
            if (ex.getRequestURI().getPath().endsWith(".json"))
                body = new String(body, "UTF-8").replace("http://localhost:8080", base()).getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        AppUtils.appListUrl = base() + "/apps.json";
        // AsyncTasks, including the feed download, run synchronously inside the activity's setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted up front so the screen's permission checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void reset() {
        server.stop(0);
        AppUtils.appListUrl = defaultUrl;
        SplashActivity.appList.clear();
        SplashActivity.moreAppList.clear();
    }

    private SplashActivity start() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how these tests put the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Returns null when the click started no activity.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A blank 40x30 image encoded once as JPEG. The tests require DrawActivity to get a path whose
     * file holds exactly these bytes.
     */
    private static final byte[] PHOTO = jpeg();

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void assertOpensDrawWithPhoto(SplashActivity a, Intent request, Intent result) throws Exception {
        // The original request intent is passed so the shadow matches the result to the
        // startActivityForResult call that is waiting for it.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        Intent draw = shadowOf(a).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertArrayEquals(PHOTO, Files.readAllBytes(Paths.get(draw.getStringExtra(AppUtils.pathExtraKey))));
    }

    @Test
    public void startsWithItsFourButtons() {
        SplashActivity a = start();
        for (int id : new int[]{R.id.img_gal, R.id.img_cam, R.id.img_mycreation, R.id.img_rate})
            assertTrue(a.findViewById(id).isShown());
    }

    @Test
    public void galleryPickOpensDrawWithThePhoto() throws Exception {
        SplashActivity a = start();
        Intent pick = click(a, R.id.img_gal);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        // Inserting into MediaStore and reading back its DATA column gives the file path the
        // resolver will report for this uri. The photo is then written to that path.
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        Cursor c = a.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        Path file = Paths.get(c.getString(0));
        c.close();
        // The reported path's directories may not exist yet.
        Files.createDirectories(file.getParent());
        Files.write(file, PHOTO);
        assertOpensDrawWithPhoto(a, pick, new Intent().setData(uri));
    }

    @Test
    public void cameraPhotoOpensDraw() throws Exception {
        SplashActivity a = start();
        Intent capture = click(a, R.id.img_cam);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names the output file, so the test plays the camera by writing the
        // photo there and returns a null result intent.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(Paths.get(out.getPath()), PHOTO);
        assertOpensDrawWithPhoto(a, capture, null);
    }

    @Test
    public void myCreationOpensTheSavedPicturesGrid() {
        Intent i = click(start(), R.id.img_mycreation);
        assertEquals(ListCutActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void rateOpensMarketOnlineAndToastsOffline() {
        Intent i = click(start(), R.id.img_rate);
        assertEquals("market://details?id=laz.cutpastephotoeditor", i.getDataString());
        offline();
        // Offline, the rate button starts nothing and shows a toast instead.
        assertNull(click(start(), R.id.img_rate));
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsFromTheFeedThenSavedListOffline() {
        SplashActivity a = start();
        GridView grid = a.findViewById(R.id.gridview11);
        // The feed fills the grid with 8 apps and moreAppList with 2. The list saved under
        // gridBackPrefKey also holds 2, which later offline screens rely on.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(2, SplashActivity.moreAppList.size());
        assertEquals(2, SplashActivity.readSavedList(a, SplashActivity.gridBackPrefKey).size());
        grid.performItemClick(null, 0, 0);
        assertEquals(SplashActivity.appList.get(0).getAppLink(), shadowOf(a).getNextStartedActivity().getDataString());

        // With the in-memory list emptied and the network gone, the second screen can only fill
        // its 8 items from the saved copy. A tap then toasts instead of opening a link.
        SplashActivity.appList.clear();
        offline();
        SplashActivity b = start();
        grid = b.findViewById(R.id.gridview11);
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(b).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());

        // a connectivity change on a device with no mobile radio, while wifi is down
        ConnectivityManager cm = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // After this broadcast, with no mobile network and wifi disconnected, the grid must still
        // hold its 8 items.
        b.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(8, grid.getAdapter().getCount());
    }

    @Test
    public void unreachableFeedLeavesTheGridEmpty() {
        // With the server stopped before start, the feed request fails and the grid adapter ends
        // with no items.
        server.stop(0);
        GridView grid = start().findViewById(R.id.gridview11);
        assertEquals(0, grid.getAdapter().getCount());
    }

    /**
     * Returns the intent the back press started, which the tests reuse to build several
     * Exit_Activity instances.
     */
    private Intent backToExit() {
        SplashActivity a = start();
        a.onBackPressed();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void backAsksToExitYesLeavesNoReturnsHome() {
        Intent i = backToExit();
        Exit_Activity yes = Robolectric.buildActivity(Exit_Activity.class, i).setup().get();
        yes.findViewById(R.id.btnExitYes).performClick();
        assertTrue(yes.isFinishing());
        // A second, separate instance built from the same intent tests the No button.
        Exit_Activity no = Robolectric.buildActivity(Exit_Activity.class, i).setup().get();
        assertEquals(SplashActivity.class.getName(), click(no, R.id.btnExitNo).getComponent().getClassName());
        assertTrue(no.isFinishing());
    }

    @Test
    public void exitScreenShowsTheBackListThenItsSavedCopyOffline() {
        Intent i = backToExit();
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, i).setup().get();
        GridView grid = exit.findViewById(R.id.gridBackApps);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 1 must open the link of entry 1 in moreAppList, so grid order matches
        // list order.
        grid.performItemClick(null, 1, 1);
        assertEquals(SplashActivity.moreAppList.get(1).getAppLink(), shadowOf(exit).getNextStartedActivity().getDataString());

        // With the static list cleared and the network gone, the exit grid still shows 2 apps from
        // the saved copy, and a tap only toasts.
        SplashActivity.moreAppList.clear();
        offline();
        Exit_Activity saved = Robolectric.buildActivity(Exit_Activity.class, i).setup().get();
        grid = saved.findViewById(R.id.gridBackApps);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(saved).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}

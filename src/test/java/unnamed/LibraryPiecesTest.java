/*
 * These tests drive several program pieces through Robolectric's Android classes and check their
 * outputs: a Binder proxy and stub round trip, a Parcelable's write and its CREATOR read, texture
 * coordinates for a rotation, sub-menu item dispatch, and a batch of background tasks. Each test
 * builds its inputs in place. Where results are posted to the main thread, the test idles the main
 * looper by hand before checking.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.view.MenuItem;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void castProxyCallReachesItsStubOverBinderAndBringsBackTheAnswer() {
        // These slots hold the action, flags and start id the stub saw, so the test can tell that
        // the proxy carried each argument across.
        final Object[] received = new Object[3];
        ReconnectionService.ReconnectionServiceStub stub = new ReconnectionService.ReconnectionServiceStub() {
            @Override
            public int onStartCommand(Intent intent, int flags, int startId) {
                received[0] = intent.getAction();
                received[1] = flags;
                received[2] = startId;
                // The return value depends on startId, so the 45 checked below (40 + 5) shows the
                // answer came back from this very call.
                return 40 + startId;
            }

            // The other members return null or do nothing, because only onStartCommand is reached
            // here.
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }

            @Override
            public SessionBinderApi getService() {
                return null;
            }

            @Override
            public void onCreate() {
            }

            @Override
            public void onDestroy() {
            }
        };

        // The proxy is built on the stub itself, so the call crosses the Binder path inside this
        // process and must arrive with the same three values.
        int answer = new ReconnectionServiceProxy(stub).onStartCommand(new Intent("cast.RECONNECT"), 2, 5);

        assertEquals(45, answer);
        assertArrayEquals(new Object[]{"cast.RECONNECT", 2, 5}, received);
    }

    @Test
    public void creatorReadsBackWhatWriteToParcelWrote() {
        LaunchOptions sent = new LaunchOptions(true, "de-AT");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // An int written after the object shows that the CREATOR reads exactly what writeToParcel
        // wrote and stops there, because 99 must be the next value read.
        parcel.writeInt(99);
        // Rewinding to the start is needed, or the reads would begin past the written data.
        parcel.setDataPosition(0);

        assertEquals(sent, LaunchOptions.CREATOR.createFromParcel(parcel));
        assertEquals(99, parcel.readInt());
    }

    @Test
    public void textureCoordinatesOfARotationWithAFlip() {
        // The call uses rotation 90 with the first boolean true and the second false; the expected
        // eight floats are four x, y pairs.
        float[] coords = TextureCoordinates.getTextureCoords(Rotation.ROTATION_90, true, false);

        assertArrayEquals(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f}, coords, 0f);
    }

    @Test
    public void subMenuItemClickReachesTheParentsCallback() {
        Context context = RuntimeEnvironment.getApplication();
        final MenuItem[] selected = new MenuItem[1];
        SubMenuWrapper sub = new SubMenuWrapper(context, new MenuBuilder(context), null);
        sub.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(android.support.v7.view.menu.MenuBuilder menu, MenuItem item) {
                selected[0] = item;
                return true;
            }

            @Override
            public void onMenuModeChange(android.support.v7.view.menu.MenuBuilder menu) {
            }
        });
        // Id 7 is the identifier that performIdentifierAction looks up below.
        MenuItem item = sub.add(0, 7, 0, "Seven");

        // The test passes only if id 7 is found, the action returns true, and the callback
        // receives the same MenuItem that add returned.
        assertTrue(sub.performIdentifierAction(7, 0));
        assertSame(item, selected[0]);
    }

    // Each task runs off the main thread, then hears how the batch ended; a batch cancelled
    // before it starts tells no one.
    @Test
    public void batchRunsItsTasksThenTellsThemItFinished() throws Exception {
        // runInBackground appends under this builder's lock, while the other callbacks append
        // without it.
        final StringBuilder heard = new StringBuilder();
        class Step implements BackgroundTask {
            final String name;
            Step(String name) { this.name = name; }
            public void runInBackground() { synchronized (heard) { heard.append("run ").append(name).append(';'); } }
            public void onFinished() { heard.append("done ").append(name).append(';'); }
            public void onCancelled() { heard.append("cancelled;"); }
            public void onCancelledWithResult(Boolean result) { heard.append("cancelled with ").append(result).append(';'); }
        }
        BatchTask batch = new BatchTask();
        batch.execute(new Step("a"), new Step("b"));
        // get blocks until the background work has ended and yields the batch's result, which must
        // be true.
        assertEquals(true, batch.get());
        // The completion callbacks are posted to the main looper, and idling it runs them before
        // the string is checked.
        ShadowLooper.idleMainLooper();
        // Both runs come first, in the order they were given, then both done entries in that same
        // order.
        assertEquals("run a;run b;done a;done b;", heard.toString());

        heard.setLength(0);
        BatchTask never = new BatchTask();
        // This executor drops every command, so the batch's work never starts.
        never.executeOnExecutor(new Executor() {
            public void execute(Runnable command) {
            }
        }, new Step("c"));
        never.cancel(true);
        // Idling the looper gives any posted cancellation callback its chance to run before the
        // empty check.
        ShadowLooper.idleMainLooper();
        assertEquals("", heard.toString());
    }
}

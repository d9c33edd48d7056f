/*
 * Runs a batch of BackgroundTask objects one after another on an AsyncTask worker thread, then
 * relays the finish or cancel outcome to every task. doInBackground converts the raw execute
 * arguments, runTasks stores them in the tasks field and runs each one, and the UI-thread
 * callbacks later walk that same field.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.Arrays;

public class BatchTask extends AsyncTask {
    /**
     * Starts empty, so a cancel that arrives before doInBackground has stored any tasks notifies
     * nobody.
     */
    BackgroundTask[] tasks = new BackgroundTask[0];

    protected Boolean runTasks(BackgroundTask... backgroundTasks) {
        // Kept so that onPostExecute and the onCancelled variants reach the same tasks after the
        // worker thread ends.
        tasks = backgroundTasks;
        for (BackgroundTask task : backgroundTasks) {
            task.runInBackground();
        }
        return true;
    }

    protected void finishTasks(Boolean result) {
        for (BackgroundTask task : tasks) {
            task.onFinished();
        }
    }

    protected void cancelTasks(Boolean result) {
        super.onCancelled(result);
        for (BackgroundTask task : tasks) {
            task.onCancelledWithResult(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Arrays.copyOf with BackgroundTask[].class throws ArrayStoreException if any execute
        // argument is not a BackgroundTask.
        return runTasks(Arrays.copyOf(objects, objects.length, BackgroundTask[].class));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        for (BackgroundTask task : tasks) {
            task.onCancelled();
        }
    }

    @Override
    protected void onCancelled(Object o) {
        cancelTasks((Boolean) o);
    }

    @Override
    protected void onPostExecute(Object o) {
        finishTasks((Boolean) o);
    }
}

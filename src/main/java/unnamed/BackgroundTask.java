package unnamed;

/** One job that BatchTask runs off the main thread, then tells how it ended. */
public interface BackgroundTask {
    void runInBackground();

    void onFinished();

    void onCancelled();

    void onCancelledWithResult(Boolean result);
}

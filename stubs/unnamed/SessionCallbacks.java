package unnamed;

/** Stands in for the Cast SDK's media channel listener. */
public interface SessionCallbacks {
    void onStart();

    void onResume();

    void onSuspend();

    void onEnd();

    void onSetup();
}

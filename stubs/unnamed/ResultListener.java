package unnamed;

/** Stands in for Firebase Database's request result callback. */
public interface ResultListener {
    void onResult(String error, String path);
}

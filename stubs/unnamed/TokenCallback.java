package unnamed;

/** Stands in for Firebase Database's get-token callback. */
public interface TokenCallback {
    void onSuccess(String token);

    void onError(String error);
}

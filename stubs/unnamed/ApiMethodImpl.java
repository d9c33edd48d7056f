package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for Google Play services' ApiMethodImpl: a call GoogleApiClient runs with its client. */
public abstract class ApiMethodImpl {
    protected ApiMethodImpl(GoogleApiClient client) {
    }

    public abstract Result createFailedResult(Status status);

    public abstract void runWithClient(Api.Client client);
}

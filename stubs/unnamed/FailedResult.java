package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for the Cast SDK's failed application result. */
final class FailedResult implements Result {
    FailedResult(CastApi.ResultCallbackWrapper call, Status status) {
    }
}

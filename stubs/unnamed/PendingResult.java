package unnamed;

/** Stands in for Google Play services' PendingResult: the result of a call made through GoogleApiClient. */
public abstract class PendingResult<R extends Result> {
}

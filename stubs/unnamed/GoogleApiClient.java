package unnamed;

/** Stands in for Google Play services' GoogleApiClient (no Play services here: nothing implements it). */
public abstract class GoogleApiClient {
    public abstract PendingResult execute(ApiMethodImpl call);

    public abstract <C extends Api.Client> C getClient(Api.ClientKey<C> key);
}

package unnamed;

/** Stands in for Google Play services' Api: an API's name, client builder and client key. */
public final class Api<O extends Api.ApiOptions> {
    public Api(String name, AbstractClientBuilder<? extends Client, O> builder, ClientKey<?> key) {
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }

    public interface Client {
    }

    public abstract static class AbstractClientBuilder<C extends Client, O> {
    }

    public static final class ClientKey<C extends Client> {
    }
}

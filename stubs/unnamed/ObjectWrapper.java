package unnamed;

/** Stands in for Google Play services' ObjectWrapper: wraps an object as a SessionBinderApi binder, unwrapped again in this process. */
public final class ObjectWrapper extends SessionBinderApi.Stub {
    private final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    public static SessionBinderApi wrap(Object value) {
        return new ObjectWrapper(value);
    }

    public static Object unwrap(SessionBinderApi wrapper) {
        return ((ObjectWrapper) wrapper.asBinder()).value;
    }
}

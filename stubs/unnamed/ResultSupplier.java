package unnamed;

/** Stands in for the library supplier that ResultCallable exposes as a Callable. */
public interface ResultSupplier {
    Object get();
}

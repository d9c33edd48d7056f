/*
 * call() asks the supplier anew on every invocation and returns its value unchanged, so nothing is
 * cached between calls.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Exposes a ResultSupplier as a Callable.
 */
public final class ResultCallable implements Callable {

    private ResultSupplier delegate;

    public ResultCallable(ResultSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object call() {
        return this.delegate.get();
    }
}

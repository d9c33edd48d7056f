package unnamed;

/**
 * A result posted to ShareActivity's handler; the callers post empty ones to mark a step.
 */
public interface ResultCallback {
}

package unnamed;

/** Stands in for the Cast SDK's JoinOptions. */
public class JoinOptions {
}

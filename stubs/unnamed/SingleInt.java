package unnamed;

/** Stands in for the Cast SDK's value read by SingleIntCreator (the value is not kept: nothing here reads it). */
public class SingleInt {
    SingleInt(int value) {
    }
}

package app.sensor;

/**
 * Holds a single int passed straight to the base class.
 */
public final class IntValueHolder extends support.IntHolderBase {
    public IntValueHolder(int i) {
        super(i);
    }
}

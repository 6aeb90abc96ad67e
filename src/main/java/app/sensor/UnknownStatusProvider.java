/*
 * Countable whose size is always -1, regardless of any state.
 */
package app.sensor;

public final class UnknownStatusProvider implements Countable {
    @Override
    public final int size() {
        return -1;
    }
}

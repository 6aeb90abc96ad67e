/*
 * Thin LruCache subclass whose constructor passes the maximum size straight through.
 */
package app.sensor;

public final class IntValueHolder extends android.util.LruCache {
    public IntValueHolder(int i) {
        super(i);
    }
}

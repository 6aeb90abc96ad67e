package app.sensor;

/**
 * Exposes a single integer count.
 */
public interface Countable2 {
    int getCount();
}

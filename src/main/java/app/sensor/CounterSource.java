/*
 * Contract for reporting a count, a size and a timestamp.
 */
package app.sensor;

public interface CounterSource {
    int getCount();

    int getSize();

    long getTimestamp();
}

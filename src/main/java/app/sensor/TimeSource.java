/*
 * Supplies a count and a time value in milliseconds.
 */
package app.sensor;

public interface TimeSource {
    int getCount();
    long getTimeMillis();
}

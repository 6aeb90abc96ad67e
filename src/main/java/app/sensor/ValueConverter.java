/*
 * Declares double scaling with an int argument and long-to-double conversion.
 */
package app.sensor;

public interface ValueConverter {
    double scaleDouble(double value, int i);

    double toDouble(long value);
}

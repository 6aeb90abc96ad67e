/*
 * Declares getters and setters for a nullable boxed timestamp, a primitive long setter overload,
 * and a separate long base value.
 */
package app.sensor;

public interface TimestampHolder {
    Long getTimestamp();

    long getBaseValue();

    void setTimestamp(Long timestamp);

    void setTimestamp(long timestamp);
}

/*
 * Supplies a sensor identifier string whenever a caller asks for one.
 */
package app.sensor;

public interface SensorIdProvider {
    String getSensorId();
}

/*
 * Abstract subtype of SensorEventBase that adds no members of its own.
 */
package app.sensor;

public abstract class BaseSensorHandler extends SensorEventBase {}

/*
 * Abstract base class that declares no fields or methods.
 */
package app.sensor;

public abstract class SensorBase {
}

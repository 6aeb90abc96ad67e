/*
 * Provides one shared instance of SensorEventBase and adds no members of its own.
 */
package app.sensor;

public final class NoOpHandler extends SensorEventBase {

    public static final NoOpHandler INSTANCE = new NoOpHandler();
}

/*
 * Holds one shared DelayUntilStartConfig built around the NonStateChangeFilter singleton.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.NonStateChangeFilter;

public abstract class SensorSettings {
    public static final DelayUntilStartConfig settings = new DelayUntilStartConfig(NonStateChangeFilter.INSTANCE);
}

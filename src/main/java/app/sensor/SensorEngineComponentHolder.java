/*
 * Keeps the AppComponent in a mutable static field shared across the process.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ComponentProvider;

public abstract class SensorEngineComponentHolder {
    public static AppComponent appComponent;

    static {
        kotlin.LazyKt.lazy(ComponentProvider.INSTANCE);
    }
}

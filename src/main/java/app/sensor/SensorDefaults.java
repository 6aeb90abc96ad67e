package app.sensor;

import kotlin.Lazy;

import com.dratetec.mobilesdk.sensorengine.internal.GsonHolder;


/**
 * Holds a process-wide default built on first access.
 */
public final class SensorDefaults {
    public static final Lazy defaultFlow = kotlin.LazyKt.lazy(GsonHolder.initializer);
}

package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.GsonHolder;

import kotlin.Lazy;

/**
 * Holds a process-wide default built on first access.
 */
public final class SensorDefaults {
    public static final Lazy defaultFlow = kotlin.LazyKt.lazy(GsonHolder.initializer);
}

package app.sensor;

/**
 * Six shared marker instances created once at class load. The class adds no fields or methods, so
 * the instances differ only as separate objects.
 */
public final class SensorMarkerConstants extends SdkEvent {
    public static final SensorMarkerConstants lowPriority = new SensorMarkerConstants();
    public static final SensorMarkerConstants highPriority = new SensorMarkerConstants();
    public static final SensorMarkerConstants standard = new SensorMarkerConstants();
    public static final SensorMarkerConstants alternate = new SensorMarkerConstants();
    public static final SensorMarkerConstants fallback = new SensorMarkerConstants();
    public static final SensorMarkerConstants deferred = new SensorMarkerConstants();
}

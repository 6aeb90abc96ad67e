/*
 * Builds a lookup from PayloadType ordinals to case numbers 1 through 8. A switch over PayloadType
 * can then index this array by ordinal instead of depending on the enum's declaration order.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.PayloadType;

public abstract class PayloadTypeMapping {
    /**
     * Indexed by ordinal. An entry left at 0 means that constant has no case number.
     */
    public static final int[] $SwitchMap$com$dratetec$mobilesdk$sensorengine$internal$playback$model$PayloadType;

    static {
        // The array is sized from the enum present at run time, so every ordinal fits.
        int[] mapping = new int[PayloadType.values().length];
        // Each entry is guarded on its own. If a named constant is absent at run time, the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            mapping[PayloadType.SENSOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.TRIGGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.GEOFENCING_EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.PHONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.DISPLAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dratetec$mobilesdk$sensorengine$internal$playback$model$PayloadType = mapping;
    }
}

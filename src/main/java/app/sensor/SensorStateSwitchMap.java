/*
 * Lookup table from SensorCollectionState ordinals to switch cases: ON to 1, COLLECT_ONLY to 2,
 * OFF to 3 and any other constant to 0. Each entry is filled in its own try, so a constant missing
 * at runtime leaves its slot at 0.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengineinterface.internal.SensorCollectionState;

public abstract class SensorStateSwitchMap {
    public static final int[] $SwitchMap$com$dratetec$mobilesdk$sensorengineinterface$internal$SensorCollectionState;

    static {
        int[] ordinals = new int[SensorCollectionState.values().length];
        try {
            ordinals[SensorCollectionState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SensorCollectionState.COLLECT_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SensorCollectionState.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dratetec$mobilesdk$sensorengineinterface$internal$SensorCollectionState = ordinals;
    }

    public SensorStateSwitchMap() {
    }
}

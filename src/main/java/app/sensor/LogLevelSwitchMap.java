/*
 * Builds a table from each SensorFlowLogLevel ordinal to a case number from 1 to 4, for switching
 * over that enum. Each entry is guarded by NoSuchFieldError, so a level the loaded enum lacks
 * leaves its slot at zero instead of failing class initialisation.
 */
package app.sensor;

import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$talvario$sdk$sensorflowinterface$SensorFlowLogLevel;

    static {
        int[] map = new int[SensorFlowLogLevel.values().length];
        try {
            map[SensorFlowLogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SensorFlowLogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SensorFlowLogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SensorFlowLogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvario$sdk$sensorflowinterface$SensorFlowLogLevel = map;
    }
}

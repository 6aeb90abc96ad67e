/*
 * Lookup table from EngineSettings ordinal to case numbers 1, 2 and 3 for NONE, RECORD and
 * PLAYBACK; slots of any other constant stay 0.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings;

// Maps each recording mode to its switch case index.
public abstract class SensorModeMapping {
    public static final int[] $SwitchMap$com$dratetec$mobilesdk$sensorengineinterface$internal$RecordingMode;

    static {
        int[] caseIndexes = new int[EngineSettings.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            caseIndexes[EngineSettings.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[EngineSettings.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[EngineSettings.PLAYBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dratetec$mobilesdk$sensorengineinterface$internal$RecordingMode = caseIndexes;
    }
}

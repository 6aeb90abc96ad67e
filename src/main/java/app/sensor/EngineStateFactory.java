/*
 * Derives a RecordingConfig from the engine configuration, the effective key/value config and
 * whether collection was requested. It reads the pipeline mode from the map, decides custom
 * collection from the strategy type or that mode, and maps the mode's ordinal to a diagnostic
 * target.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.SensorEngineMode;
import app.network.OneCmtMode;

import com.dratetec.mobilesdk.sensorengine.internal.ExternalDiagnosticTarget;
import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;

import java.util.Map;

import app.util.LongHashing;
import kotlin.NoWhenBranchMatchedException;

public final class EngineStateFactory {
    public EngineStateFactory() {
    }

    public static RecordingConfig buildEngineState(EngineConfiguration internalEngineConfiguration, Map effectiveConfig, boolean collectionRequested) {
        Intrinsics.checkNotNullParameter(internalEngineConfiguration, "internalEngineConfiguration");
        Intrinsics.checkNotNullParameter(effectiveConfig, "effectiveConfig");
        PipelineConfig sensorMode = PipelineModes.pipelineConfigOf(effectiveConfig);
        SensorEngineMode strategy = internalEngineConfiguration.sensorEngineMode;
        boolean isCustomStrategy = strategy instanceof OneCmtMode;
        boolean javaCollection = false;
        // 1 when the strategy is a OneCmtMode or the pipeline mode counts as custom, else 0.
        int customCollection = !isCustomStrategy && !PipelineModes.isCustomSensorMode(sensorMode) ? 0 : 1;
        // Active only when collection was requested and at least one of those two conditions
        // holds.
        boolean collectionActive = isCustomStrategy && collectionRequested || PipelineModes.isCustomSensorMode(sensorMode) && collectionRequested;
        Boolean javaCollectionFlag = LongHashing.toBooleanOrNull(effectiveConfig.get("exp_java_sensor_collection"));
        // Needs the "exp_java_sensor_collection" entry to parse to true and custom collection; for
        // example a OneCmtMode strategy with the flag true gives javaCollection true even when
        // collectionRequested is false.
        if (javaCollectionFlag != null && javaCollectionFlag && customCollection != 0) {
            javaCollection = true;
        }
        Intrinsics.checkNotNullParameter(sensorMode, "<this>");
        int ordinal = sensorMode.ordinal();
        ExternalDiagnosticTarget collectionType;
        // Ordinal 0 maps to EventData, 1 to Dual and 2 to Tick; any further ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                collectionType = ExternalDiagnosticTarget.Tick;
            } else {
                collectionType = ExternalDiagnosticTarget.Dual;
            }
        } else {
            collectionType = ExternalDiagnosticTarget.EventData;
        }
        if (isCustomStrategy) {
            OneCmtMode customStrategy = (OneCmtMode) strategy;
        }
        return new RecordingConfig(sensorMode, javaCollection, collectionActive, collectionType);
    }
}

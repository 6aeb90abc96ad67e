/*
 * Holds the RecordingConfig passed to setConfig and hands it out, falling back to a fixed default
 * when nothing has been set.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ExternalDiagnosticTarget;
import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;

import java.util.Map;

public final class ConfigHolder implements SdkComponentProvider {
    public static final RecordingConfig DEFAULT_CONFIG = new RecordingConfig(PipelineConfig.B, false, false, ExternalDiagnosticTarget.EventData);
    public RecordingConfig config;

    @Override
    public RecordingConfig getSdkComponents() {
        RecordingConfig recordingConfig = this.config;
        // A read before setConfig, or after setConfig(null), logs "Unexpected config read" at info
        // level and returns DEFAULT_CONFIG, while the field itself stays null.
        if (recordingConfig == null) {
            Map map = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logInfo(ConfigHolder.class.getSimpleName(), "Unexpected config read", map, null);
            recordingConfig = DEFAULT_CONFIG;
        }
        return recordingConfig;
    }

    @Override
    public void setConfig(RecordingConfig sdkComponents) {
        this.config = sdkComponents;
    }
}

package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;

import java.util.Map;

/**
 * Reads the pipeline from the effective config map ("pipeline_config": "b", "dual" or "unified",
 * the names the heartbeat and config tuple report) and tells whether it is a custom sensor mode.
 */
public final class PipelineModes {
    private PipelineModes() {
    }

    public static PipelineConfig pipelineConfigOf(Map config) {
        Object value = config.get("pipeline_config");
        if ("dual".equals(value)) {
            return PipelineConfig.DUAL;
        }
        if ("unified".equals(value)) {
            return PipelineConfig.UNIFIED;
        }
        return PipelineConfig.B;
    }

    /** DUAL and UNIFIED collect sensors on their own; B is the default pipeline. */
    public static boolean isCustomSensorMode(PipelineConfig pipelineConfig) {
        return pipelineConfig != PipelineConfig.B;
    }
}

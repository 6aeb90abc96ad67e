/*
 * Builds FilterEngineConfigParams from a RecordingConfig plus string-keyed values.
 */
package app.sensor;

import java.util.Map;

public interface RecordFactory {
    FilterEngineConfigParams create(RecordingConfig recordingConfig, Map<String, ? extends Object> map);
}

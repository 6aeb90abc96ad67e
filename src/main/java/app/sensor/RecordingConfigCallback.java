/*
 * A single-method callback through which a RecordingConfig is handed back.
 */
package app.sensor;

public interface RecordingConfigCallback {
    void onResult(RecordingConfig recordingConfig);
}

package app.sensor;

/**
 * Called with the resulting recording configuration.
 */
public interface ResultCallback2 {
    void onResult(RecordingConfig recordingConfig);
}

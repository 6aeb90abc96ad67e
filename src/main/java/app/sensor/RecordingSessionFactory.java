package app.sensor;

import app.recording.RecordingParams;

/**
 * Creates a JSON field writer for the given recording parameters.
 */
public interface RecordingSessionFactory {
    JsonFieldWriter create(RecordingParams recordingParams);
}

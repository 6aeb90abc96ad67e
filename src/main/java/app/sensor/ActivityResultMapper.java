package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedActivityRecognitionResultData;

/**
 * Converts activity results in both directions between the recorded and in-memory forms.
 */
public interface ActivityResultMapper {
    ActivityResult2 toModel(RecordedActivityRecognitionResultData recordedActivityRecognitionResultData);
    RecordedActivityRecognitionResultData toRecorded(ActivityResult2 activityResult);
}

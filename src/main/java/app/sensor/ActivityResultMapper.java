/*
 * Converts activity recognition results between the app model and the recorded playback type, with
 * toModel and toRecorded going in opposite directions.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedActivityRecognitionResultData;

public interface ActivityResultMapper {
    ActivityRecognitionResultModel toModel(RecordedActivityRecognitionResultData recordedActivityRecognitionResultData);
    RecordedActivityRecognitionResultData toRecorded(ActivityRecognitionResultModel activityResult);
}

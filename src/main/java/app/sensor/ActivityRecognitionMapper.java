/*
 * Converts activity-recognition results between the live model and the recorded form used for
 * playback. toModel hands the recorded object back unchanged. toRecorded copies the timestamp and
 * rebuilds each detected activity as a RecordedDetectedActivityData.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedActivityRecognitionResultData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedDetectedActivityData;

import java.util.ArrayList;

public final class ActivityRecognitionMapper implements ActivityResultMapper {
   @Override
   public final ActivityRecognitionResultModel toModel(RecordedActivityRecognitionResultData recordedData) {
      Intrinsics.checkNotNullParameter(recordedData, "recordedData");
      // Returns the recorded object itself, so it must already be an ActivityRecognitionResultModel.
      return recordedData;
   }

   @Override
   public final RecordedActivityRecognitionResultData toRecorded(ActivityRecognitionResultModel result) {
      Intrinsics.checkNotNullParameter(result, "result");
      long timestamp = result.getTimestamp();
      Iterable activities = result.getActivities();
      // The list is pre-sized to the source's size when the activities are a collection, and to 10
      // otherwise. An empty activity list yields an empty recorded list.
      ArrayList recordedActivities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(activities, 10));

      for (SizeProvider item : (Iterable<SizeProvider>)activities) {
         // One recorded entry is added per activity, in iteration order, so the recorded list
         // keeps the source's order and length.
         recordedActivities.add(new RecordedDetectedActivityData(item.getEnd(), item.getStart()));
      }

      return new RecordedActivityRecognitionResultData(timestamp, recordedActivities);
   }
}

/*
 * Declares storage for activity recognition records as a batch store. It offers a plain varargs
 * insert plus suspending batch insert, time-bounded query and range delete, each taking a Kotlin
 * continuation and returning either its result or a suspension marker.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActivityRecognitionDao extends BatchStore<ActivityRecognitionData> {
    void insert(ActivityRecognitionData... items);

    @Override
    Object insertAll(List<ActivityRecognitionData> list, Continuation<? super Unit> continuation);

    /**
     * Returns at most limit rows older than beforeTime.
     */
    @Override
    Object queryInRange(long limit, long beforeTime, Continuation<? super List<ActivityRecognitionData>> continuation);

    @Override
    Object deleteInRange(long startTime, long endTime, Continuation<? super Unit> continuation);
}

package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for activity recognition rows, with range queries and deletes.
 */
public interface ActivityRecognitionDao extends BatchStore<ActivityRecognitionData> {
    void insert(ActivityRecognitionData... items);

    @Override
    Object insertAll(List<ActivityRecognitionData> list, Continuation<? super Unit> continuation);

    /**
     * Both bounds are taken as longs; whether they are inclusive depends on the query
     * implementation.
     */
    @Override
    Object queryInRange(long j, long j2, Continuation<? super List<ActivityRecognitionData>> continuation);

    @Override
    Object deleteInRange(long j, long j2, Continuation<? super Unit> continuation);
}

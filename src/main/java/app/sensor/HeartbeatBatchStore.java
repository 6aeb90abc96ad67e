/*
 * Stores heartbeat records and adds whole-table read and clear to BatchStore's bulk insert, range
 * query and range delete; the methods that take a Continuation are Kotlin suspend functions.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HeartbeatBatchStore extends BatchStore<HeartbeatData> {
    Object deleteAll(Continuation<? super kotlin.Unit> continuation);

    @Override
    Object insertAll(List<HeartbeatData> list, Continuation<? super kotlin.Unit> continuation);

    /**
     * The vararg insert takes no Continuation, so it runs synchronously on the caller's thread.
     */
    void insert(HeartbeatData... heartbeatData);

    @Override
    Object deleteInRange(long startTime, long endTime, Continuation<? super kotlin.Unit> continuation);

    Object getAll(Continuation<? super List<HeartbeatData>> continuation);

    @Override
    Object queryInRange(long startTime, long endTime, Continuation<? super List<HeartbeatData>> continuation);
}

/*
 * Stores significant-motion records through the BatchStore contract of suspending bulk insert,
 * range query and range delete by start and end time.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SignificantMotionBatchDao extends BatchStore<SignificantMotionData> {
    /**
     * The vararg insert is not a suspend function and runs on the caller's thread.
     */
    void insert(SignificantMotionData... significantMotionData);

    @Override
    Object insertAll(List<SignificantMotionData> list, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object deleteInRange(long startTime, long endTime, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long startTime, long endTime, Continuation<? super List<SignificantMotionData>> continuation);
}

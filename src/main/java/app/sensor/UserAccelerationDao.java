/*
 * Stores user-acceleration records through BatchStore's suspending bulk insert, range query and
 * range delete; the extra vararg insert is synchronous.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UserAccelerationDao extends BatchStore<UserAccelerationData> {
    /**
     * Takes no Continuation, so it blocks the caller until it finishes.
     */
    void insert(UserAccelerationData... userAccelerationData);

    @Override
    Object insertAll(List<UserAccelerationData> list, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object deleteInRange(long startTime, long endTime, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long startTime, long endTime, Continuation<? super List<UserAccelerationData>> continuation);
}

/*
 * Declares storage for accelerometer samples: a count, batch insert, range query and range delete
 * by Unix-millisecond start and end times. The suspend members use Kotlin's compiled form, a
 * trailing Continuation and an Object result.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;


import java.util.List;

import kotlin.coroutines.Continuation;

public interface AccelerometerBatchStore extends BatchStore<AccelerometerData> {
    Object count(Continuation<? super Long> continuation);

    @Override
    Object deleteInRange(long startTimeUnixMs, long endTimeUnixMs, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object insertAll(List<AccelerometerData> list, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long startTimeUnixMs, long endTimeUnixMs, Continuation<? super List<AccelerometerData>> continuation);

    /**
     * Unlike insertAll, this is not a suspend function, so it is called without a coroutine.
     */
    void insert(AccelerometerData... data);
}

/*
 * Storage for pressure samples with batch insert, range query and range delete by Unix-millisecond
 * times, plus a direct varargs insert. Unlike the accelerometer store, it has no count.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;


import java.util.List;

import kotlin.coroutines.Continuation;

public interface PressureBatchStore extends BatchStore<PressureData> {
    @Override
    Object deleteInRange(long startTimeUnixMs, long endTimeUnixMs, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object insertAll(List<PressureData> list, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long startTimeUnixMs, long endTimeUnixMs, Continuation<? super List<PressureData>> continuation);

    void insert(PressureData... data);
}

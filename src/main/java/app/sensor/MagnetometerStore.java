/*
 * Narrows the generic batch store to magnetometer samples: suspending insertAll, range query and
 * range delete, plus a synchronous varargs insert.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MagnetometerStore extends BatchStore<MagnetometerData> {
    /**
     * Unlike insertAll, this takes no continuation and returns nothing.
     */
    void insert(MagnetometerData... samples);

    @Override
    Object deleteInRange(long start, long end, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object insertAll(List<MagnetometerData> list, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long start, long end, Continuation<? super List<MagnetometerData>> continuation);
}

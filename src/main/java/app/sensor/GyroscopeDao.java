/*
 * Storage contract for gyroscope samples: a blocking varargs insert plus the BatchStore batch
 * operations, which take a Continuation and return either the result or the coroutine-suspended
 * marker.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface GyroscopeDao extends BatchStore<GyroscopeData> {

    void insert(GyroscopeData... insert);

    @Override
    Object insertAll(List<GyroscopeData> data, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long from, long until, Continuation<? super List<GyroscopeData>> continuation);

    @Override
    Object deleteInRange(long from, long until, Continuation<? super kotlin.Unit> continuation);
}

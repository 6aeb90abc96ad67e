/*
 * Storage contract for StateData: a blocking varargs insert plus the BatchStore batch insert,
 * range query and range delete, which take a Continuation and may return the suspension marker.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StateDataBatchDao extends BatchStore<StateData> {

    void insert(StateData... stateData);

    @Override
    Object insertAll(List<StateData> data, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long from, long until, Continuation<? super List<StateData>> continuation);

    @Override
    Object deleteInRange(long from, long until, Continuation<? super kotlin.Unit> continuation);
}

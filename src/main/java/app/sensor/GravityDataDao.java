/*
 * Batch store contract for GravityData with a suspending range query, range delete and bulk
 * insert, plus a non-suspending delete of given rows.
 */
package app.sensor;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface GravityDataDao extends BatchStore<GravityData> {
    void deleteGravityData(GravityData... data);

    /**
     * Declares end before begin, the opposite order to queryInRange.
     */
    @Override
    Object deleteInRange(long end, long begin, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object insertAll(List<GravityData> data, Continuation<? super kotlin.Unit> continuation);

    @Override
    Object queryInRange(long begin, long end, Continuation<? super List<GravityData>> continuation);
}

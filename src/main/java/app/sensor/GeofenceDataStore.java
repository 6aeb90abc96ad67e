/*
 * Narrows BatchStore to GeofenceData rows: the three suspending range and batch operations and the
 * blocking vararg insert are redeclared with that element type.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GeofenceDataStore extends BatchStore<GeofenceData> {
    @Override
    Object deleteInRange(long start, long end, Continuation<? super Unit> continuation);

    @Override
    Object insertAll(List<GeofenceData> list, Continuation<? super Unit> continuation);

    @Override
    Object queryInRange(long start, long end, Continuation<? super List<GeofenceData>> continuation);

    void insert(GeofenceData... items);
}

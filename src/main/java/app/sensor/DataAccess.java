package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import kotlin.coroutines.Continuation;

/**
 * The accelerometer table's DAO: the shared batch operations (insertAll(List) deletes the rows
 * already uploaded) plus the smallest stored row id.
 */
public interface DataAccess extends BatchStore<AccelerometerData> {
    Object getMinId(Continuation continuation);
}

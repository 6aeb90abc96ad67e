package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;

/**
 * The quaternion table's DAO: the shared batch operations (insertAll(List) deletes the rows
 * already uploaded).
 */
public interface DataDao extends BatchStore<QuaternionData> {
}

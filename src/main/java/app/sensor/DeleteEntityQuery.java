/*
 * Declares the gyroscope DAO's calls: a plain insert of any number of samples, and two range
 * deletes and a query in suspend form, each taking a Continuation and returning Object.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Supertype of GyroscopeDataDao.
 */
public interface DeleteEntityQuery {
    void insert(GyroscopeData... gyroscopeData);
    Object deleteInRange(List list, Continuation continuation);
    Object deleteInRange(long startTimeNanos, long endTimeNanos, Continuation continuation);
    Object queryInRange(long limit, long beforeTime, Continuation continuation);
}

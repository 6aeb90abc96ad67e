/*
 * Declares location storage calls: three are suspend-style, taking a Continuation and returning
 * Object, while insertLocations is a plain varargs call.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import java.util.List;

/**
 * Supertype of LocationDataDao.
 */
public interface LocationDao {
    Object deleteLocations(List locations, kotlin.coroutines.Continuation continuation);
    void insertLocations(LocationData... locations);
    /**
     * The row limit comes first, followed by the epoch bound.
     */
    Object getBetween(long limit, long beforeEpoch, kotlin.coroutines.Continuation continuation);
    Object deleteBetween(long startEpoch, long endEpoch, kotlin.coroutines.Continuation continuation);
}

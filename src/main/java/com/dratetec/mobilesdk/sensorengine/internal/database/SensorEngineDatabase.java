/*
 * Defines the Room database as one abstract accessor per stored record type, plus getDao, which
 * lets callers that only hold a table name reach the matching DAO as a BatchStore. The concrete
 * class supplies the accessors, so getDao's results depend on those implementations. Each table
 * name in getDao must match a table created by the concrete schema.
 */
package com.dratetec.mobilesdk.sensorengine.internal.database;

import app.sensor.AccelerationDao;
import app.sensor.AccelerometerDao;
import app.sensor.ActivityDataDao;
import app.sensor.BatchStore;
import app.sensor.EventDataDao;
import app.sensor.GeofenceDao;
import app.sensor.GravityDao;
import app.sensor.GyroscopeDataDao;
import app.sensor.HeartbeatDao;
import app.sensor.InfractionDataDao;
import app.sensor.LocationDataDao;
import app.sensor.MagnetometerDaoImpl;
import app.sensor.PressureDataDao;
import app.sensor.QuaternionDataDao;
import app.sensor.SdkLogger;
import app.sensor.SignificantMotionDao;
import app.sensor.StateDataDao;

import app.sensor.CollectOnlyPeriodDao;

import androidx.room.RoomDatabase;

public abstract class SensorEngineDatabase extends RoomDatabase {
    public static SensorEngineDatabase instance;

    public abstract CollectOnlyPeriodDao collectOnlyPeriodDao();

    public abstract AccelerationDao userAccelerationDao();

    public abstract AccelerometerDao accelerometerDao();

    public abstract GravityDao gravityDao();

    public abstract GyroscopeDataDao gyroscopeDao();

    public abstract MagnetometerDaoImpl magnetometerDao();

    public abstract QuaternionDataDao quaternionDao();

    public abstract EventDataDao eventDao();

    public abstract HeartbeatDao heartbeatDao();

    public abstract StateDataDao stateDao();

    public abstract GeofenceDao geofenceDao();

    public abstract ActivityDataDao activityDao();

    public abstract InfractionDataDao infractionDao();

    public abstract LocationDataDao locationDao();

    public abstract SignificantMotionDao significantMotionDao();

    public abstract PressureDataDao pressureDao();

    /**
     * The match is exact and case-sensitive. For example, "PressureData" returns pressureDao() and
     * "pressureData" falls to the default branch. A null tableName throws NullPointerException
     * from the String switch. "CollectOnlyPeriodData" has no case, so it also takes the default
     * path.
     */
    public final BatchStore getDao(final String tableName) {
        switch (tableName) {
            case "AccelerometerData":
                return accelerometerDao();
            case "MagnetometerData":
                return magnetometerDao();
            case "ActivityData":
                return activityDao();
            case "GyroscopeData":
                return gyroscopeDao();
            case "PressureData":
                return pressureDao();
            case "EventData":
                return eventDao();
            case "QuaternionData":
                return quaternionDao();
            case "LocationData":
                return locationDao();
            case "GeofenceData":
                return geofenceDao();
            case "HeartbeatData":
                return heartbeatDao();
            case "InfractionData":
                return infractionDao();
            case "SignificantMotionData":
                return significantMotionDao();
            case "UserAccelerationData":
                return userAccelerationDao();
            case "GravityData":
                return gravityDao();
            case "StateData":
                return stateDao();
            default:
                // Unknown names are logged at verbose level, with the offending name under the
                // "table_name" key, and the method returns null instead of throwing. Callers must
                // check for null before using the store.
                SdkLogger.instance.logVerbose(getClass().getSimpleName(), "Failed to get dao", java.util.Collections.singletonMap("table_name", tableName), null);
                return null;
        }
    }
}

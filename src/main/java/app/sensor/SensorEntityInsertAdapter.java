/*
 * Binds sensor records into INSERT OR REPLACE statements for thirteen Room tables using one
 * adapter class. The entityType chosen at construction picks both the SQL text in createQuery and
 * the branch in bind. For each value, the two switches must therefore name the same columns in the
 * same order. Any value other than 0 to 11 falls to the LocationData branch. Room asks for the
 * query, compiles it, and calls bind for each entity before running the statement. Every branch
 * binds an id that the SQL wraps in nullif(?, 0).
 */
package app.sensor;

import androidx.room.RoomDatabase;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceLocation;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

public final class SensorEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // Selects which entity table this adapter writes to.
    public final int entityType;

    /**
     * entityType is fixed for the adapter's life. If the entities later passed in are not of the
     * type its branch casts to, bind throws ClassCastException on the first cast.
     */
    public SensorEntityInsertAdapter(RoomDatabase database, int entityType) {
        super(database);
        this.entityType = entityType;
    }

    /**
     * Placeholder indexes start at 1 and follow the column list of the matching createQuery case,
     * not the order of the entity's fields. Each branch sets exactly as many indexes as its query
     * has placeholders.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.entityType) {
            // Cases 0, 2 and 3 share one layout on different tables: timestamp, three axes as
            // doubles, tracking state, then id. A layout change must be made in each case here and
            // in createQuery.
            case 0:
                UserAccelerationData userAccelerationData = (UserAccelerationData) entity;
                statement.bindLong(1, userAccelerationData.getTimestamp());
                statement.bindDouble(2, userAccelerationData.getXAccel());
                statement.bindDouble(3, userAccelerationData.getYAccel());
                statement.bindDouble(4, userAccelerationData.getZAccel());
                statement.bindString(5, userAccelerationData.getTrackingState());
                statement.bindLong(6, userAccelerationData.getId());
                return;
            // The columns do not follow the getter names: getTimestamp fills reported_time and
            // getSystemTimestamp fills time_unix_epoch. This matches the column order of case 1 in
            // createQuery.
            case 1:
                SignificantMotionData significantMotionData = (SignificantMotionData) entity;
                statement.bindLong(1, significantMotionData.getTimestamp());
                statement.bindLong(2, significantMotionData.getSystemTimestamp());
                statement.bindDouble(3, significantMotionData.getBatteryLevel());
                statement.bindString(4, significantMotionData.getTrackingState());
                statement.bindLong(5, significantMotionData.getId());
                return;
            case 2:
                GravityData gravityData = (GravityData) entity;
                statement.bindLong(1, gravityData.getTimestamp());
                statement.bindDouble(2, gravityData.getXAccel());
                statement.bindDouble(3, gravityData.getYAccel());
                statement.bindDouble(4, gravityData.getZAccel());
                statement.bindString(5, gravityData.getTrackingState());
                statement.bindLong(6, gravityData.getId());
                return;
            case 3:
                AccelerometerData accelerometerData = (AccelerometerData) entity;
                statement.bindLong(1, accelerometerData.getTimestamp());
                statement.bindDouble(2, accelerometerData.getXAccel());
                statement.bindDouble(3, accelerometerData.getYAccel());
                statement.bindDouble(4, accelerometerData.getZAccel());
                statement.bindString(5, accelerometerData.getTrackingState());
                statement.bindLong(6, accelerometerData.getId());
                return;
            // MagnetometerData starts with accuracy, not time. The bias getters fill bias_x to
            // bias_z and the uncalibrated getters fill mag_x to mag_z. For example, index 3 holds
            // the x bias and index 6 the uncalibrated x reading.
            case 4:
                MagnetometerData magnetometerData = (MagnetometerData) entity;
                statement.bindLong(1, magnetometerData.getAccuracy());
                statement.bindLong(2, magnetometerData.getTimestamp());
                statement.bindDouble(3, magnetometerData.getXBias());
                statement.bindDouble(4, magnetometerData.getYBias());
                statement.bindDouble(5, magnetometerData.getZBias());
                statement.bindDouble(6, magnetometerData.getXUncalibrated());
                statement.bindDouble(7, magnetometerData.getYUncalibrated());
                statement.bindDouble(8, magnetometerData.getZUncalibrated());
                // computed_bias is bound as an integer, between mag_z and tracking_state.
                statement.bindLong(9, magnetometerData.getComputedBias());
                statement.bindString(10, magnetometerData.getTrackingState());
                statement.bindLong(11, magnetometerData.getId());
                return;
            // StateData writes its last known position into columns prefixed geofence_: accuracy,
            // latitude, longitude and radius go to indexes 2 to 5. getStateChangeReason fills
            // reason at 6, and the timestamp comes late, at index 8.
            case 5:
                StateData stateData = (StateData) entity;
                statement.bindDouble(1, stateData.getBatteryLevel());
                statement.bindDouble(2, stateData.getLastKnownAccuracy());
                statement.bindDouble(3, stateData.getLastKnownLatitude());
                statement.bindDouble(4, stateData.getLastKnownLongitude());
                statement.bindDouble(5, stateData.getLastKnownRadius());
                statement.bindString(6, stateData.getStateChangeReason());
                statement.bindString(7, stateData.getTrackingState());
                statement.bindLong(8, stateData.getTimestamp());
                statement.bindLong(9, stateData.getId());
                return;
            // GeofenceData is the only branch where id is not the last placeholder. It sits at
            // index 9, after type, and the center and trigger locations fill indexes 10 to 19.
            case 6:
                PressureData pressureData = (PressureData) entity;
                statement.bindLong(1, pressureData.getTimestamp());
                statement.bindDouble(2, pressureData.getPressure());
                statement.bindString(3, pressureData.getTrackingState());
                statement.bindLong(4, pressureData.getId());
                return;
            case 7:
                GeofenceData geofenceData = (GeofenceData) entity;
                statement.bindString(1, geofenceData.getGeofenceId());
                statement.bindDouble(2, geofenceData.getGeofenceRadius());
                statement.bindLong(3, geofenceData.getTimestamp());
                statement.bindDouble(4, geofenceData.getBatteryLevel());
                // getReason fills the exit_reason column.
                statement.bindString(5, geofenceData.getReason());
                // A missing distance stores SQL NULL in exit_distance. Otherwise the value passes
                // through floatValue before bindDouble widens it again, so it is stored with float
                // precision. For example, 0.1 is stored as about 0.10000000149.
                if (geofenceData.getDistance() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, geofenceData.getDistance().floatValue());
                }
                statement.bindString(7, geofenceData.getTrackingState());
                // getDataType fills the type column, and index 9 then takes the id.
                statement.bindString(8, geofenceData.getDataType());
                statement.bindLong(9, geofenceData.getId());
                GeofenceLocation geofenceCenter = geofenceData.getGeofenceCenterLocation();
                // A missing center binds NULL to all five of its columns. javax.inject.Provider every index on
                // each path keeps a reused statement from holding a value from an earlier bind.
                if (geofenceCenter != null) {
                    statement.bindDouble(10, geofenceCenter.getLatitude());
                    statement.bindDouble(11, geofenceCenter.getLongitude());
                    statement.bindDouble(12, geofenceCenter.getHorizontalAccuracy());
                    statement.bindDouble(13, geofenceCenter.getSpeed());
                    statement.bindString(14, geofenceCenter.getSource());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // The trigger location follows the same all-or-nothing rule for indexes 15 to 19.
                // On null, the early return skips the binds meant for a present trigger.
                GeofenceLocation geofenceTrigger = geofenceData.getGeofenceTriggerLocation();
                if (geofenceTrigger == null) {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    return;
                }
                statement.bindDouble(15, geofenceTrigger.getLatitude());
                statement.bindDouble(16, geofenceTrigger.getLongitude());
                statement.bindDouble(17, geofenceTrigger.getHorizontalAccuracy());
                statement.bindDouble(18, geofenceTrigger.getSpeed());
                statement.bindString(19, geofenceTrigger.getSource());
                return;
            // CollectOnlyPeriodData is read through plain fields. Start and end each take two
            // columns: startTime then encodedStartTime, and endTime then encodedEndTime.
            case 8:
                CollectOnlyPeriodData collectOnlyPeriodEntity = (CollectOnlyPeriodData) entity;
                statement.bindLong(1, collectOnlyPeriodEntity.startTime);
                statement.bindLong(2, collectOnlyPeriodEntity.encodedStartTime);
                statement.bindLong(3, collectOnlyPeriodEntity.endTime);
                statement.bindLong(4, collectOnlyPeriodEntity.encodedEndTime);
                statement.bindLong(5, collectOnlyPeriodEntity.id);
                return;
            // Quaternion components go to q_w through q_z in w, x, y, z order. Moving w to the end
            // would store every component in the wrong column.
            case 9:
                QuaternionData quaternionData = (QuaternionData) entity;
                statement.bindLong(1, quaternionData.getTimestamp());
                statement.bindDouble(2, quaternionData.getW());
                statement.bindDouble(3, quaternionData.getX());
                statement.bindDouble(4, quaternionData.getY());
                statement.bindDouble(5, quaternionData.getZ());
                statement.bindString(6, quaternionData.getTrackingState());
                statement.bindLong(7, quaternionData.getId());
                return;
            // InfractionData binds the time zone and value as integers and the type as text,
            // between the timestamp and the tracking state.
            case 10:
                InfractionData infractionData = (InfractionData) entity;
                statement.bindLong(1, infractionData.getTimestamp());
                statement.bindLong(2, infractionData.getTimeZone());
                statement.bindString(3, infractionData.getType());
                statement.bindLong(4, infractionData.getValue());
                statement.bindString(5, infractionData.getTrackingState());
                statement.bindLong(6, infractionData.getId());
                return;
            // Same layout as cases 0, 2 and 3, with the gyroscope axes going to gyro_x through
            // gyro_z.
            case 11:
                GyroscopeData gyroscopeData = (GyroscopeData) entity;
                statement.bindLong(1, gyroscopeData.getTimestamp());
                statement.bindDouble(2, gyroscopeData.getXGyroscope());
                statement.bindDouble(3, gyroscopeData.getYGyroscope());
                statement.bindDouble(4, gyroscopeData.getZGyroscope());
                statement.bindString(5, gyroscopeData.getTrackingState());
                statement.bindLong(6, gyroscopeData.getId());
                return;
            // Every entityType not matched above, negative values included, is treated as
            // LocationData. A wrong number therefore shows up as a ClassCastException here.
            default:
                // Eighteen placeholders. getVersion fills tracking_config_version at index 16, and
                // the id comes last at 18.
                LocationData locationData = (LocationData) entity;
                statement.bindDouble(1, locationData.getAltitude());
                statement.bindDouble(2, locationData.getBatteryLevel());
                statement.bindDouble(3, locationData.getCourse());
                statement.bindDouble(4, locationData.getHorizontalAccuracy());
                statement.bindDouble(5, locationData.getLatitude());
                statement.bindDouble(6, locationData.getLongitude());
                // powered here and wifi_state at index 13 are stored as integers. The other
                // readings are stored as doubles or text.
                statement.bindLong(7, locationData.getPowered());
                statement.bindDouble(8, locationData.getSpeed());
                statement.bindString(9, locationData.getSource());
                statement.bindLong(10, locationData.getTimestamp());
                statement.bindLong(11, locationData.getTimeZone());
                statement.bindDouble(12, locationData.getVerticalAccuracy());
                statement.bindLong(13, locationData.getWifiState());
                statement.bindString(14, locationData.getAudioContext());
                statement.bindString(15, locationData.getNetwork());
                statement.bindString(16, locationData.getVersion());
                statement.bindString(17, locationData.getTrackingState());
                statement.bindLong(18, locationData.getId());
                return;
        }
    }

    /**
     * Room requests this text when it prepares the statement and keeps the compiled statement for
     * later inserts. Each case must have exactly as many placeholders as the same case in bind
     * sets.
     */
    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0:
                // INSERT OR REPLACE deletes any existing row that collides on a key or unique
                // constraint, then writes the new one. nullif(?, 0) turns an id of 0 into NULL, so
                // the key is generated. A non-zero id such as 42 is written as given and, if id is
                // the table's key, replaces row 42.
                return "INSERT OR REPLACE INTO `UserAccelerationData` (`time_unix_epoch`,`accel_x`,`accel_y`,`accel_z`,`tracking_state`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 1:
                // reported_time comes before time_unix_epoch here, which is the order that case 1
                // of bind relies on.
                return "INSERT OR REPLACE INTO `SignificantMotionData` (`reported_time`,`time_unix_epoch`,`battery_level`,`tracking_state`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            case 2:
                return "INSERT OR REPLACE INTO `GravityData` (`time_unix_epoch`,`accel_x`,`accel_y`,`accel_z`,`tracking_state`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 3:
                return "INSERT OR REPLACE INTO `AccelerometerData` (`time_unix_epoch`,`accel_x`,`accel_y`,`accel_z`,`tracking_state`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 4:
                return "INSERT OR REPLACE INTO `MagnetometerData` (`accuracy`,`time_unix_epoch`,`bias_x`,`bias_y`,`bias_z`,`mag_x`,`mag_y`,`mag_z`,`computed_bias`,`tracking_state`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 5:
                return "INSERT OR REPLACE INTO `StateData` (`battery_level`,`geofence_horizontal_accuracy`,`geofence_latitude`,`geofence_longitude`,`geofence_radius`,`reason`,`tracking_state`,`time_unix_epoch`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 6:
                return "INSERT OR REPLACE INTO `PressureData` (`time_unix_epoch`,`pressure`,`tracking_state`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 7:
                // The id placeholder is ninth of nineteen, so the nullif wrap sits in the middle
                // of the VALUES list. Adding a column means updating this list, the VALUES list
                // and the bind indexes together.
                return "INSERT OR REPLACE INTO `GeofenceData` (`geofence_id`,`radius`,`time_unix_epoch`,`battery_level`,`exit_reason`,`exit_distance`,`tracking_state`,`type`,`id`,`geofence_center_latitude`,`geofence_center_longitude`,`geofence_center_horizontal_accuracy`,`geofence_center_speed`,`geofence_center_source`,`geofence_trigger_latitude`,`geofence_trigger_longitude`,`geofence_trigger_horizontal_accuracy`,`geofence_trigger_speed`,`geofence_trigger_source`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `CollectOnlyPeriodData` (`start_time`,`encoded_start_time`,`end_time`,`encoded_end_time`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            case 9:
                return "INSERT OR REPLACE INTO `QuaternionData` (`time_unix_epoch`,`q_w`,`q_x`,`q_y`,`q_z`,`tracking_state`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 10:
                return "INSERT OR REPLACE INTO `InfractionData` (`time_unix_epoch`,`time_zone`,`type`,`value`,`tracking_state`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 11:
                return "INSERT OR REPLACE INTO `GyroscopeData` (`time_unix_epoch`,`gyro_x`,`gyro_y`,`gyro_z`,`tracking_state`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            default:
                // Pairs with the default branch of bind for LocationData. The eighteenth
                // placeholder is the id.
                return "INSERT OR REPLACE INTO `LocationData` (`altitude`,`battery_level`,`course`,`horizontal_accuracy`,`latitude`,`longitude`,`powered`,`speed`,`source`,`time_unix_epoch`,`time_zone`,`vertical_accuracy`,`wifi_state`,`audio_context`,`network`,`tracking_config_version`,`tracking_state`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }
}

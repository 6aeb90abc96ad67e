/*
 * Room deletion adapter shared by fifteen entity types. An integer fixed at construction chooses
 * both the DELETE statement and the entity class used to bind its single id parameter. Room gets
 * the statement from createQuery and calls bind for each entity, so both switches must map the
 * same integer to the same table and class. Values 0 to 13 each have their own case, and every
 * other value, including negatives, falls through to LocationData.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

public final class EntityDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    /**
     * The database goes to the Room base class. i is stored without a range check, so an
     * out-of-range value acts as LocationData.
     */
    public EntityDeleteAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
        this.entityType = i;
    }

    /**
     * Both switches read this value, so a new entity type needs a case with the same number in
     * bind and in createQuery.
     */
    public final int entityType;

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The entity must be an instance of the class chosen for entityType, or the cast throws
        // ClassCastException. Index 1 is the query's only placeholder. Example: entityType 6 casts
        // to AccelerometerData and binds its id into the AccelerometerData DELETE.
        switch (entityType) {
            case 0:
                final UserAccelerationData data0 = (UserAccelerationData) entity;
                statement.bindLong(1, data0.getId());
                break;
            case 1:
                // Case 1 casts to ActivityRecognitionData, and the matching query targets the
                // table named ActivityData.
                final ActivityRecognitionData data1 = (ActivityRecognitionData) entity;
                statement.bindLong(1, data1.getId());
                break;
            case 2:
                final SignificantMotionData data2 = (SignificantMotionData) entity;
                statement.bindLong(1, data2.getId());
                break;
            case 3:
                final HeartbeatData data3 = (HeartbeatData) entity;
                statement.bindLong(1, data3.getId());
                break;
            case 4:
                final GravityData data4 = (GravityData) entity;
                statement.bindLong(1, data4.getId());
                break;
            case 5:
                final EventData data5 = (EventData) entity;
                statement.bindLong(1, data5.getId());
                break;
            case 6:
                final AccelerometerData data6 = (AccelerometerData) entity;
                statement.bindLong(1, data6.getId());
                break;
            case 7:
                final MagnetometerData data7 = (MagnetometerData) entity;
                statement.bindLong(1, data7.getId());
                break;
            case 8:
                final StateData data8 = (StateData) entity;
                statement.bindLong(1, data8.getId());
                break;
            case 9:
                final PressureData data9 = (PressureData) entity;
                statement.bindLong(1, data9.getId());
                break;
            case 10:
                final GeofenceData data10 = (GeofenceData) entity;
                statement.bindLong(1, data10.getId());
                break;
            case 11:
                final QuaternionData data11 = (QuaternionData) entity;
                statement.bindLong(1, data11.getId());
                break;
            case 12:
                final InfractionData data12 = (InfractionData) entity;
                statement.bindLong(1, data12.getId());
                break;
            case 13:
                final GyroscopeData data13 = (GyroscopeData) entity;
                statement.bindLong(1, data13.getId());
                break;
            default:
                // Default branch, taken for every value outside 0–13.
                final LocationData data14 = (LocationData) entity;
                statement.bindLong(1, data14.getId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        // Each case must name the table of the class cast under the same number in bind.
        // Backquotes make SQLite read each name as an identifier.
        switch (entityType) {
            case 0:
                return "DELETE FROM `UserAccelerationData` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `ActivityData` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `SignificantMotionData` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `HeartbeatData` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `GravityData` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `EventData` WHERE `id` = ?";
            case 6:
                return "DELETE FROM `AccelerometerData` WHERE `id` = ?";
            case 7:
                return "DELETE FROM `MagnetometerData` WHERE `id` = ?";
            case 8:
                return "DELETE FROM `StateData` WHERE `id` = ?";
            case 9:
                return "DELETE FROM `PressureData` WHERE `id` = ?";
            case 10:
                return "DELETE FROM `GeofenceData` WHERE `id` = ?";
            case 11:
                return "DELETE FROM `QuaternionData` WHERE `id` = ?";
            case 12:
                return "DELETE FROM `InfractionData` WHERE `id` = ?";
            case 13:
                return "DELETE FROM `GyroscopeData` WHERE `id` = ?";
            default:
                // Paired with the default LocationData binding above.
                return "DELETE FROM `LocationData` WHERE `id` = ?";
        }
    }
}

/*
 * Supplies the SQL text for Room's shared prepared deletes, one instance for each table or mode
 * chosen by kind. SharedSQLiteStatement calls createQuery to compile the statement that it then
 * reuses.
 */
package app.sensor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' prepared range deletes: one class for every table, kind picks the table. Each
 * statement takes the start and end of the range (time_unix_epoch, inclusive) as arguments 1 and
 * 2, except kinds 4 and 12, which empty the heartbeat and collect-only-period tables.
 */
public final class DeleteRangeQuery extends SharedSQLiteStatement {
    /**
     * Set once in the constructor, so createQuery gives the same SQL for the life of the instance.
     * Kind 2 has no case and falls to the default.
     */
    public final int kind;

    public DeleteRangeQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Example: kind 16 gives the gyroscope delete. Any unlisted kind, such as 2 or a negative
        // value, gives the LocationData delete instead of failing.
        switch (this.kind) {
            case 0:
                return "DELETE FROM UserAccelerationData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 1:
                return "DELETE FROM ActivityData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 3:
                return "DELETE FROM HeartbeatData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 4:
                return "DELETE FROM HeartbeatData";
            case 5:
                return "DELETE FROM GravityData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 6:
                return "DELETE FROM EventData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 7:
                return "DELETE FROM AccelerometerData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 8:
                return "DELETE FROM MagnetometerData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 9:
                return "DELETE FROM StateData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 10:
                return "DELETE FROM PressureData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 11:
                return "DELETE FROM GeofenceData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 12:
                return "DELETE FROM CollectOnlyPeriodData";
            // Unlike the other ranged deletes, kind 13 filters on start_time rather than
            // time_unix_epoch.
            case 13:
                return "DELETE FROM CollectOnlyPeriodData WHERE start_time BETWEEN ? AND ?";
            case 14:
                return "DELETE FROM QuaternionData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 15:
                return "DELETE FROM InfractionData WHERE time_unix_epoch BETWEEN ? AND ?";
            case 16:
                return "DELETE FROM GyroscopeData WHERE time_unix_epoch BETWEEN ? AND ?";
            default:
                return "DELETE FROM LocationData WHERE time_unix_epoch BETWEEN ? AND ?";
        }
    }
}

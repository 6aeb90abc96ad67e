package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sensor.ActivityDataDao;
import app.sensor.SensorDefaults;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;
import com.google.gson.Gson;

/**
 * Room's insertion adapter for the ActivityData table: the predictions list is stored as JSON text
 * with the shared Gson instance, the one the DAO's loader parses it back with. An id of 0 becomes
 * NULL so the row gets a new id.
 */
public final class RoomInsertAdapter extends EntityInsertionAdapter<ActivityRecognitionData> {
    public final ActivityDataDao dao;
    public final int kind;

    public RoomInsertAdapter(ActivityDataDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ActivityData` (`tracking_config_version`,`predictions`,`time_unix_epoch`,`tracking_state`,`battery_level`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ActivityRecognitionData entity) {
        statement.bindString(1, entity.getVersion());
        statement.bindString(2, ((Gson) SensorDefaults.defaultFlow.getValue()).toJson(entity.getPredictions()));
        statement.bindLong(3, entity.getTimestampSeconds());
        statement.bindString(4, entity.getTrackingState());
        statement.bindDouble(5, entity.getBatteryLevel());
        statement.bindLong(6, entity.getId());
    }
}

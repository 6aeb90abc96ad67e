package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sensor.EventDataDao;
import app.sensor.SensorDefaults;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;
import com.google.gson.Gson;

/**
 * Room's insertion adapter for the EventData table: the values object is stored as JSON text with
 * the shared Gson instance, the same one the DAO's queries parse it back with. An id of 0 becomes
 * NULL so the row gets a new id.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<EventData> {
    public final EventDataDao dao;
    public final int kind;

    public InsertionAdapter(EventDataDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `EventData` (`type`,`values`,`time_unix_epoch`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventData entity) {
        if (entity.getType() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getType());
        }
        statement.bindString(2, ((Gson) SensorDefaults.defaultFlow.getValue()).toJson(entity.getMeta()));
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getId());
    }
}

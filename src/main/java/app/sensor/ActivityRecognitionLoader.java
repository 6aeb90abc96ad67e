/*
 * Runs a prepared Room query against the database held by the given ActivityDataDao and turns
 * every result row into an ActivityRecognitionData object. Column positions are looked up by name
 * once, then each row is read, and its predictions column, stored as JSON text, is parsed with the
 * shared Gson instance into a list of Predictions. The cursor is closed and the query released in
 * a finally block, whether the rows are read or an exception escapes, so one loader serves a
 * single call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActivityRecognitionLoader implements Callable {
    public final ActivityDataDao repository;
    public final androidx.room.RoomSQLiteQuery sql;

    public ActivityRecognitionLoader(ActivityDataDao activityRecognitionRepository, androidx.room.RoomSQLiteQuery sql) {
        this.repository = activityRecognitionRepository;
        this.sql = sql;
    }

    @Override
    public final Object call() {
        ActivityDataDao activityRecognitionRepository = this.repository;
        androidx.room.RoomDatabase database = activityRecognitionRepository.database;
        androidx.room.RoomSQLiteQuery statement = this.sql;
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            // Lookups go by column name, so the order of columns in the query does not matter; a
            // column missing from the result set gives -1.
            int trackingConfigVersionIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "tracking_config_version");
            int predictionsIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "predictions");
            int timeUnixEpochIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "time_unix_epoch");
            int trackingStateIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "tracking_state");
            int batteryLevelIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "battery_level");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            // Sized to the row count so the list never grows while filling; a query with no rows
            // returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String trackingConfigVersion = cursor.getString(trackingConfigVersionIndex);
                String predictionsJson = cursor.getString(predictionsIndex);
                // This only dereferences sensorDefaults, so a DAO whose converter field is null
                // fails here, even though parsing below uses the static Gson.
                activityRecognitionRepository.sensorDefaults.getClass();
                // A NULL predictions column fails at this check instead of reaching Gson.
                Intrinsics.checkNotNullParameter(predictionsJson, "value");
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Predictions objects rather than plain maps.
                Object predictions = ((Gson) SensorDefaults.defaultFlow.getValue()).fromJson(
                        predictionsJson, new com.google.gson.reflect.TypeToken<java.util.List<com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData.Predictions>>() {}.getType());
                // If Gson yields null, this turns it into an exception instead of storing a null
                // list.
                Intrinsics.checkNotNullExpressionValue(predictions, "fromJson(...)");
                arrayList.add(new ActivityRecognitionData(
                        trackingConfigVersion,
                        (List) predictions,
                        cursor.getLong(timeUnixEpochIndex),
                        cursor.getString(trackingStateIndex),
                        cursor.getFloat(batteryLevelIndex),
                        cursor.getLong(idIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released; after release the query goes back
            // to Room's pool, so sql must not be used again.
            cursor.close();
            statement.release();
        }
    }
}

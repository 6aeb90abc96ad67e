package app.sensor;

import android.database.Cursor;

import com.google.gson.Gson;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.utils.JsonObjectConverter$predictionsListFromString$1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActivityRecognitionLoader implements Callable {
    public final ActivityRecognitionRepository repository;
    public final androidx.room.F_2 sql;

    public ActivityRecognitionLoader(ActivityRecognitionRepository activityRecognitionRepository, androidx.room.F_2 sql) {
        this.repository = activityRecognitionRepository;
        this.sql = sql;
    }

    /**
     * Returns one ActivityRecognitionData per row, in cursor order; an empty result gives an empty
     * list.
     */
    @Override
    public final Object call() {
        ActivityRecognitionRepository activityRecognitionRepository = this.repository;
        androidx.room.A_2 database = activityRecognitionRepository.database;
        androidx.room.F_2 statement = this.sql;
        Cursor cursor = kotlinx.coroutines.C_2.v(database, statement, false);
        try {
            int trackingConfigVersionIndex = CursorColumns.getColumnIndex(
                    cursor, "tracking_config_version");
            int predictionsIndex = CursorColumns.getColumnIndex(
                    cursor, "predictions");
            int timeUnixEpochIndex = CursorColumns.getColumnIndex(
                    cursor, "time_unix_epoch");
            int trackingStateIndex = CursorColumns.getColumnIndex(
                    cursor, "tracking_state");
            int batteryLevelIndex = CursorColumns.getColumnIndex(
                    cursor, "battery_level");
            int idIndex = CursorColumns.getColumnIndex(cursor, "id");
            // The row count only sizes the list in advance.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String trackingConfigVersion = cursor.getString(trackingConfigVersionIndex);
                String predictionsJson = cursor.getString(predictionsIndex);
                activityRecognitionRepository.converter.getClass();
                // A null predictions column throws here rather than being stored as null.
                NullChecks.checkNotNullParameter(predictionsJson, "value");
                Object predictions = ((Gson) SensorDefaults.defaultFlow.getValue()).fromJson(
                        predictionsJson, new JsonObjectConverter$predictionsListFromString$1().getType());
                // A JSON value that parses to null, such as the literal null, also throws.
                NullChecks.checkNotNullExpressionValue(predictions, "fromJson(...)");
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
            cursor.close();
            statement.q();
        }
    }
}

package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import java.util.List;
import java.util.Map;

/**
 * Transaction body of SensorDataStore.saveChunk: inserts each group of persisted items (keyed by
 * their class) through the DAO of the table of that class's name. A class without a DAO is
 * skipped (getDao logs it).
 */
public final class PersistedBatchTransaction implements Runnable {
    public final Map groups;
    public final SensorDataStore store;

    public PersistedBatchTransaction(Map groups, SensorDataStore store) {
        this.groups = groups;
        this.store = store;
    }

    @Override
    public void run() {
        SensorEngineDatabase database = (SensorEngineDatabase) this.store.database.getValue();
        for (Object o : this.groups.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            BatchStore dao = database.getDao(((Class) entry.getKey()).getSimpleName());
            if (dao != null) {
                List items = (List) entry.getValue();
                dao.insert((BaseData[]) items.toArray((BaseData[]) java.lang.reflect.Array.newInstance((Class) entry.getKey(), 0)));
            }
        }
    }
}

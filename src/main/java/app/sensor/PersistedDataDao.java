package app.sensor;

import app.lang.UnitValue;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Persisted;

import kotlin.coroutines.Continuation;

/**
 * Persists data store configs and individual persisted records.
 */
public interface PersistedDataDao {
    Object insertBatch(DataStoreConfig configs, Continuation<? super UnitValue> continuation);

    Object insertPersisted(Persisted persisted, Continuation<? super UnitValue> continuation);
}

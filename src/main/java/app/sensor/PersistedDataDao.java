/*
 * Suspending storage contract that inserts either a DataStoreConfig batch or a single Persisted
 * record.
 */
package app.sensor;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Persisted;

import kotlin.coroutines.Continuation;

public interface PersistedDataDao {
    Object insertBatch(DataStoreConfig configs, Continuation<? super kotlin.Unit> continuation);

    Object insertPersisted(Persisted persisted, Continuation<? super kotlin.Unit> continuation);
}

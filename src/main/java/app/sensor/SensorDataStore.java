/*
 * Persists sensor records in a database that is opened lazily. insertBatch runs its work on the
 * I/O dispatcher, and insertPersisted queues single records on a bounded channel. saveChunk writes
 * a list of records grouped by concrete class inside one database transaction, and records the
 * chunk size and elapsed time as metrics. The database is built from the injected provider only
 * when it is first needed.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.SensorEngineDatabaseProviderLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ThrottledSampleLambda;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Persisted;
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SensorDataStore implements PersistedDataDao {
    public final Lazy database;
    public final kotlinx.coroutines.channels.Channel channel;
    public final ScopeProvider dispatcherProvider;

    public SensorDataStore(javax.inject.Provider databaseProvider, ScopeProvider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
        SensorEngineDatabaseProviderLambda databaseFactory = new SensorEngineDatabaseProviderLambda(databaseProvider);
        // Lazy defers building the database until the first getValue call, as in saveChunk.
        this.database = LazyKt.lazy(databaseFactory);
        // Capacity 2048 with SUSPEND: once 2048 records are waiting, senders suspend instead of
        // dropping data.
        this.channel = kotlinx.coroutines.channels.ChannelKt.Channel(2048, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    @Override
    public Object insertBatch(DataStoreConfig dataStoreConfig, Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), new ThrottledSampleLambda(this, dataStoreConfig, null), continuation);
        // A suspension marker is returned as is; otherwise the batch work finished and Unit is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Sends through the channel, suspending while the buffer is full.
     */
    @Override
    public Object insertPersisted(Persisted persisted, Continuation captureProviderBlock) {
        Object result = this.channel.send(persisted, captureProviderBlock);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void saveChunk(List captors) {
        SwitchableMetricsRecorder recorder = SwitchableMetricsRecorder.instance;
        long currentTime = System.nanoTime();

        try {
            int size = captors.size();
            // The size is recorded even for an empty list; size 0 gives an empty group map and an
            // empty transaction.
            recorder.setMetric("DataStore_chunkSize", size);

            Map groups = new LinkedHashMap();

            // Group the items by their concrete class
            for (Object item : captors) {
                Class key = ((Persisted) item).getClass();

                List list = (List) groups.get(key);
                if (list == null) {
                    list = new ArrayList();
                    // LinkedHashMap keeps classes in first-seen order; for example records a1, b1,
                    // a2 give A=[a1, a2] then B=[b1].
                    groups.put(key, list);
                }
                list.add(item);
            }

            Object database = this.database.getValue();
            Intrinsics.checkNotNullExpressionValue(database, "getValue(...)");
            Runnable transaction = new PersistedBatchTransaction(groups, this);
            ((SensorEngineDatabase) database).runInTransaction(transaction);
        } finally {
            // Elapsed nanoseconds are recorded in finally, so the metric is written even when
            // grouping or the transaction throws.
            recorder.setMetric("DataStore_saveChunk", System.nanoTime() - currentTime);
        }
    }
}

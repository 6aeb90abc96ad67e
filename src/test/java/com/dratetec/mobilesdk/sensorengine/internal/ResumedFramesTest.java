/*
 * Builds each continuation frame by hand with the state it would have kept, resumes it, and checks
 * the effect on its owner: an emitted value, a cleared database row, a saved metric or the table
 * groups scanned. Collaborators a path does not reach are replaced by proxies whose methods return
 * null. Emitted values are captured by lambdas that append to a local list. Four of the five
 * frames run under runBlocking; the groups frame is resumed directly, with a completion
 * continuation that records its result.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;

import app.network.StateProvider;
import app.sensor.BatchUploader;
import app.sensor.ChunkSerializer;
import app.sensor.CollectorSink;
import app.sensor.DataUploader;
import app.sensor.DurationAggregator;
import app.sensor.GsonHolder;
import app.sensor.MetricsCollector;
import app.sensor.ScopeProvider;
import app.sensor.SensorEmitter;
import app.sensor.SensorEngineInitializer;
import app.sensor.SessionInfo;
import app.sensor.TickerSource;
import app.sensor.TimedEventSink;
import app.sensor.UploadChunkAssembler;
import app.sensor.UploadClient;
import app.sensor.UploaderDatabaseAccessor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Resuming the engine's continuation frames re-enters their owners with what the frames kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResumedFramesTest {

    /**
     * Every method of the proxy returns null; a method with a primitive return type would throw
     * NullPointerException instead, so these proxies only fit collaborators whose methods are not
     * called that way.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    private static int eventRows(SensorEngineDatabase db) {
        // try-with-resources closes the cursor; COUNT(*) always yields exactly one row, so
        // moveToFirst is followed by reading column 0.
        try (Cursor c = db.query("SELECT COUNT(*) FROM EventData", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void configFrameEmitsAnEmptyConfig() throws Exception {
        List<Object> emitted = new ArrayList<>();
        // The first lambda is the emit function: it records each value and returns Unit, as a
        // finished suspend call would.
        CollectorSink sink = new CollectorSink((value, k) -> { emitted.add(value); return Unit.INSTANCE; },
                new SensorEngineInitializer(unused(StateProvider.class), () -> null, unused(ScopeProvider.class), new GsonHolder(new Gson())));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> new CollectorEmitContinuationSecond(sink).invokeSuspend(k));
        // Exactly one value must have been emitted, and it must be an empty map.
        assertEquals(Collections.singletonList(Collections.emptyMap()), emitted);
    }

    @Test
    public void sensorStateEmitsAnEmptyJsonConfig() throws Exception {
        List<Object> emitted = new ArrayList<>();
        SensorEmitter emitter = new SensorEmitter((value, k) -> { emitted.add(value); return Unit.INSTANCE; });

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> new SensorEmitState(emitter).invoke(k));
        // Unlike the config frame, this frame emits the string "{}" rather than a map.
        assertEquals(Collections.singletonList("{}"), emitted);
    }

    @Test
    public void batchFrameClearsTheBatchesLeft() throws Exception {
        // allowMainThreadQueries lets the DAO calls run on the test thread, where Room would
        // otherwise refuse them.
        SensorEngineDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SensorEngineDatabase.class)
                .allowMainThreadQueries().build();
        EventData row = new EventData("trip_start", new JsonObject(), 1L);
        // The id is set before the insert, so the batch refers to the same stored row.
        row.setId(7L);
        db.eventDao().insert(row);
        DataBatch batch = new DataBatch("EventData", Collections.singletonList(row));
        IteratorContinuation frame = new IteratorContinuation(new BatchUploader(() -> db), null, Collections.singletonList(batch).iterator(), null, 0);

        // Confirms the row is in place first, so the zero afterwards can only come from the
        // resumed frame.
        assertEquals(1, eventRows(db));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> frame.invoke(Unit.INSTANCE, k));
        assertEquals(0, eventRows(db)); // the uploaded row is cleared
        db.close();
    }

    @Test
    public void metricsFrameSavesTheValueItKept() throws Exception {
        MetricsCollector metrics = new MetricsCollector(unused(TickerSource.class), unused(TimedEventSink.class), unused(DurationAggregator.class));
        // The frame keeps the key "upload_ms" and the value 250; resuming it must save that value
        // under that key.
        MetricsSaveContinuation frame = new MetricsSaveContinuation(metrics, null, null, "upload_ms", 250L, null, 0);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> frame.invoke(Unit.INSTANCE, k));
        // The $drivewell suffix is the name under which an internal Kotlin member is reached from
        // Java.
        assertEquals(Collections.singletonList(250L), metrics.getCountsByKey$drivewell().get("upload_ms"));
    }

    @Test
    public void groupsFrameUploadsTheGroupsLeft() {
        List<TableGroup> scanned = new ArrayList<>();
        // uploadBatches returns Unit at once, so nothing suspends; flowForTable records each group
        // it is asked for and returns an empty flow, so no batches are read.
        UploaderDatabaseAccessor tables = new UploaderDatabaseAccessor() {
            @Override public Object uploadBatches(List<DataBatch> batches, Continuation<? super Unit> k) { return Unit.INSTANCE; }
            @Override public Flow flowForTable(TableGroup group) { scanned.add(group); return FlowKt.emptyFlow(); }
        };
        // The remaining collaborators are null-returning proxies, so the test expects the
        // empty-flow path never to need them.
        DataUploader uploader = new DataUploader(tables, unused(UploadChunkAssembler.class), unused(ChunkSerializer.class),
                unused(UploadClient.class), unused(SessionInfo.class), unused(StateProvider.class));
        TableGroup state = new TableGroup(10, Collections.singletonList("StateData"), true);
        TableGroup events = new TableGroup(10, Collections.singletonList("EventData"), false);
        // A one-slot array lets the anonymous continuation hand its result back to the test.
        Object[] outcome = new Object[1];
        UploadGroupsContinuation frame = new UploadGroupsContinuation(uploader, new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { outcome[0] = result; }
        });
        // The session and the iterator are the state the frame kept; the iterator holds both
        // groups still to upload.
        frame.setSession(new UploadSession("device-1", "driver-1", "agent"));
        frame.setIterator(Arrays.<Object>asList(state, events).iterator());

        // This is called directly, not under runBlocking: since no step suspends, the frame
        // completes inside this call, and outcome is already set on the next line.
        frame.resumeWith(Unit.INSTANCE);
        assertEquals(Unit.INSTANCE, outcome[0]);
        // Both groups were scanned, in the iterator's order.
        assertEquals(Arrays.asList(state, events), scanned);
    }
}

/*
 * Writes one recorded location into memory through the engine's recording opener, then registers
 * those bytes as the content Uri's input and has the engine's playback controller stream the
 * recording. A collector on its own thread subscribes to the engine's replayed-location flow
 * first. It completes a future with the first value, which must keep the recorded latitude and
 * carry a time moved forward from a minute ago.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;

import app.sensor.AppComponent;
import app.sensor.ConverterFlowSource;
import app.sensor.GlobalScopeHolder;
import app.sensor.PlaybackRecordDispatcher;
import app.sensor.PlaybackSourceFactory;
import app.sensor.RecordingSink;
import app.sensor.SensorPlaybackController;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A session recorded with RecordingWriter (as the engine's recording opener writes it) is read back by the engine's
 * playback controller (PlaybackReader) and fed into the engine's replayed location source, shifted to now.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingPlaybackTest {

    @Test
    public void recordedSessionPlaysBackThroughTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent engine = GlobalScopeHolder.sensorEngineComponent;
        // a content Uri backed by memory: the file Uri path needs java.io opened to Robolectric on JDK 17
        Uri uri = Uri.parse("content://recordings/session.json");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Writes to this Uri land in the byte buffer.
        shadowOf(app.getContentResolver()).registerOutputStream(uri, file);
        // One minute in the past, so a shift to the present can be measured.
        long recordedAt = System.currentTimeMillis() - 60_000;
        RecordingSink writer = new PlaybackSourceFactory(app.getContentResolver(), new Gson())
                .openRecording(uri, new RecordingHeader(recordedAt, SystemClock.elapsedRealtimeNanos()));
        writer.write(new RecordedData(recordedAt, new RecordedLocationData(15, 30, 4f, 90f, 51.5, -0.12, 15f, "gps",
                SystemClock.elapsedRealtimeNanos(), recordedAt, 3f, 1f, 1f, null)));
        // Closing finishes the recording before its bytes are taken.
        writer.close();
        // Only after writing does the Uri get an input stream, and it holds exactly the written
        // bytes.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file.toByteArray()));

        ConverterFlowSource replayedLocations = ((PlaybackRecordDispatcher) engine.cachedEngineProvider.get()).locationManager;
        CompletableFuture<Object> played = new CompletableFuture<>();
        // runBlocking blocks until collection ends, hence the separate thread; throwing
        // CancellationException after the first value stops the collection, and the catch then
        // calls complete again, which has no effect on a future that is already completed.
        new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> replayedLocations.flow.collect((value, k2) -> {
                    played.complete(value);
                    throw new CancellationException("played");
                }, (Continuation) k));
            } catch (Throwable t) {
                played.complete(t);
            }
        }).start();
        // Waits up to 100 × 20 ms, about 2 seconds, for the collector to subscribe, so the record
        // is not emitted before anyone listens; the loop gives up without failing.
        for (int i = 0; i < 100 && (Integer) replayedLocations.flow.getSubscriptionCount().getValue() == 0; i++) {
            Thread.sleep(20);
        }
        SensorPlaybackController playback = (SensorPlaybackController) engine.cachedServiceProvider3Case10.get();
        // Returns once the controller has streamed the whole recording.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> playback.streamRecords(uri, (Continuation) k));

        // Would throw ClassCastException if the collector had ended with an error instead of a
        // value.
        RecordedLocationData location = (RecordedLocationData) played.get(10, TimeUnit.SECONDS);
        assertEquals(51.5, location.getLatitude(), 1e-9);
        // recordedAt + 60 000 is the wall time when the test started, so any earlier time means
        // the record was not shifted.
        assertTrue("not shifted to now", location.getTime() >= recordedAt + 60_000);
    }
}

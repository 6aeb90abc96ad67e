/*
 * Drives the location flow end to end under Robolectric. It takes the LocationFlow from the app's
 * sensor engine component, observes it with LocationTupleConfiguration(511) and collects on a
 * background thread. Once a GPS location request is registered, it injects a fix through the
 * shadow LocationManager and checks the tuple's coordinates. The two threads share only a
 * CompletableFuture, which ends up holding either the first LocationTuple or the error that
 * stopped collection.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Background trip recording, location part: the location flow of the engine the app builds, observed with the
 * location criterion the driving states ask for, turns a fix from the platform location manager into a location tuple.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFlowTest {

    @Test
    public void drivingStateLocationFlowTurnsFixesIntoTuples() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location so the flow may request GPS updates from the location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationFlow locations = (LocationFlow) GlobalScopeHolder.sensorEngineComponent.scopedProviderCase9.get();
        Flow flow = locations.observeConfiguration(new LocationTupleConfiguration(511));
        CompletableFuture<Object> tuple = new CompletableFuture<>();
        // collect suspends until it is cancelled, so it runs on its own thread while this thread
        // drives the location manager.
        new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> flow.collect((value, k2) -> {
                    if (value instanceof LocationTuple) {
                        tuple.complete(value);
                        // Throwing CancellationException ends collect after the first tuple. The
                        // catch below then calls complete again, which has no effect because the
                        // future already holds the tuple.
                        throw new CancellationException("got one");
                    }
                    return kotlin.Unit.INSTANCE;
                }, (Continuation) k));
            } catch (Throwable t) {
                tuple.complete(t);
            }
        }).start();
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Waits up to 400 × 50 ms = 20 s for the flow to register a GPS request, because a
        // location simulated before that would reach no listener.
        for (int i = 0; i < 400 && shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(); i++) {
            Thread.sleep(50);
        }

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAltitude(30);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        for (int i = 0; i < 400 && !tuple.isDone(); i++) {
            // Idles the main looper each round so that callbacks posted to it run while the test
            // waits for the tuple.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // If collection failed, the future holds a Throwable, and the LocationTuple cast below
        // fails instead.
        Object got = tuple.get(1, TimeUnit.SECONDS);
        assertEquals(51.5, ((LocationTuple) got).getLatitude(), 1e-9);
        assertEquals(-0.12, ((LocationTuple) got).getLongitude(), 1e-9);
    }
}

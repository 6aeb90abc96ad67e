/*
 * Runs single fixes through LocationTupleMapper, the location flow step that turns an
 * AndroidLocation into a LocationTuple, and checks what the tuple keeps. A speed of 13.5 comes out
 * as Double 13.5, and a fix with no speed gives null. A fix counts as mock only after
 * setMock(true). A speedless tuple still reaches SensorFlow as exactly one addLocation call
 * through SensorFlowWrapper. Each tuple is made in its own runBlocking with a collector that
 * records what is emitted.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import com.talvario.sdk.sensorflowinterface.SensorFlow;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The location flow's tuple step keeps a device fix's speed when the fix has one, and leaves it out when not,
 * and marks a fix as mock only when its source reports one.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTupleSpeedTest {

    @Test
    public void aDeviceFixKeepsItsSpeed() throws Exception {
        RuntimeEnvironment.getApplication();
        LocationFlow locations = (LocationFlow) GlobalScopeHolder.sensorEngineComponent.scopedProviderCase9.get();
        Location moving = fix();
        // 13.5 is exactly representable as a float, so widening it to Double gives exactly 13.5
        // and the equals check holds.
        moving.setSpeed(13.5f);

        assertEquals(Double.valueOf(13.5), tuple(locations, moving).getSpeed());
        // fix() never calls setSpeed, so this tuple's speed is null rather than 0.
        assertNull(tuple(locations, fix()).getSpeed());
    }

    @Test
    public void aFixIsMockOnlyWhenItsSourceSaysSo() throws Exception {
        RuntimeEnvironment.getApplication();
        LocationFlow locations = (LocationFlow) GlobalScopeHolder.sensorEngineComponent.scopedProviderCase9.get();
        Location mocked = fix();
        mocked.setProvider(LocationManager.NETWORK_PROVIDER);
        mocked.setMock(true);

        assertFalse(tuple(locations, fix()).isMock());
        assertTrue(tuple(locations, mocked).isMock());
    }

    @Test
    public void aFixWithoutSpeedReachesTheSensorFlow() throws Exception {
        RuntimeEnvironment.getApplication();
        LocationFlow locations = (LocationFlow) GlobalScopeHolder.sensorEngineComponent.scopedProviderCase9.get();
        List<String> calls = new ArrayList<>();
        // The proxy records each SensorFlow method name and returns null, so the test sees which
        // calls onLocationData makes.
        SensorFlow sensorFlow = (SensorFlow) Proxy.newProxyInstance(SensorFlow.class.getClassLoader(),
                new Class<?>[]{SensorFlow.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });

        new SensorFlowWrapper(sensorFlow, null, null).onLocationData(tuple(locations, fix()));

        // Exactly one call, addLocation, must result, so a fix without speed is still forwarded as
        // a location.
        assertEquals(List.of("addLocation"), calls);
    }

    /**
     * Builds a GPS fix at 51.5, -0.12 with 4 m accuracy and current wall-clock and
     * elapsed-realtime times, with no speed and no mock flag. The tests change one field of this
     * baseline.
     */
    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The tuple the location flow makes of a fix (its kind-7 step, LocationTupleMapper). */
    private static LocationTuple tuple(LocationFlow locations, Location fix) throws Exception {
        List<Object> out = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> new LocationTupleMapper((value, k2) -> {
            out.add(value);
            return kotlin.Unit.INSTANCE;
        }, locations).emit(new AndroidLocation(fix), (Continuation) k));
        // Expects the mapper to emit one tuple for the location. get(0) throws if it emitted none.
        return (LocationTuple) out.get(0);
    }
}

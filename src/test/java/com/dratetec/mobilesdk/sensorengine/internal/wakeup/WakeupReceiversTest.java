/*
 * Sends broadcasts to the engine's wakeup receivers and reads the wakeup coordinator's count from
 * the replay cache of its state flow. A geofence event, a vehicle-entry activity transition and a
 * Bluetooth A2DP connection must each raise the count by one, in that order. A headset
 * disconnection must leave the count unchanged. A boot broadcast must move the geofence store's
 * status to Planting.
 */
package com.dratetec.mobilesdk.sensorengine.internal.wakeup;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.SystemClock;

import app.sensor.AppComponent;
import app.sensor.DeviceIdDataStoreImpl;
import app.sensor.GlobalScopeHolder;

import com.dratetec.mobilesdk.sensorengine.internal.GeofenceState;
import com.dratetec.mobilesdk.sensorengine.tminternal.EngineWork;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

/** The engine's wakeups: the broadcasts the platform and Play services deliver to its receivers. */
@RunWith(RobolectricTestRunner.class)
public class WakeupReceiversTest {
    private Application app;
    private AppComponent engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        engine = GlobalScopeHolder.sensorEngineComponent;
    }

    /** The wakeup coordinator's running count of wakeups. */
    private int wakeups() {
        // The replay cache holds the latest emitted value; an empty cache means nothing has been
        // emitted yet, which is read as zero.
        List<?> last = ((SharedFlow<?>) engine.getWakeupManager().getStateFlow()).getReplayCache();
        return last.isEmpty() ? 0 : (Integer) last.get(0);
    }

    private void deliver(Intent intent, int expectedWakeups) {
        app.sendBroadcast(intent);
        // waitFor idles the main looper, which delivers the broadcast, until the count equals the
        // expected value or the wait times out and the assertion fails.
        EngineWork.waitFor("wakeups " + expectedWakeups, () -> wakeups() == expectedWakeups);
    }

    @Test
    public void geofenceActivityAndBluetoothWakeTheEngine() throws Exception {
        // The starting count is read first, so each expected value is that count plus one per
        // wakeup delivered so far.
        int count = wakeups();
        // Play services fires the geofence PendingIntent at the receiver when the phone leaves the fence
        deliver(new Intent(app, WakeupGeofenceReceiver.class), ++count);

        Intent transition = new Intent(app, WakeupActivityReceiver.class);
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(new ActivityTransitionEvent(
                DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos())));
        // The transition result is serialized into the intent under the extra key Play services
        // uses for activity transition results.
        SafeParcelableSerializer.serializeToIntentExtra(result, transition, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        deliver(transition, ++count);

        // A connected state on an A2DP connection change must count as the third wakeup.
        deliver(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED), ++count);
    }

    @Test
    public void bluetoothDisconnectDoesNotWakeTheEngine() {
        int count = wakeups();
        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        // No change is awaited here, so the main looper is idled ten times to let the receiver act
        // before the count is compared.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, wakeups());
    }

    @Test
    public void bootReplantsTheGeofences() {
        // The lifecycle observer is cast to the class that exposes the geofence status flow.
        DeviceIdDataStoreImpl geofences = (DeviceIdDataStoreImpl) engine.getLifecycleObserver();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        EngineWork.waitFor("replanting", () -> geofences.status.getValue() == GeofenceState.Planting);
    }
}

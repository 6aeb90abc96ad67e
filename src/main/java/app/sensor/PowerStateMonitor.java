/*
 * Supplies activity updates by polling screen state at a caller-chosen interval; the polling flow
 * receives this monitor, with its power and keyguard managers, along with the interval.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.KeyguardManager;
import android.os.PowerManager;

import com.dratetec.mobilesdk.sensorengine.internal.ScreenStatePollingFlow;

public final class PowerStateMonitor implements ActivityUpdateSource {
    public final PowerManager powerManager;
    public final KeyguardManager keyguardManager;

    public PowerStateMonitor(PowerManager powerManager, KeyguardManager keyguardManager) {
        Intrinsics.checkNotNullParameter(powerManager, "powerManager");
        Intrinsics.checkNotNullParameter(keyguardManager, "keyguardManager");
        this.powerManager = powerManager;
        this.keyguardManager = keyguardManager;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeUpdates(long intervalMillis) {
        // One polling object is created per observeUpdates call and shared by every collection of
        // the returned cold flow, and each collection invokes its collect.
        ScreenStatePollingFlow pollingFlow = new ScreenStatePollingFlow(this, intervalMillis);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) pollingFlow::collect);
    }
}

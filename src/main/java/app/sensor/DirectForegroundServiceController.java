/*
 * Drives the recording foreground service through local broadcasts. setEnabled registers the
 * starter receiver the first time, tracked by the started flag, and then broadcasts the
 * start-foreground action. start logs, unregisters the receiver, clears the flag and pauses
 * serviceStarter. stop does nothing.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dratetec.mobilesdk.sensorengine.internal.service.RecordingServiceStarterReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.MapsKt;

public final class DirectForegroundServiceController implements ServiceControl {
    public final LocalBroadcastManager localBroadcastManager;
    public final RecordingServiceStarterReceiver receiver = new RecordingServiceStarterReceiver();
    public final SensorLifecycle serviceStarter;
    /**
     * This flag is true while the receiver is registered. getAndSet makes check-and-register
     * atomic, so only one concurrent caller registers.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public DirectForegroundServiceController(SensorLifecycle serviceStarter, LocalBroadcastManager localBroadcastManager) {
        Intrinsics.checkNotNullParameter(serviceStarter, "serviceStarter");
        Intrinsics.checkNotNullParameter(localBroadcastManager, "localBroadcastManager");
        this.serviceStarter = serviceStarter;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override // app.sensor.ServiceControl
    public final void setEnabled(boolean immediate) {
        SdkLogger.instance.logWarn(DirectForegroundServiceController.class.getSimpleName(), "Direct start foreground", MapsKt.emptyMap(), null);
        // the receiver is registered only once until the next stop
        if (!this.started.getAndSet(true)) {
            this.localBroadcastManager.registerReceiver(this.receiver, new IntentFilter("com.dratetec.mobilesdk.sensorengine.ACTION_START_FOREGROUND"));
        }
        // The action is sent on every call, so each setEnabled delivers it to the receiver again.
        this.localBroadcastManager.sendBroadcast(new Intent("com.dratetec.mobilesdk.sensorengine.ACTION_START_FOREGROUND"));
    }

    @Override // app.sensor.ServiceControl
    public final void start() {
        SdkLogger.instance.logWarn(DirectForegroundServiceController.class.getSimpleName(), "Direct stop foreground", MapsKt.emptyMap(), null);
        this.localBroadcastManager.unregisterReceiver(this.receiver);
        // Clearing the flag after unregistering lets the next setEnabled register the receiver
        // again.
        this.started.set(false);
        this.serviceStarter.pause();
    }

    @Override // app.sensor.ServiceControl
    public final void stop() {
    }
}

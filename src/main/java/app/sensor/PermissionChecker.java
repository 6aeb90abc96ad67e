package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dratetec.mobilesdk.sensorengine.internal.BluetoothConnectivityLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PermissionChecker implements StartupCheck {
    public final ScopeProvider dispatcherProvider;
    public final app.network.StateProvider sdkConfiguration;
    public final RecordingManager recordingManager;
    public final Context context;
    public final PackageManager packageManager;

    public PermissionChecker(ScopeProvider dispatcherProvider, app.network.StateProvider sdkConfiguration,
            RecordingManager recordingManager, Context context, PackageManager packageManager) {
        Intrinsics.checkNotNull(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNull(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNull(recordingManager, "recordingManager");
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(packageManager, "packageManager");
        this.dispatcherProvider = dispatcherProvider;
        this.sdkConfiguration = sdkConfiguration;
        this.recordingManager = recordingManager;
        this.context = context;
        this.packageManager = packageManager;
    }

    @Override
    public final Object run(Continuation continuation) {
        // The Bluetooth wake-up receiver control runs on the provider's dispatcher; the suspension marker is
        // returned unchanged so the caller resumes through the continuation.
        Object result = kotlinx.coroutines.BuildersKt.withContext(dispatcherProvider.defaultScope(), new BluetoothConnectivityLambda(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Turns the Bluetooth connectivity wake-up receiver on or off (its component state), without
     * killing the app; run collects the wanted state and calls this on every change.
     */
    public final void enableBluetoothConnectivityReceiver(boolean enabled) {
        android.content.ComponentName component = new android.content.ComponentName(this.context, com.dratetec.mobilesdk.sensorengine.internal.wakeup.WakeupBluetoothConnectivityReceiver.class);
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        this.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}

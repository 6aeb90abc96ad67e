package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dratetec.mobilesdk.sensorengine.internal.PermissionStartBlock;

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
        // The permission check runs on the provider's dispatcher; the suspension marker is
        // returned unchanged so the caller resumes through the continuation.
        Object result = kotlinx.coroutines.BuildersKt.withContext(dispatcherProvider.defaultScope(), new PermissionStartBlock(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}

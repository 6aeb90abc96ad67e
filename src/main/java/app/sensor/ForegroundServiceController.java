/*
 * Gates requests to start foreground work. On API 31 and later a request passes to the wrapped
 * ServiceControl only when the app is in the foreground or running a foreground service, or the
 * power checker's count is exactly 1; otherwise the activity transition is started and the
 * geofence stopped instead. Every call logs a warning with its inputs. stop() reverses that
 * alternative branch, and start() runs the wrapped start followed by stop().
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.AppImportance;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ForegroundServiceController implements ServiceControl {
    public final BuildInfo buildMaster;
    public final AppImportanceProvider appImportanceInfo;
    public final CountProvider powerChecker;
    public final ActivityTransitionController instantActivityTransition;
    public final ServiceLifecycle instantGeofence;
    public final ServiceControl unsafeServiceManager;

    public ForegroundServiceController(@NotNull BuildInfo buildMaster, @NotNull AppImportanceProvider appImportanceInfo, @NotNull CountProvider powerChecker, @NotNull ActivityTransitionController instantActivityTransition, @NotNull ServiceLifecycle instantGeofence, @NotNull ServiceControl unsafeServiceManager) {
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(appImportanceInfo, "appImportanceInfo");
        Intrinsics.checkNotNullParameter(powerChecker, "powerChecker");
        Intrinsics.checkNotNullParameter(instantActivityTransition, "instantActivityTransition");
        Intrinsics.checkNotNullParameter(instantGeofence, "instantGeofence");
        Intrinsics.checkNotNullParameter(unsafeServiceManager, "unsafeServiceManager");
        this.buildMaster = buildMaster;
        this.appImportanceInfo = appImportanceInfo;
        this.powerChecker = powerChecker;
        this.instantActivityTransition = instantActivityTransition;
        this.instantGeofence = instantGeofence;
        this.unsafeServiceManager = unsafeServiceManager;
    }

    @Override // app.sensor.ServiceControl
    public final void setEnabled(boolean immediate) {
        boolean safeToStart;
        if (this.buildMaster.isApi31OrLater()) {
            AppImportance engine = this.appImportanceInfo.getAppImportance();
            Intrinsics.checkNotNullParameter(engine, "<this>");
            // Example: importance FOREGROUND_SERVICE gives true at once; any other importance
            // gives true with a count of 1 and false with a count of 0.
            safeToStart = kotlin.collections.SetsKt.setOf(new AppImportance[]{AppImportance.FOREGROUND, AppImportance.FOREGROUND_SERVICE}).contains(engine) || this.powerChecker.getCount() == 1;
        } else {
            // Before API 31 no check is made and every request passes through.
            safeToStart = true;
        }
        Map perflogParams = MapsKt.mapOf(new Pair[]{new Pair<>("immediate", String.valueOf(immediate)), new Pair<>("safeToStart", String.valueOf(safeToStart))});
        SdkLogger.instance.logWarn(ForegroundServiceController.class.getSimpleName(), "Safe start foreground", perflogParams, null);
        // Either flag being true sends the request on, so immediate bypasses the importance check.
        if (immediate | safeToStart) {
            this.unsafeServiceManager.setEnabled(false);
        } else {
            // When the start is neither immediate nor safe, the wrapped manager is not touched;
            // the activity transition starts and the geofence stops instead.
            this.instantActivityTransition.start();
            this.instantGeofence.stop();
        }
    }

    @Override // app.sensor.ServiceControl
    public final void start() {
        Map perflogParams = MapsKt.emptyMap();
        SdkLogger.instance.logWarn(ForegroundServiceController.class.getSimpleName(), "Safe stop foreground", perflogParams, null);
        // The wrapped start runs first, then stop() runs all of its steps, including stopping the
        // wrapped manager.
        this.unsafeServiceManager.start();
        stop();
    }

    @Override // app.sensor.ServiceControl
    public final void stop() {
        Map perflogParams = MapsKt.emptyMap();
        SdkLogger.instance.logWarn(ForegroundServiceController.class.getSimpleName(), "Safe cancel pending foreground start", perflogParams, null);
        // Also undoes the alternative branch of setEnabled: the activity transition is stopped and
        // the geofence started again.
        this.unsafeServiceManager.stop();
        this.instantActivityTransition.stop();
        this.instantGeofence.start();
    }
}

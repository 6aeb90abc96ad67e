/*
 * Wraps another SensorSettingsSource. Each of the three observe methods takes the delegate's flow
 * for the same argument and adds an onStart action, a fresh lambda given this object so it can use
 * buildMaster and permissionWatcher. onStart runs once per collection, so every new collector
 * repeats the action before the delegate's flow starts.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.PermissionAwareEnabledMapper;
import com.dratetec.mobilesdk.sensorengine.internal.PermissionAwareIntervalMapper;
import com.dratetec.mobilesdk.sensorengine.internal.ActivityPermissionRequester;

import kotlinx.coroutines.flow.Flow;

/**
 * Decorates sensor settings so each flow waits for the activity-recognition permission before its
 * first value; the values themselves pass unchanged.
 */
public final class PermissionAwareFlowSource implements SensorSettingsSource {
    public final BuildInfo buildMaster;
    public final SensorSettingsSource delegate;
    public final StringListProcessor permissionWatcher;

    public PermissionAwareFlowSource(SensorSettingsSource sensorSettingsSource, BuildInfo buildMaster, StringListProcessor stringListProcessor) {
        Intrinsics.checkNotNullParameter(sensorSettingsSource, "delegate");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(stringListProcessor, "permissionWatcher");
        this.delegate = sensorSettingsSource;
        this.buildMaster = buildMaster;
        this.permissionWatcher = stringListProcessor;
    }

    @Override // app.sensor.SensorSettingsSource
    public final Flow observeDelayMillis(long intervalMs) {
        // The delegate supplies the delay values; the onStart action waits for the permission
        // first.
        Flow flow = this.delegate.observeDelayMillis(intervalMs);
        ActivityPermissionRequester activityPermissionRequester = new ActivityPermissionRequester(this, null);
        // Anything the action emits reaches the collector ahead of the delegate's values. If the
        // action throws, the delegate's flow is never collected.
        return kotlinx.coroutines.flow.FlowKt.onStart(flow, activityPermissionRequester);
    }

    @Override // app.sensor.SensorSettingsSource
    public final Flow observeEnabled(boolean enabled) {
        // The enabled argument is forwarded unchanged, so the delegate decides the flag's values.
        Flow flow = this.delegate.observeEnabled(enabled);
        PermissionAwareEnabledMapper permissionAwareEnabledMapper = new PermissionAwareEnabledMapper(this, null);
        // The enabled flag likewise waits for the permission first.
        return kotlinx.coroutines.flow.FlowKt.onStart(flow, permissionAwareEnabledMapper);
    }

    @Override // app.sensor.SensorSettingsSource
    public final Flow observeIntervalMillis(long intervalMs) {
        Flow flow = this.delegate.observeIntervalMillis(intervalMs);
        PermissionAwareIntervalMapper permissionAwareIntervalMapper = new PermissionAwareIntervalMapper(this, null);
        // Same order as above: the action runs first, then the delegate's intervals follow for the
        // same intervalMs.
        return kotlinx.coroutines.flow.FlowKt.onStart(flow, permissionAwareIntervalMapper);
    }
}

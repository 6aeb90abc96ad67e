/*
 * Supplies, for a given long value, a flow built from an audio manager, an optional Bluetooth
 * adapter, a permission predicate and build information. All four are kept in public final fields
 * so the flow body can read them.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;

import com.dratetec.mobilesdk.sensorengine.internal.AudioStateMonitor;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioRouteFlowSource implements LongFlowSource {
    public final AudioManager audioManager;

    /**
     * May be null; the constructor checks the other three arguments but not this one.
     */
    public final BluetoothAdapter bluetoothAdapter;

    public final StringPredicate permissionChecker;

    public final BuildInfo buildMaster;

    public AudioRouteFlowSource(@NotNull AudioManager audioManager, @Nullable BluetoothAdapter bluetoothAdapter, @NotNull StringPredicate permissionChecker, @NotNull BuildInfo buildMaster) {
        Intrinsics.checkNotNullParameter(audioManager, "audioManager");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.audioManager = audioManager;
        this.bluetoothAdapter = bluetoothAdapter;
        this.permissionChecker = permissionChecker;
        this.buildMaster = buildMaster;
    }

    @Override // app.sensor.LongFlowSource
    @NotNull
    public final Flow flowFor(long value) {
        // flow { } builds a cold flow, so each collector starts its own AudioStateMonitor run with
        // this source and the given value.
        return kotlinx.coroutines.flow.FlowKt.flow(new AudioStateMonitor(this, value, null));
    }
}

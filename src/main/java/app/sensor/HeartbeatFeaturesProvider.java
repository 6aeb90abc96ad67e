/*
 * Reports which on-phone features are active for a heartbeat by reading three settings at call
 * time and encoding each as an integer.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

public final class HeartbeatFeaturesProvider implements HeartbeatFeaturesSource {

    public final CrashDetectionEnabledSource crashDetectionEnabler;
    public final CollectionState etStateProvider;
    public final FlowSupplier hardBrakeAlertSetting;

    public HeartbeatFeaturesProvider(CrashDetectionEnabledSource crashEnabler, CollectionState etEnabler, FlowSupplier hardBrakeAlertSetting) {
        Intrinsics.checkNotNullParameter(crashEnabler, "crashDetectionEnabler");
        Intrinsics.checkNotNullParameter(etEnabler, "etStateProvider");
        Intrinsics.checkNotNullParameter(hardBrakeAlertSetting, "hardBrakeAlertSetting");
        this.crashDetectionEnabler = crashEnabler;
        this.etStateProvider = etEnabler;
        this.hardBrakeAlertSetting = hardBrakeAlertSetting;
    }

    @Override
    public final HeartbeatData.HeartbeatOnPhoneFeatures getFeatures() {
        // -1 stays when the hard-brake setting has no value yet, so the heartbeat can tell unknown
        // apart from off (0) and on (1).
        int hardBrakeState = -1;
        // The crash flow's current value is cast and unboxed, so it must hold a non-null Boolean
        // or this line throws.
        boolean isEnabled = ((Boolean)this.crashDetectionEnabler.flow().getValue()).booleanValue();
        int isCollecting = this.etStateProvider.getState();
        Boolean hardBrakeSetting = (Boolean) this.hardBrakeAlertSetting.getFlow().getValue();
        if (hardBrakeSetting != null)
            hardBrakeState = hardBrakeSetting.booleanValue() ? 1 : 0;
        // Example: crash detection on, collection state 2 and hard-brake setting null give
        // features (1, 2, -1); the collection state passes through unchanged.
        return new HeartbeatData.HeartbeatOnPhoneFeatures(isEnabled ? 1 : 0, isCollecting, hardBrakeState);
    }
}

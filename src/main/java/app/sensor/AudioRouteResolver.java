/*
 * Picks a label for the current audio route from three checks in a fixed order: Bluetooth
 * readiness first, then the headphone jack, then the build and permission test.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class AudioRouteResolver implements AudioRouteTypes {
    public final ReadinessCheck bluetoothHeadsetAudio;
    public final Enablement headphoneJackAudio;
    public final BuildInfo buildMaster;
    public final StringPredicate permissionChecker;

    public AudioRouteResolver(ReadinessCheck bluetoothHeadsetAudio, Enablement headphoneJackAudio, BuildInfo buildMaster, StringPredicate permissionChecker) {
        Intrinsics.checkNotNullParameter(bluetoothHeadsetAudio, "bluetoothHeadsetAudio");
        Intrinsics.checkNotNullParameter(headphoneJackAudio, "headphoneJackAudio");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        this.bluetoothHeadsetAudio = bluetoothHeadsetAudio;
        this.headphoneJackAudio = headphoneJackAudio;
        this.buildMaster = buildMaster;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final String getRouteName() {
        // Example: with Bluetooth not ready, the jack disabled, API 31 or later and
        // BLUETOOTH_CONNECT not accepted, the result is UNKNOWN. Below API 31 the permission is
        // never checked, and the result is DEFAULT.
        return this.bluetoothHeadsetAudio.isReady() ? "BT_ACL" : this.headphoneJackAudio.isEnabled() ? "JACK" : (this.buildMaster.isApi31OrLater() && !this.permissionChecker.accepts("android.permission.BLUETOOTH_CONNECT")) ? "UNKNOWN" : "DEFAULT";
    }
}

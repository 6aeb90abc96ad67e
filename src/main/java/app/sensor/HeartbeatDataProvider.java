/*
 * Builds a heartbeat snapshot of device state on request. createHeartbeat polls each injected
 * checker once: notifications, Wi-Fi, location provider, battery, permissions and GPS state. It
 * turns yes/no answers into 1 or 0 codes and passes them, with time, build and feature data, into
 * one HeartbeatData. Nothing is cached between calls, so each heartbeat reflects the state at the
 * moment of that call.
 */
package app.sensor;

import android.location.LocationManager;
import android.os.Build;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;
import com.dratetec.mobilesdk.sensorengine.internal.GpsState;
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatDataProvider implements HeartbeatFactory {
    public final BatteryInfo batteryInfo;
    public final BuildInfo buildMaster;
    public final StringPredicate permissionChecker;
    public final GpsStateProvider gpsStateProvider;
    public final HeartbeatAdditionalInfoProvider heartbeatAdditionalInfoProvider;
    public final HeartbeatFeaturesSource heartbeatOnPhoneFeaturesProvider;
    public final LocationManager locationManager;
    public final AvailabilityCheck notificationChecker;
    public final SystemClockTimeProvider timeProvider;
    public final EnabledCheck wifiInfo;
    public final DeviceInfoProvider versionInfo;

    public HeartbeatDataProvider(SystemClockTimeProvider timeProvider, StringPredicate permissionChecker, LocationManager locationManager, GpsStateProvider gpsStateProvider, BuildInfo buildMaster, AvailabilityCheck notificationChecker, HeartbeatFeaturesSource heartbeatOnPhoneFeaturesProvider, HeartbeatAdditionalInfoProvider heartbeatAdditionalInfoProvider, DeviceInfoProvider versionInfo, BatteryInfo batteryInfo, EnabledCheck wifiInfo) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(gpsStateProvider, "gpsStateProvider");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(notificationChecker, "notificationChecker");
        Intrinsics.checkNotNullParameter(heartbeatOnPhoneFeaturesProvider, "heartbeatOnPhoneFeaturesProvider");
        Intrinsics.checkNotNullParameter(heartbeatAdditionalInfoProvider, "heartbeatAdditionalInfoProvider");
        Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        Intrinsics.checkNotNullParameter(wifiInfo, "wifiInfo");
        this.timeProvider = timeProvider;
        this.permissionChecker = permissionChecker;
        this.locationManager = locationManager;
        this.gpsStateProvider = gpsStateProvider;
        this.buildMaster = buildMaster;
        this.notificationChecker = notificationChecker;
        this.heartbeatOnPhoneFeaturesProvider = heartbeatOnPhoneFeaturesProvider;
        this.heartbeatAdditionalInfoProvider = heartbeatAdditionalInfoProvider;
        this.versionInfo = versionInfo;
        this.batteryInfo = batteryInfo;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public final HeartbeatData createHeartbeat(HeartbeatReason heartbeatReason, SensorFlowState sensorFlowState, String detail) {
        Intrinsics.checkNotNullParameter(heartbeatReason, "heartbeatReason");
        AvailabilityCheck availabilityCheckerInterface = this.notificationChecker;
        // Each boolean check becomes 1 or 0, so every flag fits the integer fields of
        // HeartbeatData.
        int notificationsEnabled = availabilityCheckerInterface.isAvailable() ? 1 : 0;
        boolean wifiEnabled = this.wifiInfo.isEnabled();
        int gpsStateCode = 1;
        // Network location counts as on only when Wi-Fi is enabled as well as the network
        // provider. With Wi-Fi off the result is 0 even if the provider is on, and the provider is
        // not queried at all.
        int networkLocationEnabled = (wifiEnabled && this.locationManager.isProviderEnabled("network")) ? 1 : 0;
        SystemClockTimeProvider timeProviderInterface = this.timeProvider;
        // Read once, so that the seconds value and the time-zone offset below describe the same
        // instant.
        long currentMillis = timeProviderInterface.currentTimeMillis();
        String manufacturer = this.versionInfo.getManufacturer();
        BatteryInfo batteryInfoProvider = this.batteryInfo;
        float batteryLevel = batteryInfoProvider.getBatteryLevel();
        int lowPower = batteryInfoProvider.isLowPower() ? 1 : 0;
        BuildInfo buildInfo = this.buildMaster;
        // From API 29 the activity recognition permission is a platform permission; on earlier
        // levels the Google Play services permission name is checked instead.
        String activityPermission = buildInfo.isApi29OrLater() ? "android.permission.ACTIVITY_RECOGNITION" : "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
        StringPredicate permissionCheckerInterface = this.permissionChecker;
        int activityRecognitionGranted = permissionCheckerInterface.accepts(activityPermission) ? 1 : 0;
        // -1 when the platform has no BLUETOOTH_CONNECT permission
        int bluetoothConnectGranted = buildInfo.isApi31OrLater() ? (permissionCheckerInterface.accepts("android.permission.BLUETOOTH_CONNECT") ? 1 : 0) : -1;
        // gpsStateCode starts at 1, so ordinal 1 keeps that value through its empty case, and
        // ordinals 0, 2 and 3 map to the same numbers. Any other ordinal throws
        // NoWhenBranchMatchedException instead of sending an unknown code.
        GpsState gpsState = this.gpsStateProvider.getGpsState();
        switch (gpsState.ordinal()) {
            case 0:
                gpsStateCode = 0;
                break;
            case 1:
                break;
            case 2:
                gpsStateCode = 2;
                break;
            case 3:
                gpsStateCode = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Phone state and SMS permissions are checked by name on every API level, unlike Bluetooth
        // connect.
        int phoneStateGranted = permissionCheckerInterface.accepts("android.permission.READ_PHONE_STATE") ? 1 : 0;
        int smsGranted = permissionCheckerInterface.accepts("android.permission.READ_SMS") ? 1 : 0;
        String reasonName = heartbeatReason.name();
        // Truncates toward zero; for example, 12,999 ms becomes 12 s.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(currentMillis);
        int offset = timeProviderInterface.timeZoneOffset(currentMillis);
        // A null detail is sent as the text UNKNOWN, so this field is never null.
        String detailOrUnknown = detail == null ? "UNKNOWN" : detail;
        HeartbeatData.HeartbeatAdditionalInfo additionalInfo = this.heartbeatAdditionalInfoProvider.getAdditionalInfo();
        String release = buildInfo.getRelease();
        HeartbeatData.HeartbeatOnPhoneFeatures features = this.heartbeatOnPhoneFeaturesProvider.getFeatures();
        // The literal -1, 0 and null arguments are the same in every heartbeat and come from no
        // provider. Build.MODEL is read straight from the platform rather than through
        // buildMaster.
        return new HeartbeatData(manufacturer, -1, batteryLevel, reasonName, lowPower, -1, 0, activityRecognitionGranted, bluetoothConnectGranted, gpsStateCode, notificationsEnabled, phoneStateGranted, smsGranted, networkLocationEnabled, -1, "6.1.0", seconds, offset, detailOrUnknown, "6.1.0", features, null, null, null, release, Build.MODEL, "ANDROID", additionalInfo, 0L);
    }
}

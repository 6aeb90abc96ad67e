/*
 * Holds one status snapshot of the host app and device as an immutable value: versions, battery
 * and power flags, permission and push settings, tracking state and device identity. Gson maps
 * each field to a snake_case JSON key through its @SerializedName annotation. Two nested immutable
 * types, HeartbeatOnPhoneFeatures and HeartbeatAdditionalInfo, are written as nested JSON objects
 * under their own keys. The constructor rejects null for most reference arguments and leaves the
 * three push-notification strings nullable. equals, hashCode and toString each walk every field in
 * constructor-argument order, including the transient id that Gson leaves out of the JSON.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;



import java.util.Map;


/**
 * Every field is final and set once in the constructor, and there are no setters, so a changed
 * value means building a new instance. Most flags are ints rather than booleans, so the JSON
 * carries numbers, and this class places no range check on them.
 */
public final class HeartbeatData extends BaseData {
    @SerializedName("app_version")
    private final String appVersion;

    @SerializedName("additional_info")
    private final HeartbeatAdditionalInfo additionalInfo;

    /**
     * The JSON key for this field is "bar", not the field name; keep that string when renaming the
     * field.
     */
    @SerializedName("bar")
    private final int backgroundRefresh;

    /**
     * The only float field. equals compares it with Float.compare, so two NaN values count as
     * equal while 0.0f and -0.0f do not.
     */
    @SerializedName("battery_level")
    private final float batteryLevel;

    @SerializedName("device_model")
    private final String deviceModel;

    @SerializedName("device_type")
    private final String deviceType;

    @SerializedName("reason")
    private final String heartbeatReason;

    /**
     * Marked transient, so Gson neither writes nor reads it. It still takes part in equals,
     * hashCode and toString, so two heartbeats with identical JSON but different ids are unequal.
     */
    private transient final long id;

    @SerializedName("powered")
    private final int isPowered;

    @SerializedName("low_power_mode")
    private final int lowPowerMode;

    @SerializedName("on_phone_features")
    private final HeartbeatOnPhoneFeatures onPhoneFeatures;

    @SerializedName("os_version")
    private final String osVersion;

    @SerializedName("activity_perm")
    private final int permissionActivity;

    @SerializedName("app_usage_perm")
    private final int permissionAppUsage;

    @SerializedName("bluetooth_perm")
    private final int permissionBluetooth;

    /**
     * The GPS and Wi-Fi permission fields use the keys gps_loc and wifi_loc, not the _perm suffix
     * that the other permission keys share.
     */
    @SerializedName("gps_loc")
    private final int permissionGps;

    @SerializedName("user_notify")
    private final int permissionNotify;

    @SerializedName("phone_call_perm")
    private final int permissionPhone;

    @SerializedName("sms_perm")
    private final int permissionSms;

    @SerializedName("wifi_loc")
    private final int permissionWifi;

    /**
     * pushNotificationConfigId, pushNotificationId and pushNotificationName are the only String
     * fields the constructor does not null-check, so each may be null. hashCode maps a null one to
     * 0, and toString prints it as "null".
     */
    @SerializedName("push_notification_config_id")
    private final String pushNotificationConfigId;

    @SerializedName("push_id")
    private final String pushNotificationId;

    @SerializedName("push_name")
    private final String pushNotificationName;

    @SerializedName("push_enabled")
    private final int pushEnabled;

    @SerializedName("sdk_version")
    private final String sdkVersion;

    /**
     * Written under time_unix_epoch; the class stores whatever long it is given and does no
     * conversion of its own.
     */
    @SerializedName("time_unix_epoch")
    private final long timestamp;

    @SerializedName("time_zone")
    private final int timeZone;

    @SerializedName("tracking_state")
    private final String trackingState;

    /**
     * The field named version is written under tracking_config_version and is separate from
     * appVersion, sdkVersion and osVersion.
     */
    @SerializedName("tracking_config_version")
    private final String version;

    /**
     * Immutable group of extra settings that is serialized as the nested additional_info object.
     * Its equals and hashCode cover all ten fields, so HeartbeatData equality depends on every one
     * of them.
     */
    public static final class HeartbeatAdditionalInfo {
        @SerializedName("battery_optimization_disabled")
        private final int batteryOptimizationDisabled;

        @SerializedName("ext_drive_detector")
        private final int externalDriveDetector;

        @SerializedName("fe_java_sensor_collection")
        private final int feJavaSensorCollection;

        @SerializedName("location_accuracy")
        private final int locationAccuracy;
        @SerializedName("pipeline_config")
        private final String pipelineConfig;
        @SerializedName("sdk_mode")
        private final String sdkMode;
        /**
         * Nullable: the constructor does not check it, and hashCode has an explicit null branch
         * for it.
         */
        @SerializedName("sensorflow_config_sha256")
        private final String sensorflowConfigSha256;
        @SerializedName("standby_state")
        private final int standbyState;
        /**
         * Stored as the very map reference passed to the constructor, so later changes the caller
         * makes to that map show up here and in equals, hashCode and toString.
         */
        @SerializedName("versions")
        private final Map<String, String> versions;

        /**
         * The argument order differs from the field declaration order, and several adjacent
         * arguments are ints, so swapped arguments still compile; match each position by name.
         * Only sdkMode and pipelineConfig are null-checked through the Kotlin runtime, which
         * throws before any field is assigned.
         */
        public HeartbeatAdditionalInfo(int batteryOptimizationDisabled, int isAutoRevokeWhitelisted, String sdkMode, int standbyState, int locationAccuracy, Map versions, String pipelineConfig, int feJavaSensorCollection, int externalDriveDetector, String sensorflowConfigSha256) {
            Intrinsics.checkNotNullParameter(sdkMode, "sdkMode");
            Intrinsics.checkNotNullParameter(pipelineConfig, "pipelineConfig");
            this.batteryOptimizationDisabled = batteryOptimizationDisabled;
            this.isAutoRevokeWhitelisted = isAutoRevokeWhitelisted;
            this.sdkMode = sdkMode;
            this.standbyState = standbyState;
            this.locationAccuracy = locationAccuracy;
            this.versions = versions;
            this.pipelineConfig = pipelineConfig;
            this.feJavaSensorCollection = feJavaSensorCollection;
            this.externalDriveDetector = externalDriveDetector;
            this.sensorflowConfigSha256 = sensorflowConfigSha256;
        }

        public final int getBatteryOptimizationDisabled() {
            return this.batteryOptimizationDisabled;
        }

        public final int getExternalDriveDetector() {
            return this.externalDriveDetector;
        }

        public final int getFeJavaSensorCollection() {
            return this.feJavaSensorCollection;
        }

        public final int getLocationAccuracy() {
            return this.locationAccuracy;
        }

        public final String getPipelineConfig() {
            return this.pipelineConfig;
        }

        public final String getSdkMode() {
            return this.sdkMode;
        }

        public final String getSensorflowConfigSha256() {
            return this.sensorflowConfigSha256;
        }

        public final int getStandbyState() {
            return this.standbyState;
        }

        public final Map getVersions() {
            return this.versions;
        }

        /**
         * Declared below the getters but assigned in the constructor like every other field; its
         * JSON key is auto_perm_removal.
         */
        @SerializedName("auto_perm_removal")
        private final int isAutoRevokeWhitelisted;

        @Override
        public final int hashCode() {
            // Folds the fields in the same order equals checks them, as hash = hash * 31 +
            // fieldHash, with int overflow wrapping silently. For an int, Objects.hashCode returns
            // the value itself. For example, batteryOptimizationDisabled 1 and
            // isAutoRevokeWhitelisted 0 give (1 * 31 + 0) * 31 = 961 before sdkMode's hash is
            // added.
            int hash = Integer.hashCode(this.batteryOptimizationDisabled) * 31;
            hash = ((((hash) + java.util.Objects.hashCode(this.isAutoRevokeWhitelisted)) * 31) + java.util.Objects.hashCode(this.sdkMode)) * 31;
            hash = ((hash) + java.util.Objects.hashCode(this.standbyState)) * 31;
            hash = ((hash) + java.util.Objects.hashCode(this.locationAccuracy)) * 31;
            // Map.hashCode is the sum of its entry hashes, so two maps with the same entries
            // contribute the same value whatever Map implementation holds them.
            hash = (((this.versions.hashCode() + hash) * 31) + java.util.Objects.hashCode(this.pipelineConfig)) * 31;
            hash = ((hash) + java.util.Objects.hashCode(this.feJavaSensorCollection)) * 31;
            hash = ((hash) + java.util.Objects.hashCode(this.externalDriveDetector)) * 31;
            String configSha = this.sensorflowConfigSha256;
            // Only sensorflowConfigSha256 gets a null branch here, adding 0 when it is null.
            return hash + (configSha == null ? 0 : configSha.hashCode());
        }

        @Override
        public final String toString() {
            // Lists every field in constructor-argument order. Meant for logs and debugging; it is
            // separate from the Gson JSON form.
            return new StringBuilder("HeartbeatAdditionalInfo(batteryOptimizationDisabled=").append(this.batteryOptimizationDisabled).append(", isAutoRevokeWhitelisted=").append(this.isAutoRevokeWhitelisted).append(", sdkMode=").append(this.sdkMode).append(", standbyState=").append(this.standbyState).append(", locationAccuracy=").append(this.locationAccuracy).append(", versions=").append(this.versions).append(", pipelineConfig=").append(this.pipelineConfig).append(", feJavaSensorCollection=").append(this.feJavaSensorCollection).append(", externalDriveDetector=").append(this.externalDriveDetector).append(", sensorflowConfigSha256=").append(this.sensorflowConfigSha256).append(')').toString();
        }

        public final int getIsAutoRevokeWhitelisted() {
            return this.isAutoRevokeWhitelisted;
        }

        @Override
        public final boolean equals(Object other) {
            // ints are compared with !=, and references with Intrinsics.areEqual, which treats two
            // nulls as equal and otherwise calls equals. The versions maps therefore match when
            // they hold the same entries.
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeartbeatAdditionalInfo)) {
                return false;
            }
            HeartbeatAdditionalInfo heartbeatAdditionalInfo = (HeartbeatAdditionalInfo) other;
            if (this.batteryOptimizationDisabled != heartbeatAdditionalInfo.batteryOptimizationDisabled) {
                return false;
            }
            if (this.isAutoRevokeWhitelisted != heartbeatAdditionalInfo.isAutoRevokeWhitelisted) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sdkMode, heartbeatAdditionalInfo.sdkMode)) {
                return false;
            }
            if (this.standbyState != heartbeatAdditionalInfo.standbyState) {
                return false;
            }
            if (this.locationAccuracy != heartbeatAdditionalInfo.locationAccuracy) {
                return false;
            }
            if (!Intrinsics.areEqual(this.versions, heartbeatAdditionalInfo.versions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pipelineConfig, heartbeatAdditionalInfo.pipelineConfig)) {
                return false;
            }
            if (this.feJavaSensorCollection != heartbeatAdditionalInfo.feJavaSensorCollection) {
                return false;
            }
            if (this.externalDriveDetector != heartbeatAdditionalInfo.externalDriveDetector) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sensorflowConfigSha256, heartbeatAdditionalInfo.sensorflowConfigSha256)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Immutable group of three int feature flags that is serialized as the nested
     * on_phone_features object.
     */
    public static final class HeartbeatOnPhoneFeatures {
        /**
         * The field crashDetectionEnabled is written under the key gps_crash_enabled.
         */
        @SerializedName("gps_crash_enabled")
        private final int crashDetectionEnabled;

        @SerializedName("enhanced_trip_data_enabled")
        private final int enhancedTripDataEnabled;

        @SerializedName("hard_brake_alert_enabled")
        private final int hardBrakeAlertEnabled;

        public HeartbeatOnPhoneFeatures(int crashDetectionEnabled, int enhancedTripDataEnabled, int hardBrakeAlertEnabled) {
            this.crashDetectionEnabled = crashDetectionEnabled;
            this.enhancedTripDataEnabled = enhancedTripDataEnabled;
            this.hardBrakeAlertEnabled = hardBrakeAlertEnabled;
        }

        public final int getCrashDetectionEnabled() {
            return this.crashDetectionEnabled;
        }

        public final int getEnhancedTripDataEnabled() {
            return this.enhancedTripDataEnabled;
        }

        public final int getHardBrakeAlertEnabled() {
            return this.hardBrakeAlertEnabled;
        }

        @Override
        public final int hashCode() {
            // Computes (crash * 31 + enhanced) * 31 + hardBrake. For example, flags (1, 0, 1) give
            // (1 * 31 + 0) * 31 + 1 = 962.
            int crashHash = Integer.hashCode(this.crashDetectionEnabled);
            return Integer.hashCode(this.hardBrakeAlertEnabled) + ((crashHash * 31) + java.util.Objects.hashCode(this.enhancedTripDataEnabled)) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("HeartbeatOnPhoneFeatures(crashDetectionEnabled=").append(this.crashDetectionEnabled).append(", enhancedTripDataEnabled=").append(this.enhancedTripDataEnabled).append(", hardBrakeAlertEnabled=").append(this.hardBrakeAlertEnabled).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            // Equal only when all three flags match, which keeps it consistent with hashCode.
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeartbeatOnPhoneFeatures)) {
                return false;
            }
            HeartbeatOnPhoneFeatures heartbeatOnPhoneFeatures = (HeartbeatOnPhoneFeatures) other;
            if (this.crashDetectionEnabled != heartbeatOnPhoneFeatures.crashDetectionEnabled) {
                return false;
            }
            if (this.enhancedTripDataEnabled != heartbeatOnPhoneFeatures.enhancedTripDataEnabled) {
                return false;
            }
            if (this.hardBrakeAlertEnabled != heartbeatOnPhoneFeatures.hardBrakeAlertEnabled) {
                return false;
            }
            return true;
        }
    }

    /**
     * Arguments run in a different order from the field declarations; for example,
     * permissionAppUsage comes before permissionActivity, and id comes last. Many arguments are
     * adjacent ints, so a swap compiles without error. Ten reference arguments are null-checked
     * and throw through the Kotlin runtime if null, while the three push-notification strings may
     * be null.
     */
    public HeartbeatData(String appVersion, int backgroundRefresh, float batteryLevel, String heartbeatReason, int isPowered, int lowPowerMode, int permissionAppUsage, int permissionActivity, int permissionBluetooth, int permissionGps, int permissionNotify, int permissionPhone, int permissionSms, int permissionWifi, int pushEnabled, String sdkVersion, long timestamp, int timeZone, String trackingState, String version, HeartbeatOnPhoneFeatures onPhoneFeatures, String pushNotificationId, String pushNotificationName, String pushNotificationConfigId, String osVersion, String deviceModel, String deviceType, HeartbeatAdditionalInfo additionalInfo, long id) {
        super();
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(heartbeatReason, "heartbeatReason");
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(onPhoneFeatures, "onPhoneFeatures");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
        this.appVersion = appVersion;
        this.backgroundRefresh = backgroundRefresh;
        this.batteryLevel = batteryLevel;
        this.heartbeatReason = heartbeatReason;
        this.isPowered = isPowered;
        this.lowPowerMode = lowPowerMode;
        this.permissionAppUsage = permissionAppUsage;
        this.permissionActivity = permissionActivity;
        this.permissionBluetooth = permissionBluetooth;
        this.permissionGps = permissionGps;
        this.permissionNotify = permissionNotify;
        this.permissionPhone = permissionPhone;
        this.permissionSms = permissionSms;
        this.permissionWifi = permissionWifi;
        this.pushEnabled = pushEnabled;
        this.sdkVersion = sdkVersion;
        this.timestamp = timestamp;
        this.timeZone = timeZone;
        this.trackingState = trackingState;
        this.version = version;
        this.onPhoneFeatures = onPhoneFeatures;
        this.pushNotificationId = pushNotificationId;
        this.pushNotificationName = pushNotificationName;
        this.pushNotificationConfigId = pushNotificationConfigId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.additionalInfo = additionalInfo;
        this.id = id;
    }

    public final int getPermissionSms() {
        return this.permissionSms;
    }

    public final int getPermissionWifi() {
        return this.permissionWifi;
    }

    public final int getPushEnabled() {
        return this.pushEnabled;
    }

    public final String getPushNotificationConfigId() {
        return this.pushNotificationConfigId;
    }

    public final String getPushNotificationId() {
        return this.pushNotificationId;
    }

    public final float getBatteryLevel() {
        return this.batteryLevel;
    }

    public final String getTrackingState() {
        return this.trackingState;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getPushNotificationName() {
        return this.pushNotificationName;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final int getTimeZone() {
        return this.timeZone;
    }

    public final String getVersion() {
        return this.version;
    }

    public final int getIsPowered() {
        return this.isPowered;
    }

    public final HeartbeatAdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getBackgroundRefresh() {
        return this.backgroundRefresh;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getHeartbeatReason() {
        return this.heartbeatReason;
    }

    public final long getId() {
        return this.id;
    }

    public final int getLowPowerMode() {
        return this.lowPowerMode;
    }

    public final HeartbeatOnPhoneFeatures getOnPhoneFeatures() {
        return this.onPhoneFeatures;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks fields in constructor-argument order and returns false at the first mismatch. The
        // nested onPhoneFeatures and additionalInfo are compared through their own equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeartbeatData)) {
            return false;
        }
        HeartbeatData heartbeatData = (HeartbeatData) other;
        if (!Intrinsics.areEqual(this.appVersion, heartbeatData.appVersion)) {
            return false;
        }
        if (this.backgroundRefresh != heartbeatData.backgroundRefresh) {
            return false;
        }
        // Float.compare is used instead of ==, which keeps equals consistent with hashCode's use
        // of the float's bit pattern.
        if (Float.compare(this.batteryLevel, heartbeatData.batteryLevel) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heartbeatReason, heartbeatData.heartbeatReason)) {
            return false;
        }
        if (this.isPowered != heartbeatData.isPowered) {
            return false;
        }
        if (this.lowPowerMode != heartbeatData.lowPowerMode) {
            return false;
        }
        if (this.permissionAppUsage != heartbeatData.permissionAppUsage) {
            return false;
        }
        if (this.permissionActivity != heartbeatData.permissionActivity) {
            return false;
        }
        if (this.permissionBluetooth != heartbeatData.permissionBluetooth) {
            return false;
        }
        if (this.permissionGps != heartbeatData.permissionGps) {
            return false;
        }
        if (this.permissionNotify != heartbeatData.permissionNotify) {
            return false;
        }
        if (this.permissionPhone != heartbeatData.permissionPhone) {
            return false;
        }
        if (this.permissionSms != heartbeatData.permissionSms) {
            return false;
        }
        if (this.permissionWifi != heartbeatData.permissionWifi) {
            return false;
        }
        if (this.pushEnabled != heartbeatData.pushEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkVersion, heartbeatData.sdkVersion)) {
            return false;
        }
        if (this.timestamp != heartbeatData.timestamp) {
            return false;
        }
        if (this.timeZone != heartbeatData.timeZone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingState, heartbeatData.trackingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, heartbeatData.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPhoneFeatures, heartbeatData.onPhoneFeatures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushNotificationId, heartbeatData.pushNotificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushNotificationName, heartbeatData.pushNotificationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushNotificationConfigId, heartbeatData.pushNotificationConfigId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, heartbeatData.osVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, heartbeatData.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceType, heartbeatData.deviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalInfo, heartbeatData.additionalInfo)) {
            return false;
        }
        // The transient id is checked last, so records that differ only in id are unequal.
        if (this.id != heartbeatData.id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // appVersion, onPhoneFeatures and additionalInfo are dereferenced directly here, which
        // relies on the constructor's null checks for them. The other fields go through
        // Objects.hashCode or an explicit null branch, and every step multiplies by 31, with int
        // overflow wrapping silently.
        int hash = this.appVersion.hashCode() * 31;
        // For the float, Objects.hashCode uses Float.hashCode, which is floatToIntBits. For
        // example, a batteryLevel of 1.0f contributes 1065353216.
        hash = ((((((hash) + java.util.Objects.hashCode(this.backgroundRefresh)) * 31) + java.util.Objects.hashCode(this.batteryLevel)) * 31) + java.util.Objects.hashCode(this.heartbeatReason)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.isPowered)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.lowPowerMode)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionAppUsage)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionActivity)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionBluetooth)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionGps)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionNotify)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionPhone)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionSms)) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.permissionWifi)) * 31;
        hash = ((((hash) + java.util.Objects.hashCode(this.pushEnabled)) * 31) + java.util.Objects.hashCode(this.sdkVersion)) * 31;
        // A long hashes as (int)(t ^ (t >>> 32)), so a timestamp of 1 contributes 1, while a value
        // above 2^32 mixes its high and low halves.
        hash = ((hash) + java.util.Objects.hashCode(this.timestamp)) * 31;
        hash = ((((((hash) + java.util.Objects.hashCode(this.timeZone)) * 31) + java.util.Objects.hashCode(this.trackingState)) * 31) + java.util.Objects.hashCode(this.version)) * 31;
        hash = (this.onPhoneFeatures.hashCode() + hash) * 31;
        String pushId = this.pushNotificationId;
        // The three nullable push strings each contribute 0 when null, so a null and an empty
        // string hash differently only through String.hashCode of the empty string, which is also
        // 0.
        hash = (hash + (pushId == null ? 0 : pushId.hashCode())) * 31;
        String pushName = this.pushNotificationName;
        hash = (hash + (pushName == null ? 0 : pushName.hashCode())) * 31;
        String pushConfigId = this.pushNotificationConfigId;
        hash = (((((((hash + (pushConfigId != null ? pushConfigId.hashCode() : 0)) * 31) + java.util.Objects.hashCode(this.osVersion)) * 31) + java.util.Objects.hashCode(this.deviceModel)) * 31) + java.util.Objects.hashCode(this.deviceType)) * 31;
        hash = (this.additionalInfo.hashCode() + hash) * 31;
        // The transient id is folded in last with Long.hashCode, matching its place in equals.
        return Long.hashCode(this.id) + hash;
    }

    public final int getPermissionActivity() {
        return this.permissionActivity;
    }

    public final int getPermissionAppUsage() {
        return this.permissionAppUsage;
    }

    public final int getPermissionBluetooth() {
        return this.permissionBluetooth;
    }

    public final int getPermissionGps() {
        return this.permissionGps;
    }

    public final int getPermissionNotify() {
        return this.permissionNotify;
    }

    public final int getPermissionPhone() {
        return this.permissionPhone;
    }

    @Override
    public final String toString() {
        // Prints every field, including the transient id that Gson leaves out, so the log text
        // shows more than the serialized JSON.
        StringBuilder sb = new StringBuilder("HeartbeatData(appVersion=");
        sb.append(this.appVersion);
        sb.append(", backgroundRefresh=");
        sb.append(this.backgroundRefresh);
        sb.append(", batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", heartbeatReason=");
        sb.append(this.heartbeatReason);
        sb.append(", isPowered=");
        sb.append(this.isPowered);
        sb.append(", lowPowerMode=");
        sb.append(this.lowPowerMode);
        sb.append(", permissionAppUsage=");
        sb.append(this.permissionAppUsage);
        sb.append(", permissionActivity=");
        sb.append(this.permissionActivity);
        sb.append(", permissionBluetooth=");
        sb.append(this.permissionBluetooth);
        sb.append(", permissionGps=");
        sb.append(this.permissionGps);
        sb.append(", permissionNotify=");
        sb.append(this.permissionNotify);
        sb.append(", permissionPhone=");
        sb.append(this.permissionPhone);
        sb.append(", permissionSms=");
        sb.append(this.permissionSms);
        sb.append(", permissionWifi=");
        sb.append(this.permissionWifi);
        sb.append(", pushEnabled=");
        sb.append(this.pushEnabled);
        sb.append(", sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", trackingState=");
        sb.append(this.trackingState);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", onPhoneFeatures=");
        sb.append(this.onPhoneFeatures);
        sb.append(", pushNotificationId=");
        sb.append(this.pushNotificationId);
        sb.append(", pushNotificationName=");
        sb.append(this.pushNotificationName);
        sb.append(", pushNotificationConfigId=");
        sb.append(this.pushNotificationConfigId);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", additionalInfo=");
        sb.append(this.additionalInfo);
        sb.append(", id=");
        return sb.append(this.id).append(')').toString();
    }
}

/*
 * Immutable value describing the app and device an upload comes from: seven fields come from the
 * constructor, while deviceType and schemaVersion are fixed inside it, so every instance has the
 * same values for those two. Only appId and appVersion are checked for null. The other strings may
 * be null, and equals, hashCode and toString treat a null field as an ordinary value.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;

public final class UploadContext {
    private final String appId;
    private final String appVersion;
    private final String deviceModel;
    private final String deviceName;
    private final String deviceType;
    private final String nickname;
    private final String osVersion;
    private final int schemaVersion;
    /**
     * Held as an int rather than a boolean, so equality and hashing compare its exact numeric
     * value.
     */
    private final int wifiConnected;

    /**
     * Parameter order differs from field order: wifiConnected is the third argument, between
     * appVersion and deviceModel, so positional callers must follow this signature. Throws before
     * any field is assigned if appId or appVersion is null.
     */
    public UploadContext(String appId, String appVersion, int wifiConnected, String deviceModel, String deviceName, String nickname, String osVersion) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        // Fixed here rather than passed in, so two contexts can never differ in deviceType or
        // schemaVersion, and those two checks in equals always pass.
        this.deviceType = "ANDROID";
        this.nickname = nickname;
        this.osVersion = osVersion;
        this.schemaVersion = 2;
        this.wifiConnected = wifiConnected;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadContext)) {
            return false;
        }
        UploadContext context = (UploadContext) o;
        if (!Intrinsics.areEqual(this.appId, context.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, context.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, context.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, context.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceType, context.deviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, context.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, context.osVersion)) {
            return false;
        }
        if (this.schemaVersion != context.schemaVersion) {
            return false;
        }
        return this.wifiConnected == context.wifiConnected;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final int getSchemaVersion() {
        return this.schemaVersion;
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((this.appId.hashCode() * 31) + java.util.Objects.hashCode(this.appVersion)) * 31;
        String deviceModel = this.deviceModel;
        int iHashCode2 = (iHashCode + (deviceModel == null ? 0 : deviceModel.hashCode())) * 31;
        String deviceName = this.deviceName;
        int iHashCode3 = (((iHashCode2 + (deviceName == null ? 0 : deviceName.hashCode())) * 31) + java.util.Objects.hashCode(this.deviceType)) * 31;
        String nickname = this.nickname;
        int iHashCode4 = (iHashCode3 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String osVersion = this.osVersion;
        int iHashCode5 = (iHashCode4 + (osVersion != null ? osVersion.hashCode() : 0)) * 31;
        int iHashCode6 = ((iHashCode5) + java.util.Objects.hashCode(this.schemaVersion)) * 31;
        return Integer.hashCode(this.wifiConnected) + iHashCode6;
    }

    public final int getWifiConnected() {
        return this.wifiConnected;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UploadContext(appId=").append(this.appId).append(", appVersion=").append(this.appVersion)
                .append(", deviceModel=").append(this.deviceModel).append(", deviceName=").append(this.deviceName)
                .append(", deviceType=").append(this.deviceType).append(", nickname=").append(this.nickname)
                .append(", osVersion=").append(this.osVersion).append(", schemaVersion=").append(this.schemaVersion)
                .append(", wifiConnected=").append(this.wifiConnected).append(')').toString();
    }
}

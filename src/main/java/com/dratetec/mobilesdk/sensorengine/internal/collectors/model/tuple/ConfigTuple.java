/*
 * Collects a configuration block: a fixed format version, an SdkConfigTuple, a device id, a UTC
 * offset, an app version, a DeviceTuple, a timestamp, a pipeline config string and two integer
 * settings. Gson nests the SdkConfigTuple and DeviceTuple as JSON objects under "config" and
 * "device". Equality compares the nested parts through their own equals, and name() labels the
 * block "config_block".
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Exportable;
import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * The class has no getters, so these values leave it only through serialization, equals, hashCode
 * and toString.
 */
public final class ConfigTuple extends BaseData implements Tuple, Labeled, Exportable {
    @SerializedName("version")
    private final String version;
    @SerializedName("config")
    private final SdkConfigTuple config;
    @SerializedName("device_id")
    private final String deviceId;
    @SerializedName("utc_offset")
    private final String utcOffset;
    @SerializedName("app_version")
    private final String appVersion;
    @SerializedName("device")
    private final DeviceTuple device;
    @SerializedName("ts")
    private final long ts;
    @SerializedName("pipeline_config")
    private final String pipelineConfig;
    @SerializedName("fe_java_sensor_collection")
    private final int feJavaSensorCollection;
    @SerializedName("ext_drive_detector")
    private final int externalDriveDetector;

    public ConfigTuple(
            SdkConfigTuple config,
            String deviceId,
            String utcOffset,
            String appVersion,
            DeviceTuple device,
            long ts,
            String pipelineConfig,
            int feJavaSensorCollection,
            int externalDriveDetector
    ) {
        // Only utcOffset and appVersion are checked; Intrinsics.checkNotNull throws when either is
        // null, while the other references are stored as given.
        Intrinsics.checkNotNull(utcOffset, "utcOffset");
        Intrinsics.checkNotNull(appVersion, "appVersion");
        this.version = "2";
        this.config = config;
        this.deviceId = deviceId;
        this.utcOffset = utcOffset;
        this.appVersion = appVersion;
        this.device = device;
        this.ts = ts;
        this.pipelineConfig = pipelineConfig;
        this.feJavaSensorCollection = feJavaSensorCollection;
        this.externalDriveDetector = externalDriveDetector;
    }

    @Override
    public String toString() {
        return "ConfigTuple(version=" +
                version +
                ", config=" +
                config +
                ", deviceId=" +
                deviceId +
                ", utcOffset=" +
                utcOffset +
                ", appVersion=" +
                appVersion +
                ", device=" +
                device +
                ", ts=" +
                ts +
                ", pipelineConfig=" +
                pipelineConfig +
                ", feJavaSensorCollection=" +
                feJavaSensorCollection +
                ", externalDriveDetector=" +
                externalDriveDetector + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigTuple)) return false;

        ConfigTuple that = (ConfigTuple) other;

        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.config, that.config)) return false;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(this.utcOffset, that.utcOffset)) return false;
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(this.device, that.device)) return false;
        if (this.ts != that.ts) return false;
        if (!Intrinsics.areEqual(this.pipelineConfig, that.pipelineConfig)) return false;
        if (this.feJavaSensorCollection != that.feJavaSensorCollection) return false;
        return this.externalDriveDetector == that.externalDriveDetector;
    }

    @Override
    public int hashCode() {
        int result = version.hashCode();
        result = 31 * result + config.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + utcOffset.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + device.hashCode();
        result = 31 * result + Long.hashCode(ts);
        result = 31 * result + pipelineConfig.hashCode();
        result = 31 * result + Integer.hashCode(feJavaSensorCollection);
        result = 31 * result + Integer.hashCode(externalDriveDetector);
        return result;
    }

    @Override
    public String name() {
        return "config_block";
    }
}

package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import app.json.JsonKey;

import app.sensor.Checks;
import app.sensor.Exportable;
import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * Top-level configuration block labelled "config_block". version is always "2" and is not a
 * constructor argument.
 */
public final class ConfigTuple extends BaseData implements Tuple, Labeled, Exportable {
    @JsonKey("version")
    private final String version;
    @JsonKey("config")
    private final SdkConfigTuple config;
    @JsonKey("device_id")
    private final String deviceId;
    @JsonKey("utc_offset")
    private final String utcOffset;
    @JsonKey("app_version")
    private final String appVersion;
    @JsonKey("device")
    private final DeviceTuple device;
    @JsonKey("ts")
    private final long ts;
    @JsonKey("pipeline_config")
    private final String pipelineConfig;
    @JsonKey("fe_java_sensor_collection")
    private final int feJavaSensorCollection;
    @JsonKey("ext_drive_detector")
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
        // Only utcOffset and appVersion are checked for null. hashCode still dereferences config,
        // deviceId, device and pipelineConfig, so a null in any of them makes hashCode throw,
        // while equals and toString accept it.
        Checks.checkNotNull(utcOffset, "utcOffset");
        Checks.checkNotNull(appVersion, "appVersion");
        // The fixed value is part of equals and hashCode, so every instance agrees on it.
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

        if (!Checks.areEqual(this.version, that.version)) return false;
        if (!Checks.areEqual(this.config, that.config)) return false;
        if (!Checks.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Checks.areEqual(this.utcOffset, that.utcOffset)) return false;
        if (!Checks.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Checks.areEqual(this.device, that.device)) return false;
        if (this.ts != that.ts) return false;
        if (!Checks.areEqual(this.pipelineConfig, that.pipelineConfig)) return false;
        if (this.feJavaSensorCollection != that.feJavaSensorCollection) return false;
        return this.externalDriveDetector == that.externalDriveDetector;
    }

    @Override
    public int hashCode() {
        // version is never null because the constructor always assigns it.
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

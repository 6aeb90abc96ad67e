/*
 * Wraps a single config version string that Gson writes as "config_version".
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Data class that represents a section of {@link ConfigTuple}
 */
public final class SdkConfigTuple {
    @SerializedName("config_version")
    private final String configVersion;

    /**
     * Takes no arguments and always stores "1", so every instance built here equals every other
     * and shares the same hash code, String.hashCode of "1", which is 49.
     */
    public SdkConfigTuple() {
        this.configVersion = "1";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SdkConfigTuple)) return false;

        SdkConfigTuple that = (SdkConfigTuple) other;

        if (!Intrinsics.areEqual(this.configVersion, that.configVersion)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = configVersion.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SdkConfigTuple(configVersion=" + configVersion + ')';
    }
}

/*
 * Immutable filter-engine settings with value-based equals, hashCode and toString. It holds four
 * sensor flags, a nullable JSON string and a default sample rate. Gyro and gravity have no fields,
 * yet both still appear as constants in the hash and in the printed text. As a result, all six
 * flags show up in the output.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import app.sensor.DataClassHelpers;


public final class FilterEngineConfiguration {
    public final boolean enableMag;
    public final boolean enablePressure;
    public final boolean enableQuat;
    public final boolean enableRawData;
    /**
     * May be null; equals and hashCode both cope with a null value.
     */
    public final String jsonTree;
    public final int defaultSampleRate;

    public FilterEngineConfiguration(boolean enableMag, boolean enablePressure, boolean enableQuat, boolean enableRawData, String jsonTree, int defaultSampleRate) {
        this.enableMag = enableMag;
        this.enablePressure = enablePressure;
        this.enableQuat = enableQuat;
        this.enableRawData = enableRawData;
        this.jsonTree = jsonTree;
        this.defaultSampleRate = defaultSampleRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterEngineConfiguration)) {
            return false;
        }
        FilterEngineConfiguration filterEngineConfiguration = (FilterEngineConfiguration) other;
        // The four booleans are checked first, so the string comparison runs only when every flag
        // matches.
        if (this.enableMag == filterEngineConfiguration.enableMag && this.enablePressure == filterEngineConfiguration.enablePressure &&
            this.enableQuat == filterEngineConfiguration.enableQuat && this.enableRawData == filterEngineConfiguration.enableRawData) {
            // Intrinsics.areEqual treats two null jsonTree values as equal.
            return Intrinsics.areEqual(this.jsonTree, filterEngineConfiguration.jsonTree) && this.defaultSampleRate == filterEngineConfiguration.defaultSampleRate;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // enableGyro is always true and enableGrav always false
        int result = Boolean.hashCode(true) * 31;
        result = DataClassHelpers.hash(this.enableMag, result, 31);
        // The constant false is folded in right after enablePressure, matching its place in the
        // toString order.
        result = DataClassHelpers.hash(false, DataClassHelpers.hash(this.enablePressure, result, 31), 31);
        result = DataClassHelpers.hash(this.enableQuat, result, 31);
        result = DataClassHelpers.hash(this.enableRawData, result, 31);
        String jsonTree = this.jsonTree;
        // A null jsonTree adds 0 before the multiply by 31, so equal configurations with null
        // trees hash alike.
        result = (result + (jsonTree != null ? jsonTree.hashCode() : 0)) * 31;
        // defaultSampleRate is added last with no further multiply, since Integer.hashCode returns
        // the int itself.
        return Integer.hashCode(this.defaultSampleRate) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilterEngineConfiguration(enableGyro=true, enableMag=");
        sb.append(this.enableMag);
        sb.append(", enablePressure=");
        sb.append(this.enablePressure);
        sb.append(", enableGrav=false, enableQuat=");
        sb.append(this.enableQuat);
        sb.append(", enableRawData=");
        sb.append(this.enableRawData);
        sb.append(", jsonTree=");
        sb.append(this.jsonTree);
        sb.append(", defaultSampleRate=");
        return sb.append(this.defaultSampleRate).append(')').toString();
    }
}

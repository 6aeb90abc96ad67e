/*
 * Immutable value pairing a filter engine configuration with a sensor-collection flag; equals,
 * hashCode and toString all cover both fields, so two instances match exactly when both fields
 * match.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.FilterEngineConfiguration;

public final class FilterEngineConfigParams {
    public final FilterEngineConfiguration filterEngineConfig;
    public final boolean enableSensorCollection;

    public FilterEngineConfigParams(FilterEngineConfiguration filterEngineConfig, boolean enableSensorCollection) {
        this.filterEngineConfig = filterEngineConfig;
        this.enableSensorCollection = enableSensorCollection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterEngineConfigParams)) {
            return false;
        }
        FilterEngineConfigParams otherParams = (FilterEngineConfigParams) other;
        // Intrinsics.areEqual is null-safe and treats two null configurations as equal.
        if (!Intrinsics.areEqual(filterEngineConfig, otherParams.filterEngineConfig)) {
            return false;
        }
        return enableSensorCollection == otherParams.enableSensorCollection;
    }

    @Override
    public final int hashCode() {
        int baseHash = filterEngineConfig.hashCode();
        // Standard 31-multiplier combination: for a config hash of 10 and a true flag, 10 * 31 +
        // Boolean.hashCode(true) = 310 + 1231 = 1541.
        int result = baseHash * 31;
        return result + Boolean.hashCode(enableSensorCollection);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilterEngineConfigParams(filterEngineConfig=");
        sb.append(filterEngineConfig);
        sb.append(", enableSensorCollection=");
        return sb.append(enableSensorCollection).append(')').toString();
    }
}

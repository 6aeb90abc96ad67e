/*
 * Immutable value holder for one data-custodian flag. Equality, hashing and the text form all
 * depend only on that flag, so two instances built with the same boolean are interchangeable as
 * map keys or in comparisons.
 */
package app.sensor;

public final class DataFinalizationConfig extends SdkResult {
    public final boolean isDataCustodianEnabled;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataFinalizationConfig)) {
            return false;
        }
        DataFinalizationConfig o = (DataFinalizationConfig) other;
        // Instances are equal exactly when their flags match.
        if (isDataCustodianEnabled == o.isDataCustodianEnabled) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(isDataCustodianEnabled);
    }

    public final String toString() {
        // The printed label reads DataFinalizationConfiguration, not the class name, so searches
        // in logs must use that text.
        return new StringBuilder("DataFinalizationConfiguration(isDataCustodianEnabled=").append(isDataCustodianEnabled).append(')').toString();
    }

    public DataFinalizationConfig(boolean isDataCustodianEnabled) {
        this.isDataCustodianEnabled = isDataCustodianEnabled;
    }
}

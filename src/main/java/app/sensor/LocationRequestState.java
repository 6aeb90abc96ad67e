/*
 * Immutable value recording whether a location is requested, with equality, hashing and text based
 * only on that flag.
 */
package app.sensor;


public final class LocationRequestState {

    public final boolean isLocationRequested;

    public LocationRequestState(boolean isLocationRequested) {
        this.isLocationRequested = isLocationRequested;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationRequestState)) {
            return false;
        }
        LocationRequestState that = (LocationRequestState)other;
        // Two instances are equal exactly when their flags match, which keeps equals consistent
        // with hashCode below.
        return this.isLocationRequested == that.isLocationRequested;
    }

    public final int hashCode() {
        // Only two hash values are possible, one for each flag value.
        return Boolean.hashCode(this.isLocationRequested);
    }

    public final String toString() {
        // The output is "LocationRequest(isLocationRequested=true)", not the class's own name.
        return new StringBuilder("LocationRequest(isLocationRequested=").append(this.isLocationRequested).append(')').toString();
    }
}

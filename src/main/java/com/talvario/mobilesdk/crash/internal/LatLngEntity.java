/*
 * Holds an immutable latitude and longitude pair with value semantics. equals and hashCode compare
 * both coordinates, copy and copy$default derive new instances, and component1 and component2
 * return latitude and longitude in that order for destructuring.
 */
package com.talvario.mobilesdk.crash.internal;

/**
 * For internal use in the SDK. For API consumers, see
 * {@link com.talvario.mobilesdk.crash.api.crashmanagement.model.LatLng}.
 */
public final class LatLngEntity {
    private final double latitude;
    private final double longitude;

    public final double component1() {
        return latitude;
    }

    public final LatLngEntity copy(double latitude, double longitude) {
        return new LatLngEntity(latitude, longitude);
    }

    // Bit 0 of the mask keeps this latitude, bit 1 keeps this longitude.
    public static LatLngEntity copy$default(LatLngEntity latLngEntity, double latitude, double longitude, int mask,
            Object marker) {
        // For example, with this entity at (1.0, 2.0) and the arguments (5.0, 6.0), mask 1 gives
        // (1.0, 6.0), mask 3 gives (1.0, 2.0) and mask 0 gives (5.0, 6.0).
        double newLatitude = (mask & 1) != 0 ? latLngEntity.latitude : latitude;
        double newLongitude = (mask & 2) != 0 ? latLngEntity.longitude : longitude;
        return new LatLngEntity(newLatitude, newLongitude);
    }

    public LatLngEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double component2() {
        return longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLngEntity)) {
            return false;
        }
        LatLngEntity other = (LatLngEntity) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        return Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines both coordinates as 31 times the latitude hash plus the longitude hash, so
        // swapping latitude and longitude usually changes the hash.
        int result = Double.hashCode(latitude) * 31;
        return Double.hashCode(longitude) + result;
    }

    @Override
    public final String toString() {
        return "LatLngEntity(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}

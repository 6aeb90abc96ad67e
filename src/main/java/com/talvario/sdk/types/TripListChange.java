package com.talvario.sdk.types;

/**
 * What changed the trip list: the backend's data about the trips (metadata) or the local list.
 */
public enum TripListChange {
    REMOTE_METADATA, LOCAL
}

package com.talvario.sdk.tuple;

/**
 * Marker of the records the SDK writes to the trip data (tuples).
 */
public interface Tuple {
}

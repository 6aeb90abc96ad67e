/*
 * Coordinate pair compared by value; neither field is range-checked.
 */
package com.talvario.mobilesdk.crash.api.crashmanagement.model

data class LatLng(
    val latitude: Double,
    val longitude: Double
)

/*
 * Decodes a JSON coordinate whose "latitude" and "longitude" keys become the shorter lat and lng
 * properties.
 */
package com.talvario.mobilesdk.crash.internal.network.crashassist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LatLngApiModel(
    @SerialName(value = "latitude")
    val lat: Double,
    @SerialName(value = "longitude")
    val lng: Double
)

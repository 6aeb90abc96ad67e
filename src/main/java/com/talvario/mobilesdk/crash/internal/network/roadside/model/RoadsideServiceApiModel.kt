/*
 * A serializable pair of strings from the JSON keys id and status; the id key fills serviceType.
 */
package com.talvario.mobilesdk.crash.internal.network.roadside.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RoadsideServiceApiModel(
    @SerialName("id") val serviceType: String,
    @SerialName("status") val status: String
)

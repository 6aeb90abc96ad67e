/*
 * Deserializes a roadside services reply, reading the service list from the JSON "results" key.
 */
package com.talvario.mobilesdk.crash.internal.network.roadside.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RoadsideServicesResponse(
    @SerialName("results")
    val services: List<RoadsideServiceApiModel>,
)

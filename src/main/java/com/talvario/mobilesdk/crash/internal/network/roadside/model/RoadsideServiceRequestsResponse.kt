/*
 * Decodes a JSON object whose results array holds RoadsideServiceRequestsApiModel records and
 * exposes them as requests.
 */
package com.talvario.mobilesdk.crash.internal.network.roadside.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RoadsideServiceRequestsResponse(
    @SerialName("results")
    val requests: List<RoadsideServiceRequestsApiModel>
)

/*
 * Decodes the JSON "results" array into accidents; with no default, a missing key fails decoding.
 */
package com.talvario.mobilesdk.crash.internal.network.crashassist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetAccidentsResponse(
    @SerialName(value = "results")
    val accidents: List<CrashPrediction>
)

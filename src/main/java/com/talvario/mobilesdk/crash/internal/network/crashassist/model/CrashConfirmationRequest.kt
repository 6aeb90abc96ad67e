package com.talvario.mobilesdk.crash.internal.network.crashassist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so every serialized body carries both keys; the timestamp string is
 * sent exactly as given.
 */
@Serializable
/**
 * Body of the EMS request confirmation to the Crash Assist API.
 * @param emsRequested True if emergency services were requested.
 * @param timeOfEmsRequest Timestamp of the EMS request.
 */
data class CrashConfirmationRequest(
    @SerialName("ems_requested") val emsRequested: Boolean,
    @SerialName("ems_requested_datetime") val timeOfEmsRequest: String
)

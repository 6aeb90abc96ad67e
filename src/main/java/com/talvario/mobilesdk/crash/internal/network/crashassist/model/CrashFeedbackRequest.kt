package com.talvario.mobilesdk.crash.internal.network.crashassist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same shape as the confirmation body. False here means the user reported not being ok, not that
 * no answer was given.
 */
@Suppress("UNUSED")
@Serializable
/**
 * Body of the feedback request to the Crash Assist API.
 * @param userVerified True if the user verified that they are ok following an accident, false if user confirmed that they were *not* ok.
 * @param userVerifiedTime Timestamp of user verification.
 */
data class CrashFeedbackRequest(
    @SerialName("user_verified") val userVerified: Boolean,
    @SerialName("user_verified_datetime") val userVerifiedTime: String
)

package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to the register call: the new session and the user's profile.
 */
@Serializable
internal data class RegisterResponse(
    @SerialName("session_id") val sessionId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("profile") val userProfile: UserProfile,
)

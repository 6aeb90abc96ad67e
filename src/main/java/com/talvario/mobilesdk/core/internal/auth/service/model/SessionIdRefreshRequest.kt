package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the refresh_session call: the current session and the user's PIN.
 */
@Serializable
internal data class SessionIdRefreshRequest(
    @SerialName("session_id") val sessionId: String,
    val pin: String,
)

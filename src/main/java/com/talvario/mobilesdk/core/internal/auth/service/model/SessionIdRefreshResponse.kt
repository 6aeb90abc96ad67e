package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to the refresh_session call: the new session id.
 */
@Serializable
internal data class SessionIdRefreshResponse(
    @SerialName("session_id") val sessionId: String,
)

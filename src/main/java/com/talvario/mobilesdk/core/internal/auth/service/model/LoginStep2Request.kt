package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the second login call: one identifier and the PIN it received.
 */
@Serializable
internal data class LoginStep2Request(
    @SerialName("mobile") val phoneNumber: String? = null,
    val email: String? = null,
    @SerialName("account_id") val accountId: String? = null,
    @SerialName("short_user_id") val shortUserId: Long? = null,
    val pin: String,
)

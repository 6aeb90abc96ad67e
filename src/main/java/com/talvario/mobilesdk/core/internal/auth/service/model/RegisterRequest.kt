package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the register call: one identifier and, when the host has one, its registration token.
 */
@Serializable
internal data class RegisterRequest(
    @SerialName("mobile") val phoneNumber: String? = null,
    val email: String? = null,
    @SerialName("account_id") val accountId: String? = null,
    @SerialName("short_user_id") val shortUserId: Long? = null,
    @SerialName("registration_token") val registrationToken: String? = null,
)

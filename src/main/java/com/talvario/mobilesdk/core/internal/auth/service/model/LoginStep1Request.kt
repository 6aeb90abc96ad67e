package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the first login call: one identifier; the server then sends the PIN.
 */
@Serializable
internal data class LoginStep1Request(
    @SerialName("mobile") val phoneNumber: String? = null,
    val email: String? = null,
    @SerialName("account_id") val accountId: String? = null,
)

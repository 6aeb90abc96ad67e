/*
 * Holds a user profile that kotlinx.serialization reads from and writes to JSON, mapping
 * snake_case keys onto properties.
 */
package com.talvario.mobilesdk.core.internal.auth.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only short_user_id lacks a default, so decoding fails without it; absent fields become null, and
 * mobile and email keep their property names as keys.
 */
@Serializable
internal data class UserProfile(
    @SerialName("short_user_id") val shortUserId: Long,
    val mobile: String? = null,
    val email: String? = null,
    @SerialName("account_id") val accountId: String? = null,
    @SerialName("registration_datetime") val registrationDatetime: String? = null,
    @SerialName("registration_date") val registrationDate: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("tag_user") val tagUser: Boolean? = null,
    @SerialName("handle_suffix") val handleSuffix: String? = null,
    @SerialName("customer_mode") val customerMode: String? = null,
)

/*
 * A serializable record that requires id and service_type strings and has two optional fields,
 * crash_notification_id and extras.
 */
package com.talvario.mobilesdk.crash.internal.network.roadside.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RoadsideServiceRequestsApiModel(
    @SerialName("id") val id: String,
    @SerialName("service_type") val type: String,
    @SerialName("crash_notification_id") val crashId: String? = null,
    @SerialName("extras") val extras: Map<String, String?> = mapOf()
)

package com.talvario.mobilesdk.crash.internal.network.crashassist.model

import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServiceApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only services has a default, so only it may be missing when decoding with default Json settings.
 * Every other key must be present, and the nullable ones may hold null. Extras stay an untyped
 * JsonObject. Times are plain Doubles, never parsed into date types.
 */
@Suppress("unused")
@Serializable
/**
 * Crash prediction returned by the Crash Assist API.
 * @param userVerified Whether the user verified their state following the accident.
 * @param crashNotificationId Unique ID associated with the current crash notification.
 * @param escalationState Current status of the client.
 * @param location Current location of the device.
 * @param extras Additional key-value pairs that contain arbitrary values of any type.
 * @param predictionTime Timestamp of most recent prediction.
 * @param pushExpiresAt Timestamp of expiration of most recent prediction.
 * @param accidentStateUpdatedAt Timestamp of last accident state update.
 * @param services List of available services.
 */
internal data class CrashPrediction(
    @SerialName("user_verified") val userVerified: Boolean?,
    @SerialName("crash_notification_id") val crashNotificationId: String,
    @SerialName("escalation_state") val escalationState: String,
    @SerialName("location") val location: LatLngApiModel,
    @SerialName("extra_fields") val extras: JsonObject?,
    @SerialName("time") val predictionTime: Double,
    @SerialName("push_expires_at") val pushExpiresAt: Double?,
    @SerialName("accident_state_updated_at") val accidentStateUpdatedAt: Double,
    @SerialName("services") val services: List<RoadsideServiceApiModel>? = null
)

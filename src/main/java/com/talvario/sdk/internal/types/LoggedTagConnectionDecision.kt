package com.talvario.sdk.internal.types

import com.talvario.sdk.internal.tag.MuleDelayReason
import com.talvario.sdk.internal.tag.VehicleDelayReason

/**
 * For a tag first seen at firstSeenTime, records whether the driving and mule connections may
 * happen now, with each delay and its reason.
 */
data class LoggedTagConnectionDecision(
    val firstSeenTime: Long,
    val drivingTagOkConnectNow: Boolean,
    val drivingTagDelay: Double,
    val drivingTagDelayReason: VehicleDelayReason,
    val muleTagOkConnectNow: Boolean,
    val muleTagDelay: Double,
    val muleTagDelayReason: MuleDelayReason
)

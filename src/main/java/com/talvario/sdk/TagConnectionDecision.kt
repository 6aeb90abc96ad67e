package com.talvario.sdk

import com.talvario.sdk.internal.tag.MuleDelayReason
import com.talvario.sdk.internal.tag.VehicleDelayReason

/**
 * Represents a decision about whether a tag should be connected.
 *
 * This class holds how long to wait before connecting, and whether the tag is connecting
 * as a mule or as a direct vehicle connection.  It also answers questions regarding
 * this information specifically, and also generically about whether a connection should be delayed
 * or whether the tag should connect now.
 *
 * The delay status tells one of 3 things:
 * 1. connect now
 * 2. delay the connection
 * 3. don't connect at all
 *
 * ...and the rest is metadata.
 */
data class TagConnectionDecision(
    val delayMs: Long,
    val delayStatus: DelayStatus,
    private val mule: Boolean = false,
    val msSinceFirstSeen: Long,
    val firstSeenTime: Long,
    val drivingTagDelayReason: VehicleDelayReason,
    val muleTagDelayReason: MuleDelayReason,
) {

    /** @return true if this tag is connecting as a mule */
    fun isMule(): Boolean {
        // Says how the tag is connecting; it is independent of delayStatus, so it is set even when
        // the decision is not to connect.
        return mule
    }

    /** @return true if connection to this tag should be initiated now */
    fun shouldConnectNow(): Boolean {
        // Exactly one of these three checks is true for a given delayStatus, assuming DelayStatus
        // holds only these three values.
        return delayStatus == DelayStatus.CONNECT_NOW
    }

    /** @return true if connection to this tag should be delayed */
    fun shouldDelayConnection(): Boolean {
        // When true, delayMs gives how long to wait before connecting.
        return delayStatus == DelayStatus.DELAY_CONNECTION
    }

    /** @return true if connection to this tag should not be made at all */
    fun shouldNotConnect(): Boolean {
        return delayStatus == DelayStatus.DO_NOT_CONNECT
    }
}

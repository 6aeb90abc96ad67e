/*
 * Records one sighting of a tag together with the connection decision made for it, logged as a
 * tag_discovered event. The secondary constructor flattens a TagConnectionDecision: a non-mule
 * decision fills the driving fields, and a mule decision fills the mule fields. The unused side
 * gets false, -1.0 and, for a non-mule decision, MuleDelayReason.UNKNOWN. isSimilar treats two
 * records as near duplicates when they share MAC and company id, their RSSI differs by less than
 * 10, they were created under two minutes apart and their logged decisions are equal.
 */
package com.talvario.sdk.internal.types

import com.talvario.sdk.Clock
import com.talvario.sdk.TagConnectionDecision
import com.talvario.sdk.internal.tag.MuleDelayReason
import com.talvario.sdk.internal.tag.TagSensed
import com.talvario.sdk.util.toFloatSeconds
import kotlin.math.abs

data class TagDiscoveredStats(
    val tagMacAddress: String,
    val companyId: Short,
    val rssi: Int,
    val secondsSinceFirstSeen: Double,
    val tagConnectionDecision: LoggedTagConnectionDecision,
) : EventSource {

    override fun getDeviceLogKey() = "tag_discovered"

    /**
     * Set when the object is built and marked transient, so it is not serialized. isSimilar reads
     * it, but data-class equals ignores it because it is not a constructor parameter.
     */
    @Transient
    private val bootMs = Clock.elapsedRealtime()

    constructor(tagSensed: TagSensed, decision: TagConnectionDecision) : this(
        tagSensed.tagMacAddress,
        tagSensed.companyId,
        tagSensed.rssi,
        toFloatSeconds(decision.msSinceFirstSeen),
        if (!decision.isMule()) {
            LoggedTagConnectionDecision(
                firstSeenTime = decision.firstSeenTime,
                drivingTagOkConnectNow = decision.shouldConnectNow(),
                drivingTagDelay = toFloatSeconds(decision.delayMs),
                drivingTagDelayReason = decision.drivingTagDelayReason,
                muleTagOkConnectNow = false,
                muleTagDelay = -1.0,
                muleTagDelayReason = MuleDelayReason.UNKNOWN,
            )
        } else {
            LoggedTagConnectionDecision(
                firstSeenTime = decision.firstSeenTime,
                drivingTagOkConnectNow = false,
                drivingTagDelay = -1.0,
                drivingTagDelayReason = decision.drivingTagDelayReason,
                muleTagOkConnectNow = decision.shouldConnectNow(),
                muleTagDelay = toFloatSeconds(decision.delayMs),
                muleTagDelayReason = decision.muleTagDelayReason,
            )
        }
    )

    fun isSimilar(o: Any?): Boolean {
        if (o is TagDiscoveredStats) {
            if (tagMacAddress != o.tagMacAddress) return false
            if (companyId != o.companyId) return false
            // A gap of exactly 10, such as -60 against -70, already makes the records different.
            if (abs(rssi - o.rssi) >= MIN_RSSI_DIFF) return false

            if (abs(bootMs - o.bootMs) >= MAX_ELAPSED_MS) return false

            if (tagConnectionDecision != o.tagConnectionDecision) return false

            return true
        }
        return false
    }

    companion object {
        private const val MAX_ELAPSED_MS = (2 * 60 * 1000).toLong()
        private const val MIN_RSSI_DIFF = 10
    }
}

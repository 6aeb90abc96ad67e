/*
 * Records one tag sighting from a scan, holding signal strength, first-seen time and the
 * connection decision flattened into a delay, a mule flag and a connect-now flag.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock
import com.talvario.sdk.internal.types.TagDiscoveredStats
import kotlin.math.max

data class TagScanTuple @JvmOverloads constructor(
    val ts: Long,
    val tagMacAddress: String,
    val companyId: Short,
    val rssi: Int,
    val firstSeenTime: Long,
    val delay: Double,
    val mule: Boolean,
    val connectNow: Boolean) : WritableTuple("tag_scan") {

    /**
     * For example, drivingTagDelay 3.0 and muleTagDelay -1.0 give delay 3.0 and mule false;
     * connectNow is true if either decision allows connecting now, and ts is the construction
     * time.
     */
    constructor(stats: TagDiscoveredStats) : this(
            ts = Clock.now(),
            tagMacAddress = stats.tagMacAddress,
            companyId = stats.companyId,
            rssi = stats.rssi,
            firstSeenTime = stats.tagConnectionDecision.firstSeenTime,
            delay = max(stats.tagConnectionDecision.drivingTagDelay, stats.tagConnectionDecision.muleTagDelay),
            mule = stats.tagConnectionDecision.muleTagDelay >= 0.0,
            connectNow = stats.tagConnectionDecision.muleTagOkConnectNow || stats.tagConnectionDecision.drivingTagOkConnectNow
    )
}

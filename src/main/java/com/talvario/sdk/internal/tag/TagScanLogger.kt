/*
 * Interface for logging tag scans: each sensed tag with the connection decision made for it, tags
 * that could be muled with their eligibility, and a reset call.
 */
package com.talvario.sdk.internal.tag

import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.TagConnectionDecision
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.internal.types.TagDiscoveredStats
import com.talvario.sdk.tuple.TagScanTuple


interface TagScanLogger {
    fun log(tagSensed: TagSensed, decision: TagConnectionDecision)
    fun logMuleableTags(tagSensed: TagSensed, isEligibleTag: Boolean)
    fun reset()
}

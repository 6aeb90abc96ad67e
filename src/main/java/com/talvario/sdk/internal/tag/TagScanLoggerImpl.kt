/*
 * Writes tag scan tuples through a TupleWriter and skips any discovery that isSimilar reports as
 * matching the last one written; reset clears that memory.
 */
package com.talvario.sdk.internal.tag

import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.TagConnectionDecision
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.internal.types.TagDiscoveredStats
import com.talvario.sdk.tuple.TagScanTuple

internal class TagScanLoggerImpl(private val tupleWriter: TupleWriter) : TagScanLogger {
    companion object {
        /**
         * logMuleableTags puts this value in the tuple's decision-value slot to mark muleable-tag
         * records.
         */
        const val MULEABLE_COLLECTION_FLAG = -1000.0
        const val TAG = "TagScanLogger"
    }

    private var lastStats: TagDiscoveredStats? = null

    override fun log(tagSensed: TagSensed, decision: TagConnectionDecision) {
        val stats = TagDiscoveredStats(tagSensed, decision)
        // Only the single previous entry is compared, so tags seen in the order A, B, A are all
        // written.
        if (!stats.isSimilar(lastStats)) {
            tupleWriter.record(TagScanTuple(stats))
            CLog.i(TAG, "Discovered tag ${stats.tagMacAddress}", stats)
            lastStats = stats
        } else {
            CLog.v(TAG, "Dropping redundant tuple $stats")
        }
    }

    /**
     * Writes on every call with no duplicate check and leaves lastStats untouched.
     */
    override fun logMuleableTags(tagSensed: TagSensed, isEligibleTag: Boolean) {
        val tuple = TagScanTuple(
            Clock.now(),
            tagSensed.tagMacAddress,
            tagSensed.companyId,
            tagSensed.rssi,
            -1,
            MULEABLE_COLLECTION_FLAG,
            isEligibleTag,
            false
        )
        CLog.v(TAG, "logMuleable $tuple")
        tupleWriter.record(tuple)
    }

    override fun reset() {
        lastStats = null
    }
}

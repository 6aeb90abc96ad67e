/*
 * Holds the memory figures that are written as the "memory" tuple.
 */
package com.talvario.sdk.internal.types

import com.talvario.sdk.tuple.WritableTuple

/**
 * Memory totals; toString also reports the percentage used.
 */
internal class MemoryUsage(
    val total: Long,
    val free: Long,
    val max: Long,
) : WritableTuple("memory") {

    override fun toString(): String {
        // Float math keeps the fraction before the cast: total 200 and free 50 give 75.0, printed
        // as 75.
        val pctUsed =  PCT * (total - free) / total
        return "total=${total} free=${free} max=${max} pctUsed=${pctUsed.toInt()}"
    }

    companion object {
        private const val PCT = 100f
    }
}

package com.talvario.sdk.internal.types

/**
 * Per-day mule download usage beside its allowance; the units are not shown here.
 */
internal data class MuleDailyTotals(
    /**
     * total Mule data downloaded today
     */
    val downloaded: Long,
    /**
     * max allowed data to download
     */
    val allowed: Long,
)

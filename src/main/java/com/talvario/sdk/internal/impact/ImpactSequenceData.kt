/*
 * Pairs an impact id with a sequence number as an immutable value.
 */
package com.talvario.sdk.internal.impact

data class ImpactSequenceData(
    val impactId: Long,
    val sequence: Int,
)

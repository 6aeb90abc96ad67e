/*
 * Holds a battery reading: charge level, plug state, low and power-save flags.
 */
package com.talvario.sdk.tuple

internal data class BatteryTuple(
    val level: Int,
    val plugged: Int,
    val isLow: Boolean,
    val isPowerSave: Boolean
)

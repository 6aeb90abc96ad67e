package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.BatteryTuple

/**
 * Maps a [BatteryTuple] into a list of its values.
 */
internal val BatteryTupleMapper = { tuple: BatteryTuple ->
    listOf(tuple.level, tuple.plugged, tuple.isLow, tuple.isPowerSave, tuple.status)
}

/*
 * Holds a BatteryTupleMapper; awaiting run calls its emit and hands back emit's result.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatteryTupleMapper

private class BatteryEmitContinuation(
    private val flow: BatteryTupleMapper,
) {
    /** Re-enters [BatteryTupleMapper.emit] after a suspension. */
    suspend fun run(): Any? = flow.emit(null!!)
}

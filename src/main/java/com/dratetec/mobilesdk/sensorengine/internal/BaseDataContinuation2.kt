package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TupleProcessor2

/** Re-enters [TupleProcessor2.forwardTuple] after a suspension. */
private class BaseDataContinuation2(
    private val owner: TupleProcessor2,
) {
    /**
     * Passes null to forwardTuple and returns its result unchanged.
     */
    suspend fun run(): Any? = owner.forwardTuple(null!!)
}

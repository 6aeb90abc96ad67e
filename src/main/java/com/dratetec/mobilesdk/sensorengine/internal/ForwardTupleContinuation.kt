package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TupleForwardingProcessor

/** Re-enters [TupleForwardingProcessor.forwardTuple] after a suspension. */
private class ForwardTupleContinuation(
    private val owner: TupleForwardingProcessor,
) {
    /**
     * Passes null to forwardTuple and returns its result unchanged.
     */
    suspend fun run(): Any? = owner.forwardTuple(null!!)
}

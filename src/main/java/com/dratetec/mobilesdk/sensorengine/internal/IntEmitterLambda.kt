/*
 * Converts each integer into a record with the source's converter and sends it to the recorder
 * sink.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConvertingFlowSource

internal class IntEmitterLambda(
    private val emitter: ConvertingFlowSource
) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        emitter.recorderSink.send(emitter.converter.getRecord(p1))
    }
}

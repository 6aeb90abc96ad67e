/*
 * Converts each Int through the source's converter and sends the resulting record to its recorder
 * sink.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConvertingFlowSource

internal class IntValueEmitter(private val emitter: ConvertingFlowSource) { operator fun invoke(value: Int) { emitter.recorderSink.send(emitter.converter.getRecord(value)) } }

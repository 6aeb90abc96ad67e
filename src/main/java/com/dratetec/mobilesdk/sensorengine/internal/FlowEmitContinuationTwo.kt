/*
 * Holds an EventStringFlowMapper and exposes a suspending resume() that calls its emit.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.EventStringFlowMapper

internal class FlowEmitContinuationTwo(private val flow: EventStringFlowMapper) { suspend fun resume() = flow.emit(null!!) }

/*
 * Forwards a RecorderState to the owner's emit method from a suspend call.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActiveFlagMapper
import app.sensor.RecorderState

/**
 * @suppress
 */
public class FlowEmitState(@JvmField public val owner: ActiveFlagMapper) {
    final suspend operator fun invoke(value: RecorderState){
        owner.emit(value)
    }
}

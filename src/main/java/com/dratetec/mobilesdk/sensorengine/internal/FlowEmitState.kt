package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActiveFlagMapper

/**
 * @suppress
 */
public class FlowEmitState(@JvmField public val owner: ActiveFlagMapper) {
    final suspend operator fun invoke(){
        owner.emit(null)
    }
}

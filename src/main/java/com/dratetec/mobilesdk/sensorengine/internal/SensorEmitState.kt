package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEmitter

/**
 * @suppress
 */
public class SensorEmitState(@JvmField public val owner: SensorEmitter) {
    /**
     * Emits null through the owner, which stands for an emission with no payload.
     */
    final suspend operator fun invoke(){
        owner.emit(null!!)
    }
}

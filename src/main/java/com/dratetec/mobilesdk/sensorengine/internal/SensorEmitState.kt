package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEmitter

/**
 * @suppress
 */
public class SensorEmitState(@JvmField public val owner: SensorEmitter) {
    /**
     * Emits an empty map through the owner, which passes on an empty JSON object: an emission with no payload.
     */
    final suspend operator fun invoke(){
        owner.emit(emptyMap())
    }
}

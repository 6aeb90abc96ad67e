/*
 * Lets a suspend call be routed to the emit method of an IntentInfoMapper.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.IntentInfoMapper

/**
 * @suppress
 */
public class CollectorEmitState(@JvmField public val owner: IntentInfoMapper) {
    final suspend operator fun invoke(){
        owner.emit(null!!)
    }
}

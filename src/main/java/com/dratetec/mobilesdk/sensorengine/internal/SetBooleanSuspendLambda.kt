/*
 * A suspend lambda that sets the owner's delegate recording flag to the value captured at
 * construction.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DispatchedSensorStore

/**
 * @suppress
 */
public class SetBooleanSuspendLambda(@JvmField public val owner: DispatchedSensorStore, @JvmField public val enabled: Boolean): suspend () -> Unit {
    override suspend operator fun invoke(){
        owner.delegate.setRecording(enabled)
    }
}

/*
 * Sends the value -1 into the held coordinator's eventFlow each time emitNegativeOne is called.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.WakeupCoordinator

internal class EmitNegativeOneSuspend(
    private val holder: WakeupCoordinator,
) {
    suspend fun emitNegativeOne() {
        holder.eventFlow.emit(-1)
    }
}

/*
 * Coroutine body that flushes the controller's heartbeat coordinator, suspending until the flush
 * returns and ignoring the given scope.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

import kotlinx.coroutines.CoroutineScope

internal class SuspendInvokeLambda(owner: SensorEngineController) : suspend (CoroutineScope) -> Unit {
    internal val owner: SensorEngineController = owner
    override suspend fun invoke(p1: CoroutineScope) {
        owner.heartbeatCoordinator.flush()
    }
}

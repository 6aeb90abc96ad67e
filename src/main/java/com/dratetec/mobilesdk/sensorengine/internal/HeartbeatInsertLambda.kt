/*
 * Coroutine body that stores one heartbeat record through the database's heartbeat DAO, then logs
 * a warning carrying the heartbeat's reason.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatRecorder
import app.sensor.SdkLogger
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData

import kotlinx.coroutines.CoroutineScope

internal class HeartbeatInsertLambda(owner: HeartbeatRecorder, heartbeat: HeartbeatData) :
    suspend (CoroutineScope) -> Unit {
    internal val heartbeat: HeartbeatData = heartbeat
    internal val owner: HeartbeatRecorder = owner
    override suspend fun invoke(p1: CoroutineScope) {
        (owner.databaseGetter.get() as SensorEngineDatabase).heartbeatDao().insert(heartbeat)
        // The log runs only after insert returns, so a failing insert skips it. The tag is the
        // scope's class name, not this class.
        SdkLogger.instance.logWarn(p1.javaClass.simpleName, "Heartbeat data inserted.",
            hashMapOf("reason" to heartbeat.heartbeatReason), null)
    }
}

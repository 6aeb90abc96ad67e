package com.dratetec.mobilesdk.sensorengine.internal

import android.Manifest
import app.sensor.TelephonySignalSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart step of TelephonySignalSource's call-state flow: where the phone-state broadcasts need
 * READ_PHONE_STATE (API 31+) and it is not granted yet, hands the permission to the permission
 * watcher and waits until it is granted (as PhoneStatePermissionRequest does for the cell state).
 */
class CallStateCollector(
    private val owner: TelephonySignalSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val permission = Manifest.permission.READ_PHONE_STATE
        if (owner.buildMaster.isApi31OrLater() && !owner.permissionChecker.accepts(permission)) {
            owner.permissionWatcher.waitForGranted(listOf(permission))
        }
    }
}

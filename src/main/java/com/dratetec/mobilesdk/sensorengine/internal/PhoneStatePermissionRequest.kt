package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TelephonySignalSource as CellStateSource

/**
 * Gates READ_PHONE_STATE permission for CellStateSource.
 *
 * If the gate allows it, passes the permission to the permission watcher.
 */
private class PhoneStatePermissionRequest(
    private val gate: CellStateSource
) {
    suspend fun run() {
        // Nothing is requested when the gate declines; otherwise exactly one permission is passed.
        if (gate.buildMaster.isApi31OrLater()) {
            gate.permissionWatcher.waitForGranted(listOf(android.Manifest.permission.READ_PHONE_STATE))
        }
    }
}

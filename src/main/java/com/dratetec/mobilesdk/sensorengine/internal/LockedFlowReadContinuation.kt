package com.dratetec.mobilesdk.sensorengine.internal

import sensor.LockedFlowSource

/**
 * Ignores the result and reads the source while locked.
 */
internal class LockedFlowReadContinuation(private val owner: LockedFlowSource) {
    suspend fun resume(result: Any?) {
        owner.readLocked()
    }
}

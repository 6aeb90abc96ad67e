/*
 * Keeps the owner's wake lock in step with recorder state: a wakeful state acquires it unless it
 * is already held, and any other state releases it through the controller.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecorderState
import app.sensor.SdkLogger
import app.sensor.WakeLockController

/**
 * @suppress
 */
public class WakeLockAcquireFunction(@JvmField val receiver: WakeLockController) {
    suspend operator fun invoke(state: RecorderState) {
        val wakeLock = receiver.wakeLock;
        if(state.isWakeful){
            try {
                if (!wakeLock.isHeld) {
                    // The timeout is 28,800,000 ms, which is eight hours, so the lock lapses even
                    // with no later release.
                    wakeLock.acquire(28800000L)
                }
            } catch (th: Throwable) {
                SdkLogger.instance.logVerbose(
                    WakeLockController::class.java.simpleName,
                    "Failure acquiring wakelock",
                    emptyMap(),
                    th
                )
            }
        } else{
            receiver.releaseWakeLock()
        }
    }
}

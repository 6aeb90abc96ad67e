/*
 * Suspends while the wakeup Bluetooth connectivity manager's start call runs, returning its
 * result.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class SignalWaiter(private val controller: SensorEngineController) {
    suspend fun run() = controller.wakeupBluetoothConnectivityManager.start()
}

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController
import app.sensor.RecordingConfig
import app.sensor.isEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SensorCollectionStarter(private val owner: SensorEngineController, private val config: RecordingConfig) {
    /**
     * Each start call runs in its own child coroutine of scope, so they run concurrently and this
     * returns without waiting for any of them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { owner.startBroadcastFlow(scope) }
        // Telephony and engine collection start only when their config switches are on; every
        // other stage always starts.
        if (isEnabled(config.pipelineConfig)) {
            scope.launch { owner.startTelephony(scope) }
        }
        if (config.useSensorFlow) {
            scope.launch { owner.startEngine(scope) }
        }
        scope.launch { owner.startNetwork(scope) }
        scope.launch { owner.startStatus(scope) }
        scope.launch { owner.startLocation(scope) }
        scope.launch { owner.startSensors(scope) }
        scope.launch { owner.startMotion(scope) }
        scope.launch { owner.startDriving(scope, config) }
        // Exactly one of startJavaSide and startFallback is launched, chosen by
        // javaSideFeSensorCollection; the two checks must stay complementary.
        if (config.javaSideFeSensorCollection) {
            scope.launch { owner.startJavaSide(scope) }
        }
        scope.launch { owner.startSession(scope) }
        scope.launch { owner.startTick(scope) }
        scope.launch { owner.startUpload(scope) }
        if (!config.javaSideFeSensorCollection) {
            scope.launch { owner.startFallback(scope) }
        }
        scope.launch { owner.startFilter(scope) }
        scope.launch { owner.startGeofence(scope) }
        scope.launch { owner.startWakeup(scope) }
        scope.launch { owner.startHardBrake(scope) }
        scope.launch { owner.startManual(scope) }
    }
}

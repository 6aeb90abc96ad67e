/*
 * Starts sensor collection by launching one child coroutine per stage in the caller's scope. The
 * invoke method returns once every launch is queued and never waits for a stage to finish, so the
 * stages run side by side. Config flags decide a few stages: telephony needs a custom sensor mode
 * in the pipeline config, the engine needs useSensorFlow, and javaSideFeSensorCollection picks
 * between the Java-side recorder and the playback fallback. All stages are children of the same
 * scope, so cancelling that scope cancels every one of them.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController
import app.sensor.RecordingConfig
import app.sensor.PipelineModes.isCustomSensorMode as isEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SensorCollectionStarter(private val owner: SensorEngineController, private val config: RecordingConfig) {
    /**
     * Suspending is allowed, but nothing here suspends: each launch only schedules work and
     * returns its Job, which is dropped.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The broadcast-flow stage is launched first, but launch order sets only queue order; no
        // later stage waits for it.
        scope.launch { owner.startBroadcastFlow(scope) }
        // The telephony stage is skipped unless the pipeline config counts as a custom sensor
        // mode.
        if (isEnabled(config.pipelineConfig)) {
            scope.launch { owner.startTelephony(scope) }
        }
        // With useSensorFlow false the engine start action is never built or launched.
        if (config.useSensorFlow) {
            scope.launch { owner.startEngine(scope) }
        }
        scope.launch { owner.startNetwork(scope) }
        scope.launch { owner.startStatus(scope) }
        scope.launch { owner.startLocation(scope) }
        scope.launch { owner.startSensors(scope) }
        scope.launch { owner.startMotion(scope) }
        // This is the only stage that is handed the recording config.
        scope.launch { owner.startDriving(scope, config) }
        // Together with the negated check below, exactly one of the Java-side recorder and the
        // playback fallback gets launched: true picks startJavaSide, false picks startFallback.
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

// The stages the starter launches, each running one of the controller's components for as long as
// collection is enabled (the job is cancelled on disable).
private suspend fun SensorEngineController.startBroadcastFlow(scope: CoroutineScope) = SignalWaiter(this).run()
private suspend fun SensorEngineController.startTelephony(scope: CoroutineScope) = collectOnlyDataHandler.execute()
/**
 * EngineStartAction is the only stage that receives the launching scope, so any work it starts
 * there shares the starter's cancellation.
 */
private suspend fun SensorEngineController.startEngine(scope: CoroutineScope) = EngineStartAction(this)(scope)
private suspend fun SensorEngineController.startNetwork(scope: CoroutineScope) = collectConfigBatch()
private suspend fun SensorEngineController.startStatus(scope: CoroutineScope) = heartbeatUploadScheduler.start()
private suspend fun SensorEngineController.startLocation(scope: CoroutineScope) = foregroundServiceController.flush()
private suspend fun SensorEngineController.startSensors(scope: CoroutineScope) = metricCollection.invoke()
private suspend fun SensorEngineController.startMotion(scope: CoroutineScope) = EngineStartTask(this)()
private suspend fun SensorEngineController.startDriving(scope: CoroutineScope, config: RecordingConfig) = pipelineAssembly.run(config)
private suspend fun SensorEngineController.startJavaSide(scope: CoroutineScope) = sensorRecorderRunner.execute()
private suspend fun SensorEngineController.startSession(scope: CoroutineScope) = AwaitTaskLambda(this)()
private suspend fun SensorEngineController.startTick(scope: CoroutineScope) = tickUploadScheduler.resume()
private suspend fun SensorEngineController.startUpload(scope: CoroutineScope) = awaitModelStatus()
private suspend fun SensorEngineController.startFallback(scope: CoroutineScope) = sensorPlaybackRunner.flush()
private suspend fun SensorEngineController.startFilter(scope: CoroutineScope) = impactReporter.execute()
private suspend fun SensorEngineController.startGeofence(scope: CoroutineScope) = wakeupGeofencePlanter.awaitSignal()
private suspend fun SensorEngineController.startWakeup(scope: CoroutineScope) = wakeupActivityManager.start()
/**
 * Passing true switches the hard-brake detector's recording on when this stage starts.
 */
private suspend fun SensorEngineController.startHardBrake(scope: CoroutineScope) = hardBrakeDetector.setRecording(true)
private suspend fun SensorEngineController.startManual(scope: CoroutineScope) = manualStateChanger.collectManualRequests()

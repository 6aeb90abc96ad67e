/*
 * Handles one detected impact in a fixed order. It logs the start, sets the timed-request level to
 * the alert duration, and delays the auxiliary writer for the impact's guid. It then analyzes the
 * impact into a sequence using the duration and buffer-history settings, and emits that sequence
 * on the signal flow.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AlertConfig
import app.sensor.CrashDetectionController
import app.sensor.SdkLogger
import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData

/**
 * Processes a newly detected impact.
 */
internal class ImpactProcessor(
    private val owner: CrashDetectionController,
    private val config: AlertConfig
) {
    suspend fun process(impact: ImpactData) {
        owner.debugInfoPublisher.info("Started processing a new impact")
        
        val context = owner.recordingManager.state
        // A null recording state gives the attribute text "null", because the string template
        // turns the null into text.
        val attributes = mapOf("state" to "${context?.stateName}")
        
        SdkLogger.instance.logDebug(
            CrashDetectionController::class.java.simpleName, 
            "Started processing a new impact", 
            attributes, 
            null
        )
                        
        // The alert duration in seconds is widened to Double here and is also passed to the
        // analysis below.
        owner.timedRequests.setLevel(config.impactAlertDurationSeconds.toDouble())
                        
        owner.auxiliaryTupleWriter.delay(impact.guid)
        
        // Generate and emit the impact sequence
        val impactSequence = owner.impactSequenceGenerator.analyze(
            impact, 
            config.impactAlertDurationSeconds, 
            config.impactBufferHistorySeconds
        )
        
        owner.signalFlow.emit(impactSequence)
    }
}

/*
 * Runs crash impact handling only while alerts are enabled; when disabled the call returns at once
 * without collecting. The controller's data flow is wrapped, events repeating the previous guid
 * are dropped, and each new event goes to a fresh ImpactProcessor built with the current alert
 * config.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AlertConfig
import app.sensor.CrashDetectionController
import app.sensor.NullImpactJsonFilter
import app.sensor.SdkLogger
import kotlinx.coroutines.flow.Flow
import app.sensor.MultiOperatorFlow
import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

internal class ConditionalUploadReference(receiver: CrashDetectionController) :
    suspend (AlertConfig) -> Unit {
    internal val receiver: CrashDetectionController = receiver
    override suspend operator fun invoke(alertConfig: AlertConfig) {
        if (alertConfig.isEnabled) {
            // The call suspends until the flow completes. collectLatest cancels unfinished
            // processing of an older event when a newer one arrives, and completion is logged with
            // its cause.
            MultiOperatorFlow(flow<String> { (receiver.dataFlow as Flow<String?>).collect(NullImpactJsonFilter(this)) }, receiver, 16)
                .distinctUntilChangedBy { (it as ImpactData).guid }
                .onCompletion { SdkLogger.instance.logDebug(ConditionalUploadReference::class.java.simpleName, "Crash flow completed", emptyMap(), it) }
                .collectLatest { ImpactProcessor(receiver, alertConfig).process(it as ImpactData) }
        }
    }
}

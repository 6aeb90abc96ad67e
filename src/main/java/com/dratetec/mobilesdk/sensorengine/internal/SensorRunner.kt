package com.dratetec.mobilesdk.sensorengine.internal

import app.flow.CoroutineDelayHelper
import app.sensor.GeofencePlanter
import androidx.datastore.core.m_2
import kotlinx.coroutines.flow.L_2

/** Combines the configuration and recording flows and collects them with `runWithErrorHandling`. */
private class SensorRunner(
    private val owner: GeofencePlanter
) {
    suspend fun run() {
        val configFlow = m_2(owner.sdkConfiguration.observeConfiguration(), 15)
        val settingsFlow = m_2(owner.recordingManager.observeRecording(), 19)
        val flow = CoroutineDelayHelper.adaptFlow(L_2(configFlow, settingsFlow, FlowPairCombiner(3, null)))

        // The name and descriptor must match GeofencePlanter.runWithErrorHandling(Boolean);
        // renaming or changing that method requires updating both strings.
        CoroutineDelayHelper.collectFlow(flow, BooleanSuspendFunctionRef(2, owner, GeofencePlanter::class.java, "runWithErrorHandling", "runWithErrorHandling(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0))
    }
}

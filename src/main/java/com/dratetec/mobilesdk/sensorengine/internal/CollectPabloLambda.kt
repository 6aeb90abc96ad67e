package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloDataCollector
import app.sensor.PabloRepository
import app.sensor.RecorderHandle
import kotlinx.coroutines.channels.m_2
import kotlinx.coroutines.flow.Flow

internal class CollectPabloLambda(
    private val owner: PabloRepository,
    private val flow: Flow<PabloSample?>,
    private val channel: m_2<Float>,
    private val pabloProvider: RecorderHandle
) {
    suspend fun collect() {
        // One recorder is fetched per collect call and shared by every sample in it.
        val recorder = pabloProvider.getRecorder()
        flow.collect(PabloDataCollector(owner, channel, recorder))
    }
}

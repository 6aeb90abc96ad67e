/*
 * Gets a recorder from the handle, then collects the flow into one PabloDataCollector built from
 * the repository, the channel and that recorder.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloDataCollector
import app.sensor.PabloRepository
import app.sensor.RecorderHandle
import kotlinx.coroutines.flow.Flow

internal class CollectPabloLambda(
    private val owner: PabloRepository,
    private val flow: Flow<Any?>,
    private val channel: kotlinx.coroutines.channels.SendChannel<Float>,
    private val pabloProvider: RecorderHandle
) {
    suspend fun collect() {
        // The recorder is fetched once per collect call, so every item in this run reaches the
        // same recorder.
        val recorder = pabloProvider.getRecorder()
        flow.collect(PabloDataCollector(owner, channel, recorder))
    }
}

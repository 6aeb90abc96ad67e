/*
 * Reads the data store's channel as a flow, passes it through batchChannel and a buffer, and
 * collects it into a CollectorAdapter built with 3 and the store.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorAdapter
import app.sensor.DataStoreConfig
import app.sensor.SensorDataStore
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.time.Duration.Companion.milliseconds

internal class ThrottledSampleLambda(
    val store: SensorDataStore,
    val config: DataStoreConfig,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {        override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The call returns only once the channel is closed or the coroutine is cancelled.
        store.channel
            .receiveAsFlow()
            .batchChannel(1000L.milliseconds, 800)
            .buffer()
            .collect(CollectorAdapter(3, store))
    }
    }

package com.dratetec.mobilesdk.sensorengine.internal

import X1.CoroutineDelayHelper
import androidx.datastore.core.n_2
import app.sensor.NullPairFilter
import app.sensor.PairSetExtractor
import app.sensor.SensorTypeCollector
import app.sensor.TransformingFlow2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

internal class SensorDataCollector(private val repository: SensorTypeCollector) {
    /**
     * Suspends for as long as the combined flow emits and returns only when it completes.
     */
    suspend fun collect() {
        val flow = repository.getCollectorStateTracker().stateFlow().debounce(1000L)
        // Sensor types are bound to a TransformingFlow2 that reads the tracker state flow. The
        // 1000L is passed with that flow above.
        val other = CoroutineDelayHelper.wrapFlow(
            CoroutineDelayHelper.bindFlow(
                repository.getSensorTypesFlow(),
                TransformingFlow2(flow, repository, 21),
            )
        )
        // Combines the id flow with the sensor type flow before handing the pairs to the repository
        CoroutineDelayHelper.wrapFlow(combine(repository.getIdProvider().asFlow(), other, ZipStateWithSet()::invoke))
            .collect(NullPairFilter(PairSetExtractor(n_2(11, repository))))
    }
}

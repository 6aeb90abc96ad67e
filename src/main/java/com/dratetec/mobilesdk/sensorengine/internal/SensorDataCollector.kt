package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SessionInfo
import androidx.datastore.core.SensorEngineForwardingCollector
import app.sensor.NullPairFilter
import app.sensor.PairSetExtractor
import app.sensor.SensorTypeCollector
import app.sensor.SensorTypeMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

internal class SensorDataCollector(private val repository: SensorTypeCollector) {
    /**
     * Suspends for as long as the combined flow emits and returns only when it completes.
     */
    suspend fun collect() {
        val flow = (repository.collectorStateTracker.events as Flow<Map<app.sensor.CollectorType, CollectorState>>).debounce(1000L)
        // The supported sensor types are merged with the types of the collectors the tracker reports
        // as started (SensorTypeMapper); the tracker state is debounced by 1000 ms above.
        val other = merge(
                repository.sensorTypesFlow as Flow<Set<*>>,
                flow<Set<*>> { flow.collect(SensorTypeMapper(this, repository)) },
            ).distinctUntilChanged()
        // Combines the id flow with the sensor type flow before handing the pairs to the repository
        combine(repository.idProvider.tokenFlow() as Flow<SessionInfo?>, other, ZipStateWithSet()::invoke).distinctUntilChanged()
            .collect(NullPairFilter(PairSetExtractor(SensorEngineForwardingCollector(11, repository))))
    }
}

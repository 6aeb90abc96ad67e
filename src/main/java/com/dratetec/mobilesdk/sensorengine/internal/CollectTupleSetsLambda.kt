/*
 * Builds the pipelines for the current engine mode, then launches, in the caller's scope, one
 * tuple collector over all their collectors and processors plus one coroutine per pipeline,
 * returning without waiting for either.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.launch
import app.sensor.CollectorPipeline
import app.sensor.ModeController
import app.sensor.AbstractDataProcessor
import app.sensor.PipelineRunner
import app.sensor.RecordingConfig
import app.network.OneCmtMode
import kotlinx.coroutines.CoroutineScope

internal class CollectTupleSetsLambda(
    val runner: PipelineRunner,
    val session: RecordingConfig,
) {        suspend operator fun invoke(scope: CoroutineScope) {
        val sets: MutableList<CollectorPipeline> = ArrayList()

        // Only OneCmtMode gets a pipeline; any other mode leaves the list empty, so nothing runs.
        if (runner.engineConfiguration.sensorEngineMode is OneCmtMode) {
            val set = CollectorPipeline(
                (runner.collectorManager.secondaryCollectors.value as List<ModeController>).toSet(),
                runner.processorManager.filterEngineProcessors.value as List<AbstractDataProcessor>,
            )
            sets.add(set)
        }

        // LinkedHashSet drops duplicates across pipelines while keeping first-seen order.
        val collectors = sets.flatMapTo(LinkedHashSet()) { it.collectors }
        val processors = sets.flatMapTo(LinkedHashSet()) { it.processors }

        scope.launch { TupleSetCollectLambda(runner, collectors, processors)() }
        sets.forEach { set -> scope.launch { set.run() } }
    }
    }

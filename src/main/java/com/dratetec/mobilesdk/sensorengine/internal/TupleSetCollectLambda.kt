/*
 * Collects the runner's recording flow with a PipelineStateCollector holding the runner and both
 * sets.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PipelineRunner
import app.sensor.PipelineStateCollector
import app.sensor.AbstractDataProcessor
import app.sensor.ModeController

internal class TupleSetCollectLambda(
    private val owner: PipelineRunner,
    private val setA: Set<*>,
    private val setB: Set<*>,
) {

    suspend operator fun invoke() {
        // The set casts are unchecked because of generic erasure, so wrong element types surface
        // only when elements are read.
        owner.recordingManager.recordingFlow.collect(
            PipelineStateCollector(
                pipeline = owner,
                expectedSensors = setB as Set<AbstractDataProcessor>,
                stateItems = setA as Set<ModeController>
            )
        )
    }
}

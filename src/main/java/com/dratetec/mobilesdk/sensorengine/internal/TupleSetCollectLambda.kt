package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PipelineRunner
import app.sensor.PipelineStateCollector

internal class TupleSetCollectLambda(
    private val owner: PipelineRunner,
    private val setA: Set<*>,
    private val setB: Set<*>,
) {

    suspend operator fun invoke() {
        // Suspends for as long as the state flow keeps emitting, with both sets handed to the
        // collector.
        owner.recordingManager.stateFlow().collect(
            PipelineStateCollector(
                owner = owner,
                setB = setB,
                setA = setA
            )
        )
    }
}

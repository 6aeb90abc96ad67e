package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PriorityJobRunner

internal class SuspendEmitContinuation(private val runner: PriorityJobRunner) {
    suspend fun invokeSuspend(): Any? {
        // Runs the runner with a null argument and returns its result.
        return runner.run(null)
    }
}

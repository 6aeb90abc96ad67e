package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PriorityJobRunner

internal class SuspendEmitContinuation(private val runner: PriorityJobRunner) {
    suspend fun invokeSuspend(block: Function1<*, *>): Any? {
        // Runs the block through the runner and returns its result.
        return runner.execute<Any?>(block)
    }
}

/*
 * Runs the controller's pipeline assembly with a fixed RecordingConfig as a one-shot suspend
 * lambda. Branch 0 reads pipelineAssembly and calls run with the config. If run suspends, the
 * lambda returns the suspended marker and later resumes in branch 1. Branch 1 rethrows any failure
 * from run and otherwise finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.RecordingConfig
import app.sensor.SensorEngineController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SensorStartLambda(
    val manager: SensorEngineController,
    val config: RecordingConfig,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var statement: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.statement) {
            0 -> {
                result.getOrThrow()
                val assembly = manager.pipelineAssembly
                val recordingConfig = config
                this.statement = 1
                if ((suspend { assembly.run(recordingConfig) }).startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The first argument is ignored; each copy carries only the controller and config given at
     * construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SensorStartLambda(manager, config, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1,
            p2 as Continuation<*>) as SensorStartLambda).invokeSuspend(Result.success(Unit))
    }
}

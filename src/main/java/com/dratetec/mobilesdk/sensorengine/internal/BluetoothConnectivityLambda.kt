/*
 * Keeps the Bluetooth connectivity receiver on or off to follow two Boolean inputs. One input is
 * fed from the SDK configuration state, and the other is true while the recorder is not in the
 * foreground. The two are merged by combine, repeated values are dropped, and each new value is
 * passed to enableBluetoothConnectivityReceiver. The lambda stays suspended while that collection
 * runs and returns Unit only once it ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PermissionChecker
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.sensor.RecorderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect
import app.sensor.WakeupConfigCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Two-argument suspend lambda. invoke builds a fresh copy through create, so each start has its
 * own statement counter.
 */
internal class BluetoothConnectivityLambda(
    val connectivityController: PermissionChecker,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var statement: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.statement) {
            0 -> {
                result.getOrThrow()
                // Each collector of this flow starts its own collection of the configuration state
                // flow, with WakeupConfigCollector passing values into this flow's collector.
                val configFlow =
                    flow<Boolean> { connectivityController.sdkConfiguration.stateFlow().collect(WakeupConfigCollector(this)) }
                // The wake-up receiver is only needed while the recorder is not kept in the foreground.
                val recordingFlow =
                    (connectivityController.recordingManager.recordingFlow as Flow<RecorderState>).map { !it.isForeground }
                val combiner: suspend (Boolean, Boolean) -> Boolean = ::combine
                val combinedFlow =
                    kotlinx.coroutines.flow.combine(configFlow,
                        recordingFlow,
                        combiner)
                // Because of distinctUntilChanged, two changes that give the same combined result,
                // e.g. true then true, lead to one receiver call, not two.
                val activation =
                    combinedFlow.distinctUntilChanged()
                val enableReceiver = connectivityController::enableBluetoothConnectivityReceiver
                this.statement = 1
                // statement is set to 1 before collection starts, so that a resume after a
                // suspension takes branch 1.
                if ((suspend { activation.collect { enableReceiver(it) } }).startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            }
            // Reached after collection ends. getOrThrow rethrows any failure from the flows or
            // from the receiver call.
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BluetoothConnectivityLambda(connectivityController,
            completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1,
            p2 as Continuation<*>) as BluetoothConnectivityLambda).invokeSuspend(Result.success(Unit))
    }
}

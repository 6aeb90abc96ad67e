package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Wraps one suspending run in a flow that reruns it while [policy] asks for a retry.
 */
object RetryingFlow {
    fun wrapTryCatch(
        block: suspend () -> Unit,
        policy: suspend FlowCollector<*>.(Throwable, Long) -> Boolean,
    ): Flow<Unit> = flow { emit(block()) }.retryWhen { cause, attempt -> policy(this, cause, attempt) }
}

package com.talvario.mobilesdk.util.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Runs [block] inside a flow and retries it according to [policy] whenever
 * it throws. The provided `policy` function includes exception handling logic,
 * as well as a `Flow.emit` function for emitting values during retries.
 *
 * @param policy the `suspend Flow<T?>.(cause: Throwable, attempt: Long) -> Boolean`
 *  to use when determining to retry or not
 * @param block the operation to run and retry
 */
internal suspend fun<T> retryWith(
    policy: suspend FlowCollector<T?>.(cause: Throwable, attempt: Long) -> Boolean,
    block: suspend () -> Unit
) {
    // The block emits nothing, and collect() only drives it. Once the policy returns false,
    // retryWhen rethrows the last failure to the caller.
    flow<T?> { block() }
        .retryWhen(policy)
        .collect()
}

/**
 *  Default maximum number of retry attempts
 */
const val defaultMaxAttempts = 5L

/**
 * Default factor for exponential backoff
 */
const val defaultBackoffFactor = 2.0

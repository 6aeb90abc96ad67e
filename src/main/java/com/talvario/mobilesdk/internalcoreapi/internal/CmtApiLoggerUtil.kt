/*
 * Wraps a call or a flow with event logging. An event is logged before the work runs, and the
 * result is then logged asynchronously with a tracer. Any thrown error is logged and rethrown
 * unchanged. The plain and suspending wrappers follow this order, while the flow version logs each
 * emitted item and logs an error when collection fails.
 */
package com.talvario.mobilesdk.internalcoreapi.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

fun <T> logged(
    logger: EventLogger,
    name: String = logger.getSessionId(),
    args: Map<String, String> = emptyMap(),
    tracer: Function1<Throwable, Unit>? = logger.createTracer(),
    block: () -> T
): T {
    try {
        logger.logEvent(name, args)
        return block().also {
            logger.logPayloadAsync(name, args, it, tracer)
        }
    } catch (e: Throwable) {
        logger.logEventError(name, args, e)
        throw e
    }
}

suspend fun <T> slogged(
    logger: EventLogger,
    name: String = logger.getSessionId(),
    args: Map<String, String> = emptyMap(),
    tracer: Function1<Throwable, Unit>? = logger.createTracer(),
    block: suspend () -> T
): T {
    // The payload is logged only after block returns, because a throw from block skips the also
    // step entirely.
    return try {
        logger.logEvent(name, args)
        block()
    } catch (e: Throwable) {
        logger.logEventError(name, args, e)
        throw e
    }.also {
        try {
            logger.logPayloadAsync(name, args, it, tracer)
        } catch (e: Throwable) {
            logger.logEventError(name, args, e)
            throw e
        }
    }
}

fun <T> Flow<T>.logged(
    logger: EventLogger,
    name: String = logger.getSessionId(),
    args: Map<String, String> = emptyMap(),
    tracer: Function1<Throwable, Unit>? = logger.createTracer(),
): Flow<T> = onEach { logger.logEventWithPayload(name, args, it, tracer) }
    .onError { logger.logEventError(name, args, it) }

// Passes every upstream error to the block and rethrows it.
private fun <T> Flow<T>.onError(block: Function1<Throwable, Unit>): Flow<T> = flow {
    try {
        // Downstream emit runs inside this try, so an exception from a downstream collector
        // reaches block as well as one from upstream.
        this@onError.collect(ErrorPassThroughCollector(this))
    } catch (e: Throwable) {
        block(e)
        throw e
    }
}

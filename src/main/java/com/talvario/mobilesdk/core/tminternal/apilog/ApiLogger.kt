/*
 * Wraps blocking and suspend calls so they log a start entry, then the result or the thrown error,
 * and rethrow the error unchanged; flows get a log per emitted value and one on failure.
 */
package com.talvario.mobilesdk.core.tminternal.apilog

import com.talvario.mobilesdk.core.internal.ApiLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

const val REDACTED = "[REDACTED]"

inline fun <T> logged(
    logger: ApiLogger,
    name: String = logger.tag,
    args: Map<String, String> = emptyMap(),
    noinline formatLog: ((T) -> String)? = logger.getLogStore(),
    block: () -> T
): T {
    return try {
        logger.logInfo(name, args)
        val value = block()
        logger.logValueWithKey(name, args, value, formatLog)
        value
    } catch (e: Throwable) {
        logger.logError(name, args, e)
        throw e
    }
}

fun <T> Flow<T>.loggedFlow(
    logger: ApiLogger,
    name: String = logger.tag,
    args: Map<String, String> = emptyMap(),
    formatLog: ((T) -> String)? = logger.getLogStore()
): Flow<T> =
    onEach {
        logger.logValue(name, args, it, formatLog)
    }.onError {
        logger.logError(name, args, it)
    }

private fun <T> Flow<T>.onError(
    block: (Throwable) -> Unit
): Flow<T> = flow {
    // Emit sits inside the try, so exceptions from downstream collectors are reported too, and
    // rethrowing keeps the flow failed.
    try {
        collect {
            emit(it)
        }
    } catch (ex: Throwable) {
        block(ex)
        throw ex
    }
}

suspend inline fun <T> loggedSuspend(
    logger: ApiLogger,
    name: String = logger.tag,
    args: Map<String, String> = emptyMap(),
    noinline formatLog: ((T) -> String)? = logger.getLogStore(),
    block: suspend () -> T
): T {
    return try {
        logger.logInfo(name, args)
        val value = block()
        logger.logValueWithKey(name, args, value, formatLog)
        value
    } catch (e: Throwable) {
        // Throwable includes CancellationException, so a cancelled block is logged as an error
        // before it is rethrown.
        logger.logError(name, args, e)
        throw e
    }
}

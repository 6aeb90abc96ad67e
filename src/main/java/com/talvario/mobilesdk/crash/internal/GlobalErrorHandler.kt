/*
 * Launches a coroutine whose failures from run, apart from cancellation, are logged at debug level
 * through a single CoroutineExceptionHandler.
 */
package com.talvario.mobilesdk.crash.internal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchWithDefaultErrorHandling(run: suspend () -> Unit): Job {
    val handler = CoroutineExceptionHandler { _, err ->
        CrashLogger.INSTANCE.logDebug("", "Global exception handler error", emptyMap(), err)
    }
    return launch(context = handler) {
        try {
            run()
        } catch (err: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels normally instead of being
            // logged as an error.
            if (err is CancellationException) throw err
            handler.handleException(coroutineContext, err)
        }
    }
}

package com.talvario.mobilesdk.util.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Collects this flow once, then collects it again for as long as [predicate]
 * returns true for the current attempt number (starting at 0).
 */
internal fun <T> Flow<T>.repeatWhen(predicate: suspend FlowCollector<T>.(attempt: Long) -> Boolean): Flow<T> =
    flow {
        var attempt = 0L

        collect { value -> emit(value) }

        // The predicate runs after each full collection and sees 0 before the first repeat, 1
        // before the second, and so on.
        while (predicate(attempt++)) {
            collect { value -> emit(value) }
        }
    }

@file:JvmName("FlowErrors")

package app.sensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Java's door to Flow.catch (a Java keyword, so the engine's Java classes can't call it by name):
 * the flow's failures go to [action] instead of to the collector.
 */
fun <T> catchErrors(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(action)

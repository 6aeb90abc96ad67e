package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class ListFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val allowedTypes: List<@JvmSuppressWildcards Any?>,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val list = value as List<String>
        when {
            // A list with none of the allowed values is dropped, and only lists containing one of
            // them are forwarded. An empty list is always dropped.
            list.none { it in allowedTypes } -> {
                return
            }

            else -> {
                downstream.emit(list)
            }
        }
    }
}

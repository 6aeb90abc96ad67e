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
            // A list containing any allowed value is dropped, and only lists with none of them are
            // forwarded. An empty list is always forwarded.
            list.any { it in allowedTypes } -> {
                return
            }

            else -> {
                downstream.emit(list)
            }
        }
    }
}

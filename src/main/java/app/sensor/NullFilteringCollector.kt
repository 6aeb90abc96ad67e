package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class NullFilteringCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val mappedSpeedAccuracy = value as StartStopSessionState
        // States with a null value are dropped. Non-StartStopSessionState input throws on the cast.
        val result = mappedSpeedAccuracy.takeIf { it.driveId != null }
        result?.run { downstream.emit(this) }
    }
}

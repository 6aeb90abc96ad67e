package app.sensor

import kotlinx.coroutines.flow.FlowCollector

/**
 * MultiOperatorFlow kind 8: converts each activity-transition result of [source] with its
 * [UserActivityConverter] and forwards the transition tuple downstream.
 */
class UserActivityMapper(
    private val downstream: FlowCollector<Any?>,
    private val source: UserActivityFlowSource,
) : FlowCollector<TupleListSource> {
    override suspend fun emit(value: TupleListSource) {
        downstream.emit(source.userActivityConverter(value))
    }
}

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PermissionAwareFlowSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action of PermissionAwareFlowSource's interval stream: like the delay stream, it asks for the
 * activity-recognition permission before the first value (see [ActivityPermissionRequester]).
 */
class PermissionAwareIntervalMapper(
    private val source: PermissionAwareFlowSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        ActivityPermissionRequester(source, null).invoke(collector)
    }
}

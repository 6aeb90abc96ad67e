/*
 * Flow builder body that emits a single false value to its collector.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

internal class FalseEmitter : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) = collector.emit(false)
}

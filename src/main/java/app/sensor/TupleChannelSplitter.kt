/*
 * Routes each emitted value: Tuples go to the channel and all other BaseData goes to the
 * downstream collector.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class TupleChannelSplitter(
    private val downstream: FlowCollector<BaseData>,
    private val tupleChannel: SendChannel<BaseData>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not BaseData, including null, throws ClassCastException here.
        val data = value as BaseData
        if (data is Tuple) {
            // Suspends while the channel cannot accept the element.
            tupleChannel.send(data)
        } else {
            downstream.emit(data)
        }
    }
}

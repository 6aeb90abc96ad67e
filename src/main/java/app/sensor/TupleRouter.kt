/*
 * Forwards each tuple. Tuples matching config.predicate go through routeTuple together with the
 * shared mutex, sent flag, seen-tuple map and config. All other tuples are sent straight to the
 * channel, bypassing that shared state.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import com.dratetec.mobilesdk.sensorengine.internal.routeTuple
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class TupleRouter(
    private val config: DelayUntilStartConfig,
    private val channel: SendChannel<Tuple>,
    private val mutex: Mutex,
    private val sentFlag: Ref.BooleanRef,
    private val seenTuples: LinkedHashMap<*, *>
) : FlowCollector<Tuple> {
    override suspend fun emit(value: Tuple) {
        if (config.predicate(value)) routeTuple(mutex, channel, sentFlag, seenTuples, config, value) else channel.send(value)
    }
}

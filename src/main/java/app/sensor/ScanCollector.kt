/*
 * Emits the combiner applied to each value and the value before it, not a running total. The first
 * value only seeds the shared accumulator, with NULL marking that nothing has arrived yet. For 1,
 * 2, 3 and addition, it emits 3, then 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sensor

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

internal class ScanCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val combiner: Function2<Any?, Any?, Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only combine once a previous value has been seen.
        if (accumulator.element !== NULL) {
            downstream.emit(combiner.invoke(accumulator.element, value))
        }
        accumulator.element = value
    }
}

/*
 * Predicate that returns false for a StateChangeTuple, including its subclasses, and true for any
 * other Tuple.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.StateChangeTuple
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple

internal object NonStateChangeFilter : Function1<Tuple, Boolean> {

    override fun invoke(it: Tuple): Boolean {
        return it.let { it !is StateChangeTuple }
    }

}

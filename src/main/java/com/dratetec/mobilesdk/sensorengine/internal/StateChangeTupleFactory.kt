/*
 * Builds a StateChangeTuple from an old and a new state string.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.StateChangeTuple

internal object StateChangeTupleFactory : (String, String) -> StateChangeTuple {
    /**
     * The arguments are swapped on construction: for invoke("a", "b") the tuple receives "b" first
     * and "a" second.
     */
    override fun invoke(oldState: String, newState: String): StateChangeTuple =
        StateChangeTuple(newState, oldState)
}

/*
 * A singleton mapper that ignores its BaseData input and always yields null, so no state
 * transition ever results.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition

object NullBaseDataMapper : (BaseData) -> StateTransition? {
    override operator fun invoke(it: BaseData): StateTransition? = null
}

package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

private object NullBaseDataMapper {
    /**
     * Discards its input; every BaseData maps to null.
     */
    operator fun invoke(it: BaseData): Any? = null
}

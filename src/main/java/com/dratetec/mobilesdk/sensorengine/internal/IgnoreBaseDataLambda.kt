/*
 * Function for BaseData that discards its input and always returns null.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

internal object IgnoreBaseDataLambda : (BaseData) -> Any? {        override fun invoke(it: BaseData): Any? {
        //Ignore
        return null
    }
    }

/*
 * The argument is never read, so the result is the same for every BaseData and nothing is thrown.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

/**
 * Maps [BaseData] to `null`.
 */
private object NullingBaseDataTransform : Function1<BaseData, BaseData?> {
    override fun invoke(baseData: BaseData): BaseData? {
        return null
    }
}

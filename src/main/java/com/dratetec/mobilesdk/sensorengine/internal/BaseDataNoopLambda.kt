/*
 * Function that takes any BaseData, ignores it and always returns null.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

internal val BaseDataNoopLambda = { it : BaseData -> null }

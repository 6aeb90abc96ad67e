/*
 * Binds a FlagSettings receiver and forwards each boolean and continuation to
 * FlagSettings.applyFlag, returning its result as is.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FlagSettings
import kotlin.coroutines.Continuation

internal class SettingsFlagReference(
    private val receiver: FlagSettings
) {
    operator fun invoke(
        value: Boolean,
        continuation: Continuation<*>?
    ): Any? = FlagSettings.applyFlag(receiver, value, continuation)
}

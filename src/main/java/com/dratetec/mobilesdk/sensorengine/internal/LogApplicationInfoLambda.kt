/*
 * A suspend block that only calls logApplicationInfo on the given SensorEngineImpl; the
 * CoroutineScope it receives is not read.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl
import kotlinx.coroutines.CoroutineScope

class LogApplicationInfoLambda(
    private val impl: SensorEngineImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(unused: CoroutineScope) {
        impl.logApplicationInfo()
    }
}

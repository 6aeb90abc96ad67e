package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

class LogApplicationInfoLambda(
    private val impl: SensorEngineImpl
) {
    suspend operator fun invoke(unused: Any?) {
        impl.logApplicationInfo()
    }
}

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationFlowMapper

internal class LocationFlowMapperEmitContinuation(
    private val mapper: LocationFlowMapper,
) {
    /**
     * Emits null into the mapper's flow.
     */
    suspend fun emitNull() {
        mapper.emit(null!!)
    }
}

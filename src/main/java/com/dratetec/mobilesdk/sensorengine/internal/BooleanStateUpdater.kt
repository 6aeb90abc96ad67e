/*
 * Captures a flag at construction and passes that same flag to runPlanter on the planter each time
 * update is called.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter

internal class BooleanStateUpdater(
    private val planter: GeofencePlanter,
    private val enabled: Boolean,
) {
    suspend fun update() {
        planter.runPlanter(enabled)
    }
}

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DeviceIdDataStoreImpl

/**
 * @suppress
 */
public class BooleanSuspendFunctionRef(@JvmField val receiver: DeviceIdDataStoreImpl): suspend (Boolean) -> Any? {
    /**
     * Forwards the flag to addGeofences (planting with retries) and returns its result unchanged.
     */
    override suspend operator fun invoke(p1: Boolean): Any?{
        return receiver.addGeofences(p1)
    }
    
}

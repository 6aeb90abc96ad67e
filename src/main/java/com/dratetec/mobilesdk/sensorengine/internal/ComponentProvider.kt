package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfigHolder2

object ComponentProvider : () -> Any {
    /**
     * Looks up the network client afresh on every call instead of caching it.
     */
    override fun invoke(): Any = ConfigHolder2.appComponent.networkClient
}

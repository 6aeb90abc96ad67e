/*
 * Collects the owner's status provider state flow into a forwarding collector created from 8 and
 * the owner, suspending for as long as that collection runs.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredCoreEngine as SensorEngineController2

import androidx.datastore.core.SensorEngineForwardingCollector

public class DataStoreCollector(@JvmField val owner: SensorEngineController2) {
    @JvmField public var label: Int = 0

    suspend operator fun invoke() {
        owner.statusProvider.stateFlow().collect(SensorEngineForwardingCollector(8, owner))
    }

}

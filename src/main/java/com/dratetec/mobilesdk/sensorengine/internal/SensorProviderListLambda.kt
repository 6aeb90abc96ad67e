package com.dratetec.mobilesdk.sensorengine.internal

import di.ScopedProvider
import app.sensor.AbstractDataProcessor

// Resolves the nine providers into a list
class SensorProviderListLambda(
    private val firstProvider: ScopedProvider<AbstractDataProcessor>,
    private val secondProvider: ScopedProvider<AbstractDataProcessor>,
    private val thirdProvider: ScopedProvider<AbstractDataProcessor>,
    private val fourthProvider: ScopedProvider<AbstractDataProcessor>,
    private val fifthProvider: ScopedProvider<AbstractDataProcessor>,
    private val sixthProvider: ScopedProvider<AbstractDataProcessor>,
    private val seventhProvider: ScopedProvider<AbstractDataProcessor>,
    private val eighthProvider: ScopedProvider<AbstractDataProcessor>,
    private val ninthProvider: ScopedProvider<AbstractDataProcessor>
) : () -> List<AbstractDataProcessor> {
    override fun invoke(): List<AbstractDataProcessor> {
        // The order of the list is fixed as first through ninth, and each get() runs on every
        // call, in that order.
        return listOf(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
            fifthProvider.get(),
            sixthProvider.get(),
            seventhProvider.get(),
            eighthProvider.get(),
            ninthProvider.get()
        )
    }
}

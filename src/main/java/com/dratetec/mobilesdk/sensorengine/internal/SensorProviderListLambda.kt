/*
 * Resolves nine injected providers of AbstractDataProcessor into one list, calling get on each in
 * constructor order.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import javax.inject.Provider
import app.sensor.AbstractDataProcessor

// Resolves the nine providers into a list
class SensorProviderListLambda(
    private val firstProvider: Provider<AbstractDataProcessor>,
    private val secondProvider: Provider<AbstractDataProcessor>,
    private val thirdProvider: Provider<AbstractDataProcessor>,
    private val fourthProvider: Provider<AbstractDataProcessor>,
    private val fifthProvider: Provider<AbstractDataProcessor>,
    private val sixthProvider: Provider<AbstractDataProcessor>,
    private val seventhProvider: Provider<AbstractDataProcessor>,
    private val eighthProvider: Provider<AbstractDataProcessor>,
    private val ninthProvider: Provider<AbstractDataProcessor>
) : () -> List<AbstractDataProcessor> {
    override fun invoke(): List<AbstractDataProcessor> {
        // Every invocation calls get again on all nine providers. Whether the instances are shared
        // between calls therefore depends on how each provider is scoped. The list order always
        // matches the parameter order, first through ninth.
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

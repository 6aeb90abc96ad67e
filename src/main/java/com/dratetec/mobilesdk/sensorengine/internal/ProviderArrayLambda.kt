/*
 * Supplier that returns a four-item list of AbstractDataProcessor, asking each of four providers
 * in turn on every call.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor
import javax.inject.Provider

internal class ProviderArrayLambda(
    firstProvider: Provider<AbstractDataProcessor>,
    secondProvider: Provider<AbstractDataProcessor>,
    thirdProvider: Provider<AbstractDataProcessor>,
    fourthProvider: Provider<AbstractDataProcessor>,
) : () -> List<AbstractDataProcessor> {
        val firstProvider: Provider<AbstractDataProcessor> = firstProvider
        val secondProvider: Provider<AbstractDataProcessor> = secondProvider
        val thirdProvider: Provider<AbstractDataProcessor> = thirdProvider
        val fourthProvider: Provider<AbstractDataProcessor> = fourthProvider

        /**
         * Order is fixed, first to fourth; each call runs get again, so whether the processors are
         * new or shared depends on the providers.
         */
        override fun invoke(): List<AbstractDataProcessor> {
        return listOf(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
        )
    }
    }

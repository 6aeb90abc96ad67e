package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor
import factory.ProviderFactory
import provider.LazyProvider

internal class ProviderArrayLambda(
    firstProvider: ProviderFactory<AbstractDataProcessor>,
    secondProvider: ProviderFactory<AbstractDataProcessor>,
    thirdProvider: ProviderFactory<AbstractDataProcessor>,
    fourthProvider: ProviderFactory<AbstractDataProcessor>,
) : () -> List<AbstractDataProcessor> {
        /**
         * Stored as the lazy provider type, so each get call may share or create an instance as
         * the provider decides.
         */
        val firstProvider: LazyProvider<AbstractDataProcessor> = firstProvider
        val secondProvider: LazyProvider<AbstractDataProcessor> = secondProvider
        val thirdProvider: LazyProvider<AbstractDataProcessor> = thirdProvider
        val fourthProvider: LazyProvider<AbstractDataProcessor> = fourthProvider

        override fun invoke(): List<AbstractDataProcessor> {
        // Order is fixed: first to fourth. Callers that rely on position get the processors in
        // this order.
        return listOf(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
        )
    }
    }

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor

import inject.LazyProvider

/**
 * @suppress
 */
public class ProviderList7Factory(
        @JvmField val provider1: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider2: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider3: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider4: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider5: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider6: LazyProvider<AbstractDataProcessor>,
        @JvmField val provider7: LazyProvider<AbstractDataProcessor>,
): () -> List<AbstractDataProcessor> {
        /**
         * Resolves all seven processors on each call and keeps constructor order, so processing
         * order follows provider1 to provider7.
         */
        override operator fun invoke(): List<AbstractDataProcessor> {
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get())
        }
}

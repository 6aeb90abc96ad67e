/*
 * Implements a no-argument function returning seven AbstractDataProcessor instances, got by
 * calling get once on each injected Provider, from provider1 through provider7.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor

import javax.inject.Provider

/**
 * @suppress
 */
public class ProviderList7Factory(
        @JvmField val provider1: Provider<AbstractDataProcessor>,
        @JvmField val provider2: Provider<AbstractDataProcessor>,
        @JvmField val provider3: Provider<AbstractDataProcessor>,
        @JvmField val provider4: Provider<AbstractDataProcessor>,
        @JvmField val provider5: Provider<AbstractDataProcessor>,
        @JvmField val provider6: Provider<AbstractDataProcessor>,
        @JvmField val provider7: Provider<AbstractDataProcessor>,
): () -> List<AbstractDataProcessor> {
        override operator fun invoke(): List<AbstractDataProcessor> {
                // List order follows parameter order; an exception from any get propagates and no
                // list is returned.
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get())
        }
}

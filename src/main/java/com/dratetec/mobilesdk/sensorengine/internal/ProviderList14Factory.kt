/*
 * Assembles a list of fourteen mode controllers from injected providers. The only state it holds
 * is the providers, so whether two calls share controller instances depends on how each provider
 * is scoped.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModeController

import javax.inject.Provider

/**
 * Builds the hub's secondary collector list: calls every provider on each invocation and returns
 * the fourteen controllers in constructor order, provider1 first (sibling of ProviderList16Factory).
 */
public class ProviderList14Factory(
        @JvmField val provider1: Provider<ModeController>,
        @JvmField val provider2: Provider<ModeController>,
        @JvmField val provider3: Provider<ModeController>,
        @JvmField val provider4: Provider<ModeController>,
        @JvmField val provider5: Provider<ModeController>,
        @JvmField val provider6: Provider<ModeController>,
        @JvmField val provider7: Provider<ModeController>,
        @JvmField val provider8: Provider<ModeController>,
        @JvmField val provider9: Provider<ModeController>,
        @JvmField val provider10: Provider<ModeController>,
        @JvmField val provider11: Provider<ModeController>,
        @JvmField val provider12: Provider<ModeController>,
        @JvmField val provider13: Provider<ModeController>,
        @JvmField val provider14: Provider<ModeController>,
): () -> List<ModeController> {
        /**
         * The list always has fourteen entries, one per provider; if two providers return the same
         * controller, it appears twice.
         */
        override operator fun invoke(): List<ModeController> {
                // Providers are called from left to right, so if one throws, the later providers
                // are not called and no list is returned.
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get())
        }
}

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModeController

import inject.LazyProvider

/**
 * @suppress
 */
public class ProviderList16Factory(
        @JvmField val provider1: LazyProvider<ModeController>,
        @JvmField val provider2: LazyProvider<ModeController>,
        @JvmField val provider3: LazyProvider<ModeController>,
        @JvmField val provider4: LazyProvider<ModeController>,
        @JvmField val provider5: LazyProvider<ModeController>,
        @JvmField val provider6: LazyProvider<ModeController>,
        @JvmField val provider7: LazyProvider<ModeController>,
        @JvmField val provider8: LazyProvider<ModeController>,
        @JvmField val provider9: LazyProvider<ModeController>,
        @JvmField val provider10: LazyProvider<ModeController>,
        @JvmField val provider11: LazyProvider<ModeController>,
        @JvmField val provider12: LazyProvider<ModeController>,
        @JvmField val provider13: LazyProvider<ModeController>,
        @JvmField val provider14: LazyProvider<ModeController>,
        @JvmField val provider15: LazyProvider<ModeController>,
        @JvmField val provider16: LazyProvider<ModeController>,
): () -> List<ModeController> {
        /**
         * Calls every provider on each invocation and returns the sixteen controllers in
         * constructor order, provider1 first.
         */
        override operator fun invoke(): List<ModeController> {
                // The list size is always sixteen, so code relying on a position depends on the
                // constructor argument order.
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get(), provider15.get(), provider16.get())
        }
}

/*
 * Gathers eleven ModeController instances into one list by calling get() on each injected Provider
 * in constructor order.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModeController
import javax.inject.Provider

internal class CollectorsArrayProviderLambda(
    private val collector1: Provider<ModeController>,
    private val collector2: Provider<ModeController>,
    private val collector3: Provider<ModeController>,
    private val collector4: Provider<ModeController>,
    private val collector5: Provider<ModeController>,
    private val collector6: Provider<ModeController>,
    private val collector7: Provider<ModeController>,
    private val collector8: Provider<ModeController>,
    private val collector9: Provider<ModeController>,
    private val collector10: Provider<ModeController>,
    private val collector11: Provider<ModeController>,
) : () -> Any {
    /**
     * Each invocation calls get() on every provider again, so whether the list holds fresh or
     * shared instances depends on how each Provider is bound; the result is typed Any, so callers
     * must cast it back to a list.
     */
    override fun invoke(): Any =
        listOf(*
            arrayOf(
                collector1.get(),
                collector2.get(),
                collector3.get(),
                collector4.get(),
                collector5.get(),
                collector6.get(),
                collector7.get(),
                collector8.get(),
                collector9.get(),
                collector10.get(),
                collector11.get(),
            )
        )
}

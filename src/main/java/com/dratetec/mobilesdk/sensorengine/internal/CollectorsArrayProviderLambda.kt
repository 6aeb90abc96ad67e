package com.dratetec.mobilesdk.sensorengine.internal

import com.bumptech.glide.c_2
import app.sensor.ModeController
import providers.LazyProvider
import functions.ProviderFunction0

internal class CollectorsArrayProviderLambda(
    private val collector1: LazyProvider<ModeController>,
    private val collector2: LazyProvider<ModeController>,
    private val collector3: LazyProvider<ModeController>,
    private val collector4: LazyProvider<ModeController>,
    private val collector5: LazyProvider<ModeController>,
    private val collector6: LazyProvider<ModeController>,
    private val collector7: LazyProvider<ModeController>,
    private val collector8: LazyProvider<ModeController>,
    private val collector9: LazyProvider<ModeController>,
    private val collector10: LazyProvider<ModeController>,
    private val collector11: LazyProvider<ModeController>,
) : ProviderFunction0<Any> {
    /**
     * Array order follows constructor order, collector1 through collector11. Every provider is
     * resolved on each invoke, and the array is then passed to c_2.T.
     */
    override fun invoke(): Any =
        c_2.T(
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

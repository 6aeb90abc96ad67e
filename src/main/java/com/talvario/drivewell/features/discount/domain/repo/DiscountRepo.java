/*
 * Holds process-wide discount state as two Kotlin state flows, both starting at null: the latest
 * Discount object and the parsed DiscountConfig. Callers read and update both through the shared
 * INSTANCE.
 */
package com.talvario.drivewell.features.discount.domain.repo;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.features.discount.data.model.Discount;
import com.talvario.drivewell.features.discount.data.model.DiscountConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DiscountRepo {
    public static final DiscountRepo INSTANCE = new DiscountRepo();
    public static final MutableStateFlow<Discount> mDiscountObj = StateFlowKt.MutableStateFlow(null);
    public static MutableStateFlow<DiscountConfig> mDiscountConfig = StateFlowKt.MutableStateFlow(null);

    private DiscountRepo() {
    }

    public final MutableStateFlow<Discount> getMDiscountObj() {
        return mDiscountObj;
    }

    public final MutableStateFlow<DiscountConfig> getMDiscountConfig() {
        return mDiscountConfig;
    }

    /**
     * Swaps the whole config flow rather than its value, so anyone who captured the earlier flow
     * keeps observing that one and not the replacement.
     */
    public final void setMDiscountConfig(MutableStateFlow<DiscountConfig> sharedFlow) {
        Intrinsics.checkNotNullParameter(sharedFlow, "<set-?>");
        mDiscountConfig = sharedFlow;
    }
}

package com.talvario.drivewell.features.discount.domain.repo;

import checks.Checks;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide holder of discount state; both flows start null until a discount or config is
 * loaded.
 */
public final class DiscountRepo {
    public static final DiscountRepo INSTANCE = new DiscountRepo();
    /**
     * Fixed flow object: callers reset it by setting its value, never by swapping the flow.
     */
    private static final MutableStateFlow mDiscountObj = StateFlowKt.MutableStateFlow(null);
    private static MutableStateFlow mDiscountConfig = StateFlowKt.MutableStateFlow(null);

    private DiscountRepo() {
    }

    public final MutableStateFlow getMDiscountObj() {
        return mDiscountObj;
    }

    public final MutableStateFlow getMDiscountConfig() {
        return mDiscountConfig;
    }

    /**
     * Replacing the flow drops existing collectors of the old one; they will not see later config
     * values.
     */
    public final void setMDiscountConfig(MutableStateFlow sharedFlow) {
        Checks.checkNotNullParameter(sharedFlow, "<set-?>");
        mDiscountConfig = sharedFlow;
    }
}

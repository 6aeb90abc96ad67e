/*
 * Provides the DiscountService binding by constructing a new DiscountServiceHandler each time the
 * provider method is called.
 */
package com.talvario.drivewell.features.discount.di;

import com.talvario.drivewell.features.discount.data.service.DiscountService;
import com.talvario.drivewell.features.discount.data.service.DiscountServiceHandler;

public final class DiscountModule {
    public final DiscountService provideDiscountService() {
        return new DiscountServiceHandler();
    }
}

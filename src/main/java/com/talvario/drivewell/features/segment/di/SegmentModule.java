/*
 * Dagger module that exposes a SegmentAnalyticsProviderImpl as the SegmentAnalyticsProvider
 * interface, returning the same object after rejecting null.
 */
package com.talvario.drivewell.features.segment.di;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;
import com.talvario.drivewell.features.segment.internal.SegmentAnalyticsProviderImpl;

public final class SegmentModule {
    public final SegmentAnalyticsProvider provideSegmentManager(SegmentAnalyticsProviderImpl impl) {
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}

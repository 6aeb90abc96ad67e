/*
 * Dagger factory that builds a new SegmentAnalyticsProviderImpl on every get call, using a Context
 * read from the held provider at that moment. newInstance builds one directly from a Context the
 * caller already has.
 */
package com.talvario.drivewell.features.segment.internal;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SegmentAnalyticsProviderImpl_Factory implements Factory {
    private final Provider contextProvider;

    public SegmentAnalyticsProviderImpl_Factory(Provider lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    public static SegmentAnalyticsProviderImpl_Factory create(Provider lazyProvider) {
        return new SegmentAnalyticsProviderImpl_Factory(lazyProvider);
    }

    public static SegmentAnalyticsProviderImpl newInstance(Context context) {
        return new SegmentAnalyticsProviderImpl(context);
    }

    public SegmentAnalyticsProviderImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}

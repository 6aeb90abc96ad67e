/*
 * Dagger factory for TimeProviderImpl, which has no dependencies, so a single factory instance is
 * shared through a holder class while each get still constructs a new TimeProviderImpl.
 */
package com.talvario.sdk.internal.util;

import dagger.internal.Factory;

public final class TimeProviderImpl_Factory implements Factory<TimeProviderImpl> {

    /**
     * The nested holder defers creating the shared factory until its first use and relies on class
     * initialization for one-time construction.
     */
    public static abstract class InstanceHolder {
        private static final TimeProviderImpl_Factory INSTANCE = new TimeProviderImpl_Factory();

        public static TimeProviderImpl_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static TimeProviderImpl_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TimeProviderImpl newInstance() {
        return new TimeProviderImpl();
    }

    @Override
    public TimeProviderImpl get() {
        return newInstance();
    }
}

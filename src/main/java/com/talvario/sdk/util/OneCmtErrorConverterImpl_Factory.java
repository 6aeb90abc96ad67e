/*
 * Dagger factory for OneCmtErrorConverterImpl: create returns one shared factory, while get and
 * newInstance make a new converter on every call.
 */
package com.talvario.sdk.util;

import dagger.internal.Factory;

public final class OneCmtErrorConverterImpl_Factory implements Factory {
    @Override
    public OneCmtErrorConverterImpl get() {
        return newInstance();
    }

    public static OneCmtErrorConverterImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OneCmtErrorConverterImpl newInstance() {
        return new OneCmtErrorConverterImpl();
    }

    /**
     * The holder is initialized on first use of create, so the shared factory is built lazily
     * without locking.
     */
    public static final class InstanceHolder {
        private static final OneCmtErrorConverterImpl_Factory INSTANCE = new OneCmtErrorConverterImpl_Factory();

        private InstanceHolder() {
        }
    }
}

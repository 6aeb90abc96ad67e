/*
 * Dagger factory for NoOpPhoneOnlyWiFiSuppressorImpl. create returns one shared factory held by
 * SingletonHolder, while get and newInstance build a fresh instance with no dependencies on every
 * call.
 */
package com.talvario.sdk.internal.phoneonly;

import dagger.internal.Factory;

public final class NoOpPhoneOnlyWiFiSuppressorImpl_Factory implements Factory {
    @Override
    public NoOpPhoneOnlyWiFiSuppressorImpl get() {
        return newInstance();
    }

    public static NoOpPhoneOnlyWiFiSuppressorImpl_Factory create() {
        return SingletonHolder.getInstance();
    }

    public static NoOpPhoneOnlyWiFiSuppressorImpl newInstance() {
        return new NoOpPhoneOnlyWiFiSuppressorImpl();
    }

    public abstract static class SingletonHolder {
        /**
         * Built once, when SingletonHolder is first loaded, so the JVM's class initialization
         * makes creation lazy and thread-safe.
         */
        private static final NoOpPhoneOnlyWiFiSuppressorImpl_Factory instance = new NoOpPhoneOnlyWiFiSuppressorImpl_Factory();

        public static NoOpPhoneOnlyWiFiSuppressorImpl_Factory getInstance() {
            return instance;
        }
    }
}

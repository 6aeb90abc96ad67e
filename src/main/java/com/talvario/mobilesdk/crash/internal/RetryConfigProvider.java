/*
 * Dagger factory for RetryConfig, exposed as a lazily created singleton. get, createConfig and
 * provideConfig each return a fresh RetryConfig, so callers never share one instance through this
 * factory.
 */
package com.talvario.mobilesdk.crash.internal;

public final class RetryConfigProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built when the holder class is first initialised, which the JVM does once.
     */
    public static final class RetryConfigHolder {
        private static final RetryConfigProvider INSTANCE = new RetryConfigProvider();

        private RetryConfigHolder() {
        }

        public static RetryConfigProvider getInstance() {
            return INSTANCE;
        }
    }

    public static RetryConfigProvider getInstance() {
        return RetryConfigHolder.getInstance();
    }

    @Override
    public Object get() {
        return new RetryConfig();
    }

    public RetryConfig createConfig() {
        return new RetryConfig();
    }

    public static RetryConfig provideConfig() {
        return new RetryConfig();
    }
}

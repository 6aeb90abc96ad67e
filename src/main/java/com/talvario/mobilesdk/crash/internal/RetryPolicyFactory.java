/*
 * Stateless Dagger factory. create() returns the one shared instance kept in InstanceHolder, while
 * get(), newRetryPolicy and createRetryPolicy each build a new CrashRetryPolicy per call.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;

public final class RetryPolicyFactory implements Factory {

    public static final class InstanceHolder {

        private static final RetryPolicyFactory INSTANCE = new RetryPolicyFactory();

        private InstanceHolder() {
        }

        public static RetryPolicyFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RetryPolicyFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CrashRetryPolicy createRetryPolicy() {
        return new CrashRetryPolicy();
    }

    @Override
    public final Object get() {
        return new CrashRetryPolicy();
    }

    public final CrashRetryPolicy newRetryPolicy() {
        return new CrashRetryPolicy();
    }
}

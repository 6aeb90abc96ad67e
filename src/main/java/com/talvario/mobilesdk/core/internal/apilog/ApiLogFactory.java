/*
 * Supplies ApiLoggerFactory objects for Dagger injection. get(), newLogger() and createLogger()
 * each build a new ApiLoggerFactory on every call, while the factory itself is one lazily created
 * instance held by SingletonHolder.
 */
package com.talvario.mobilesdk.core.internal.apilog;

import com.talvario.mobilesdk.core.internal.ApiLoggerFactory;

public final class ApiLogFactory implements dagger.internal.Factory {
    public static ApiLogFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ApiLoggerFactory createLogger() {
        return new ApiLoggerFactory();
    }

    public final ApiLoggerFactory newLogger() {
        return new ApiLoggerFactory();
    }

    public static final class SingletonHolder {
        /**
         * The JVM initialises this field once, on first access to SingletonHolder, so getInstance
         * needs no locking.
         */
        private static final ApiLogFactory instance = new ApiLogFactory();

        private SingletonHolder() {}

        public static ApiLogFactory getInstance() {
            return instance;
        }
    }

    @Override
    public final Object get() {
        return new ApiLoggerFactory();
    }
}

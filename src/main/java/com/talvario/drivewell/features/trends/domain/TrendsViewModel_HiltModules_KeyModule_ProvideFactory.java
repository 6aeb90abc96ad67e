/*
 * Exposes the TrendsViewModel key string through Dagger's Factory interface. create returns one
 * shared factory, and both get and the static provide read the key from
 * TrendsViewModel_HiltModules.KeyModule.
 */
package com.talvario.drivewell.features.trends.domain;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TrendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first create call.
     */
    public static final class InstanceHolder {
        private static final TrendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrendsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static TrendsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static TrendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return TrendsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        // KeyModule.provide returns a string literal, so this value is never null.
        String key = TrendsViewModel_HiltModules.KeyModule.provide();
        // The key is passed through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}

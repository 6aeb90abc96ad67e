package com.talvario.drivewell.features.trends.domain;

import E3.M_2;

import U3.Factory;

/**
 * Shared singleton factory that hands out the TrendsViewModel key string.
 */
public final class TrendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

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
        String key = TrendsViewModel_HiltModules.KeyModule.provide();
        // The key is passed through M_2.m0 before it is returned.
        M_2.m0(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}

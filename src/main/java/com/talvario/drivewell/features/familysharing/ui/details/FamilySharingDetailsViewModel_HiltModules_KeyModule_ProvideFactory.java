/*
 * Serves the details view model's string key as a Dagger factory. provide() and get() both return
 * the key module's string after a null check, and create() hands out one shared instance held in
 * InstanceHolder.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    public static FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        String key = FamilySharingDetailsViewModel_HiltModules.KeyModule.provide();
        // The provided key must never be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder class is initialized on the first call to instance(), so INSTANCE is built
     * lazily, exactly once, without explicit locking.
     */
    public static final class InstanceHolder {
        private static final FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}

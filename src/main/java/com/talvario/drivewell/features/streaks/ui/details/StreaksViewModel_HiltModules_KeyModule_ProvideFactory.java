/*
 * Dagger factory for the streaks view model key. create returns one shared instance held in a
 * lazily loaded holder class, and each get returns the class-name string from KeyModule.
 */
package com.talvario.drivewell.features.streaks.ui.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StreaksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        private static final StreaksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StreaksViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static StreaksViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = StreaksViewModel_HiltModules.KeyModule.provide();
        // Fails at once if the key module returns null.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    public String get() {
        return provide();
    }
}

/*
 * Wraps KeyModule's class-name string in a Dagger Factory; get() and create() both route to the
 * static provide(), which fetches the string from KeyModule and null-checks it before returning.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * Lazy holder idiom: the single factory instance is created when this nested class is first
     * loaded, so every create() call returns that same object.
     */
    public static final class InstanceHolder {
        private static final FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = FSDetailedViewModel_HiltModules.KeyModule.provide();
        // Fails with an exception if the module returned null; the constant string means it always
        // passes.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }
}

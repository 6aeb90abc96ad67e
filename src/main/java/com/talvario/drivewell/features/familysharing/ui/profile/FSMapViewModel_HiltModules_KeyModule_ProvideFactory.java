/*
 * Turns KeyModule's class-name string into a Dagger Factory; get() and create() both lead to the
 * static provide(), which reads the string from KeyModule and null-checks it.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FSMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static FSMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = FSMapViewModel_HiltModules.KeyModule.provide();
        // Throws if the module method returns null; a constant string always passes this check.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    /**
     * Lazily creates the one shared factory when the holder class is first loaded, so create()
     * never allocates.
     */
    public static final class InstanceHolder {
        private static final FSMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FSMapViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FSMapViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}

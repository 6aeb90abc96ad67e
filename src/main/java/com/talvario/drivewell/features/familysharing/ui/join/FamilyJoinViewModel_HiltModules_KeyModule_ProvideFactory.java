/*
 * Exposes KeyModule's class-name string as a Dagger Factory; get(), create() and the static
 * provide() all lead back to KeyModule.provide(), whose result is null-checked before it is
 * returned.
 */
package com.talvario.drivewell.features.familysharing.ui.join;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * Holds one shared factory instance, built by the JVM the first time InstanceHolder is
     * touched, so create() never allocates.
     */
    public static final class InstanceHolder {
        private static final FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = FamilyJoinViewModel_HiltModules.KeyModule.provide();
        // Throws if the module method returns null; with a constant string this check always
        // passes.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }
}

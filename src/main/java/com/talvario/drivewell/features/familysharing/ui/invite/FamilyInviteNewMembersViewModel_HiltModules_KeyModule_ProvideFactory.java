/*
 * Serves the invite view model's string key as a Dagger factory. provide() and get() both return
 * the key module's string after a null check, and create() always returns the single instance held
 * by InstanceHolder.
 */
package com.talvario.drivewell.features.familysharing.ui.invite;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    public static FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        String key = FamilyInviteNewMembersViewModel_HiltModules.KeyModule.provide();
        // The provided key must never be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first instance()
     * call, so it is built once and lazily without locks.
     */
    public static final class InstanceHolder {
        private static final FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}

/*
 * Holds two Dagger module classes for FamilyJoinViewModel: BindsModule maps the concrete class to
 * the ViewModel type, and KeyModule supplies its fully qualified class name as the lookup key.
 */
package com.talvario.drivewell.features.familysharing.ui.join;

import androidx.lifecycle.ViewModel;

public final class FamilyJoinViewModel_HiltModules {
    private FamilyJoinViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FamilyJoinViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel";
        }
    }
}

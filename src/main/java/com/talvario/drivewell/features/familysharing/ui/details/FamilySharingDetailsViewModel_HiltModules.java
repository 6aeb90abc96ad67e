/*
 * Holds two Hilt module shapes for FamilySharingDetailsViewModel. The key module returns the view
 * model's fully qualified class name as a string, and the binds module declares the view model as
 * a ViewModel.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import androidx.lifecycle.ViewModel;

public final class FamilySharingDetailsViewModel_HiltModules {

    /**
     * Private constructors stop instantiation; only the static and abstract members are used.
     */
    private FamilySharingDetailsViewModel_HiltModules() {
    }

    public static final class KeyModule {

        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FamilySharingDetailsViewModel familySharingDetailsViewModel);
    }
}

/*
 * Holds two Dagger module classes for FSDetailedViewModel: BindsModule maps the concrete class to
 * the ViewModel type, and KeyModule returns its fully qualified class name as the lookup key.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import androidx.lifecycle.ViewModel;

public final class FSDetailedViewModel_HiltModules {
    private FSDetailedViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FSDetailedViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel";
        }
    }
}

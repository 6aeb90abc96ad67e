/*
 * Holds two Dagger module classes for FSMapViewModel: BindsModule maps the concrete class to the
 * ViewModel type, and KeyModule returns its fully qualified class name as its key.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import androidx.lifecycle.ViewModel;

public final class FSMapViewModel_HiltModules {
    private FSMapViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FSMapViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel";
        }
    }
}

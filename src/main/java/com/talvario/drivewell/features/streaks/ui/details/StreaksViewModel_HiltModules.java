/*
 * Hilt module pair for StreaksViewModel. BindsModule exposes it as a ViewModel binding, and
 * KeyModule supplies its fully qualified class name as the string key used to look that binding
 * up.
 */
package com.talvario.drivewell.features.streaks.ui.details;

import androidx.lifecycle.ViewModel;

public final class StreaksViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(StreaksViewModel streaksViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel";
        }
    }

    private StreaksViewModel_HiltModules() {
    }
}

/*
 * Groups two holders for TrendsViewModel. KeyModule returns the view model's fully qualified class
 * name as a string key, and BindsModule declares an abstract binding of TrendsViewModel as a
 * ViewModel. Private constructors block instantiation.
 */
package com.talvario.drivewell.features.trends.domain;

import androidx.lifecycle.ViewModel;

public final class TrendsViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.talvario.drivewell.features.trends.domain.TrendsViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TrendsViewModel trendsViewModel);
    }

    private TrendsViewModel_HiltModules() {
    }
}

/*
 * Creates FSMapViewModel, whose constructor takes no arguments, so the factory holds no providers
 * and create() returns one shared instance from InstanceHolder.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import dagger.internal.Factory;

public final class FSMapViewModel_Factory implements Factory<FSMapViewModel> {
    @Override
    public FSMapViewModel get() {
        // Every get() builds a fresh view model even though the factory itself is shared.
        return newInstance();
    }

    public static FSMapViewModel_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static FSMapViewModel newInstance() {
        return new FSMapViewModel();
    }

    /**
     * Lazy holder: the single factory is built the first time this class is used.
     */
    public static final class InstanceHolder {
        private static final FSMapViewModel_Factory INSTANCE = new FSMapViewModel_Factory();

        private InstanceHolder() {
        }

        public static FSMapViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Dagger factory for StreaksService, which takes no dependencies. create returns one shared
 * factory held in a lazily loaded nested class, while get builds a fresh service on each call.
 */
package com.talvario.drivewell.features.streaks.data;

import dagger.internal.Factory;

public final class StreaksService_Factory implements Factory {

    public static final class InstanceHolder {
        private static final StreaksService_Factory INSTANCE = new StreaksService_Factory();

        private InstanceHolder() {
        }
    }

    public static StreaksService_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StreaksService newInstance() {
        return new StreaksService();
    }

    public StreaksService get() {
        return newInstance();
    }
}

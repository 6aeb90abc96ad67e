/*
 * Supplies TrendsService instances. The factory itself is one shared object kept in InstanceHolder
 * and created when that nested class is first initialized, while get builds a new service on every
 * call.
 */
package com.talvario.drivewell.features.trends.data.service;

import dagger.internal.Factory;

public final class TrendsService_Factory implements Factory {

    public static final class InstanceHolder {
        private static final TrendsService_Factory INSTANCE = new TrendsService_Factory();

        private InstanceHolder() {
        }

        public static TrendsService_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static TrendsService_Factory create() {
        return TrendsService_Factory.InstanceHolder.getInstance();
    }

    public static TrendsService newInstance() {
        return new TrendsService();
    }

    @Override
    public TrendsService get() {
        return newInstance();
    }
}

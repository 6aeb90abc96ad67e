/*
 * Dagger factory that builds a WiFiConnectionFlowImpl with no dependencies. create always returns
 * the one shared factory held by InstanceHolder, while get and newInstance construct a new
 * WiFiConnectionFlowImpl on every call.
 */
package com.talvario.sdk.internal.wifi;

import dagger.internal.Factory;

public final class WiFiConnectionFlowImpl_Factory implements Factory {
    @Override
    public WiFiConnectionFlowImpl get() {
        return newInstance();
    }

    public static WiFiConnectionFlowImpl_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static WiFiConnectionFlowImpl newInstance() {
        return new WiFiConnectionFlowImpl();
    }

    public static abstract class InstanceHolder {
        private static final WiFiConnectionFlowImpl_Factory INSTANCE = new WiFiConnectionFlowImpl_Factory();

        public static WiFiConnectionFlowImpl_Factory getInstance() {
            return INSTANCE;
        }
    }
}

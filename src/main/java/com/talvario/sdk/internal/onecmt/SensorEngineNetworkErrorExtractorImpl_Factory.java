/*
 * Dagger factory for the stateless error mapper. create() always returns the one shared factory,
 * while get() still builds a new mapper on each call.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;

public final class SensorEngineNetworkErrorExtractorImpl_Factory implements Factory {

    @Override
    public SensorEngineNetworkErrorExtractorImpl get() {
        return newInstance();
    }

    public static SensorEngineNetworkErrorExtractorImpl_Factory create() {
        // The JVM creates the holder's instance only when InstanceHolder is first initialized,
        // which happens on the first getInstance call.
        return SensorEngineNetworkErrorExtractorImpl_Factory.InstanceHolder.getInstance();
    }

    public static SensorEngineNetworkErrorExtractorImpl newInstance() {
        return new SensorEngineNetworkErrorExtractorImpl();
    }

    /**
     * Holds the single factory instance.
     */
    public static abstract class InstanceHolder {
        private static final SensorEngineNetworkErrorExtractorImpl_Factory instance = new SensorEngineNetworkErrorExtractorImpl_Factory();

        public static SensorEngineNetworkErrorExtractorImpl_Factory getInstance() {
            return instance;
        }
    }
}

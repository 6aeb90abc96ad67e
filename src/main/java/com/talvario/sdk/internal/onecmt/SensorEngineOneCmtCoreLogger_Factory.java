/*
 * Dagger factory for the stateless logger. It shares one factory instance through InstanceHolder,
 * yet get() builds a new logger on each call.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;

public final class SensorEngineOneCmtCoreLogger_Factory implements Factory {

    @Override
    public SensorEngineOneCmtCoreLogger get() {
        return newInstance();
    }

    public static SensorEngineOneCmtCoreLogger_Factory create() {
        // Returns the shared factory rather than allocating a new one.
        return SensorEngineOneCmtCoreLogger_Factory.InstanceHolder.getInstance();
    }

    public static SensorEngineOneCmtCoreLogger newInstance() {
        return new SensorEngineOneCmtCoreLogger();
    }

    /**
     * The JVM initializes this holder, and so the single instance, on first use.
     */
    public static abstract class InstanceHolder {
        private static final SensorEngineOneCmtCoreLogger_Factory instance = new SensorEngineOneCmtCoreLogger_Factory();

        public static SensorEngineOneCmtCoreLogger_Factory getInstance() {
            return instance;
        }
    }
}

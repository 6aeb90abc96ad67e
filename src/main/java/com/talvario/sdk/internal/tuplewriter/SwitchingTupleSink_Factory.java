/*
 * Dagger factory for SwitchingTupleSink. get() resolves both providers and passes the sensor
 * engine first and the filter engine second to newInstance, which creates a new sink on every
 * call.
 */
package com.talvario.sdk.internal.tuplewriter;

import dagger.internal.Factory;

import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.onecmt.SensorEngineExt;

import javax.inject.Provider;

public final class SwitchingTupleSink_Factory implements Factory {
    private final Provider filterEngineProvider;
    private final Provider sensorEngineProvider;

    /**
     * Argument order matters here: the first provider feeds the sensor engine and the second feeds
     * the filter engine, although the fields are declared in the opposite order.
     */
    public SwitchingTupleSink_Factory(Provider lazyProvider, Provider lazyProvider2) {
        this.sensorEngineProvider = lazyProvider;
        this.filterEngineProvider = lazyProvider2;
    }

    public static SwitchingTupleSink_Factory create(Provider lazyProvider, Provider lazyProvider2) {
        return new SwitchingTupleSink_Factory(lazyProvider, lazyProvider2);
    }

    public static SwitchingTupleSink newInstance(SensorEngineExt sensorEngineExt, FilterEngineInterface filterEngineInterface) {
        return new SwitchingTupleSink(sensorEngineExt, filterEngineInterface);
    }

    @Override
    public SwitchingTupleSink get() {
        // Both providers are resolved on each call, the sensor engine before the filter engine.
        // Either cast throws ClassCastException if its provider yields another type.
        return newInstance((SensorEngineExt) this.sensorEngineProvider.get(), (FilterEngineInterface) this.filterEngineProvider.get());
    }
}

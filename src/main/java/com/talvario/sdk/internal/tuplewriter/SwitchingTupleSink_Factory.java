package com.talvario.sdk.internal.tuplewriter;

import inject.ComponentFactory;

import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.onecmt.SensorEngineExt;

import provider.LazyProvider;

public final class SwitchingTupleSink_Factory implements ComponentFactory {
    private final LazyProvider filterEngineProvider;
    private final LazyProvider sensorEngineProvider;

    /**
     * The first provider supplies the SensorEngineExt and the second the FilterEngineInterface,
     * which is the order get() passes them on.
     */
    public SwitchingTupleSink_Factory(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        this.sensorEngineProvider = lazyProvider;
        this.filterEngineProvider = lazyProvider2;
    }

    public static SwitchingTupleSink_Factory create(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        return new SwitchingTupleSink_Factory(lazyProvider, lazyProvider2);
    }

    public static SwitchingTupleSink newInstance(SensorEngineExt sensorEngineExt, FilterEngineInterface filterEngineInterface) {
        return new SwitchingTupleSink(sensorEngineExt, filterEngineInterface);
    }

    @Override
    public SwitchingTupleSink get() {
        // Both providers are resolved on every call, so each call builds a new SwitchingTupleSink.
        return newInstance((SensorEngineExt) this.sensorEngineProvider.get(), (FilterEngineInterface) this.filterEngineProvider.get());
    }
}

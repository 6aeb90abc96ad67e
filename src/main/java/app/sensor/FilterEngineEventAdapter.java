package app.sensor;

import app.network.SensorEngine;

import com.talvario.FilterEngine.EngineEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the native filter engine's events and impacts on to the engine listener the SDK set;
 * every callback is acknowledged with 0.
 */
public final class FilterEngineEventAdapter implements EngineEventListener {
    public final SensorEngine listener;

    public FilterEngineEventAdapter(SensorEngine listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int onEngineEvent(int event, int value) {
        this.listener.setSize(event, value);
        return 0;
    }

    @Override
    public int onPhoneImpactEvent(String impact) {
        this.listener.setLabel(impact);
        return 0;
    }

    @Override
    public int onTagImpactEvent(String impact) {
        this.listener.setTag(impact);
        return 0;
    }
}

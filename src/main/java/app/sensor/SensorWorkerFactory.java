package app.sensor;

import app.inject.LazyProvider;

/**
 * Builds a CrashEventDelegate for a channel from lazily provided dependencies.
 */
public final class SensorWorkerFactory implements ChannelWrapper {
    public final androidx.work.impl.L_2 dependencies;

    public SensorWorkerFactory(androidx.work.impl.L_2 dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public CrashEventDelegate wrapChannel(kotlinx.coroutines.channels.m_2 channel) {
        // Each get resolves its dependency at call time. The slots b through i and a must match
        // the constructor parameter order; swapping two casts fails only at runtime with a
        // ClassCastException.
        FlowSource3 flowSource3 = (FlowSource3) ((LazyProvider) this.dependencies.b).get();
        MapReporter mapReporter = (MapReporter) ((LazyProvider) this.dependencies.c).get();
        GsonFactory gsonFactory = (GsonFactory) ((LazyProvider) this.dependencies.d).get();
        LocationAuthorizationSource locationAuthorizationSource = (LocationAuthorizationSource) ((LazyProvider) this.dependencies.e).get();
        LevelSource touchEventSource = (LevelSource) ((LazyProvider) this.dependencies.f).get();
        SessionInfo sessionInfo = (SessionInfo) ((LazyProvider) this.dependencies.g).get();
        BatteryInfo batteryInfo = (BatteryInfo) ((LazyProvider) this.dependencies.h).get();
        TimeProvider2 timeProvider2 = (TimeProvider2) ((LazyProvider) this.dependencies.a).get();
        return new CrashEventDelegate(channel, flowSource3, mapReporter, gsonFactory, locationAuthorizationSource, touchEventSource, sessionInfo, batteryInfo, timeProvider2, (ResultCallback) ((LazyProvider) this.dependencies.i).get());
    }
}

/*
 * Builds a CrashEventDelegate around a given send channel, pulling each collaborator from the
 * injected provider bundle at call time. Every wrapChannel call resolves all nine providers again
 * and returns a new delegate, so nothing is shared through this class.
 */
package app.sensor;


public final class SensorWorkerFactory implements ChannelWrapper {
    public final CrashEventDelegateProviders dependencies;

    public SensorWorkerFactory(CrashEventDelegateProviders dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public CrashEventDelegate wrapChannel(kotlinx.coroutines.channels.SendChannel channel) {
        // Each provider result is cast to the type the delegate expects; a mismatch throws
        // ClassCastException before the delegate is built.
        CrashDetectionEnabledSource crashDetectionEnabledSource = (CrashDetectionEnabledSource) this.dependencies.b.get();
        MapReporter mapReporter = (MapReporter) this.dependencies.c.get();
        GsonFactory gsonFactory = (GsonFactory) this.dependencies.d.get();
        LocationAuthorizationSource locationAuthorizationSource = (LocationAuthorizationSource) this.dependencies.e.get();
        LevelSource touchEventSource = (LevelSource) this.dependencies.f.get();
        SessionInfo sessionInfo = (SessionInfo) this.dependencies.g.get();
        BatteryInfo batteryInfo = (BatteryInfo) this.dependencies.h.get();
        SystemClockTimeProvider timeProvider = (SystemClockTimeProvider) this.dependencies.a.get();
        // The callback is resolved last, inside the constructor call, after the eight values
        // above.
        return new CrashEventDelegate(channel, crashDetectionEnabledSource, mapReporter, gsonFactory, locationAuthorizationSource, touchEventSource, sessionInfo, batteryInfo, timeProvider, (ResultCallback) this.dependencies.i.get());
    }
}

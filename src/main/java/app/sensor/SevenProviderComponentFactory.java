/*
 * Dagger factory shared by three components. kind 0 builds a RecordingModeController, kind 1
 * builds a GeofenceCollector, and any other value builds a ConfigTupleProvider, each from all
 * seven providers in order. Every get call asks each provider again and constructs a new
 * component, so any sharing comes only from what the providers return.
 */
package app.sensor;


import kotlinx.coroutines.CoroutineScope;

public final class SevenProviderComponentFactory implements dagger.internal.Factory {
    // selects which component get() builds
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider fourth;
    public final javax.inject.Provider second;
    public final javax.inject.Provider seventh;
    public final javax.inject.Provider sixth;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fifth;

    /**
     * Providers are read positionally, so their order must match the constructor of the chosen
     * component.
     */
    public SevenProviderComponentFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth, javax.inject.Provider seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Example: kind 2, or kind -5, falls to the default branch and yields a
        // ConfigTupleProvider.
        switch (this.kind) {
            case 0:
                // Each provider result is cast to the type its position requires, so a provider
                // bound in the wrong slot fails here with ClassCastException.
                return new RecordingModeController((ResultMapper) this.first.get(), (StateFactory) this.second.get(), (CoroutineScope) this.third.get(), (UploadController) this.fourth.get(), (FlowProvider) this.fifth.get(), (LevelSource) this.sixth.get(), (DataFlowProvider) this.seventh.get());
            case 1:
                return new GeofenceCollector((LocationDataFactory) this.first.get(), (LocationFlowSource) this.second.get(), (LocationProvider) this.third.get(), (SystemClockTimeProvider) this.fourth.get(), (TimedState) this.fifth.get(), (GeofenceMonitor) this.sixth.get(), (BatteryInfo) this.seventh.get());
            default:
                // Here SystemClockTimeProvider and TimedState come first and second, whereas kind
                // 1 takes them fourth and fifth.
                return new ConfigTupleProvider((SystemClockTimeProvider) this.first.get(), (TimedState) this.second.get(), (DeviceInfoProvider) this.third.get(), (VersionProvider) this.fourth.get(), (BuildInfo) this.fifth.get(), (SdkComponentProvider) this.sixth.get(), (SessionInfo) this.seventh.get());
        }
    }
}

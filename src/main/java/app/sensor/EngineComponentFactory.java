/*
 * Builds one of seven engine components per get() call, with kind choosing which. Each component
 * takes six providers whose results are cast and passed in argument order. Kinds 2 and 3 pass the
 * sixth provider itself instead of its value, so that component resolves the dependency later.
 * Kind 5 has no case, so it fails like any value outside 0 to 7.
 */
package app.sensor;

import app.network.StateProvider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Switching factory of the hand-written graph (AppComponent) for the bindings built from six
 * dependencies, in the form of FiveProviderSwitchingFactory: kind picks which object get() builds. Every call
 * resolves the providers again and builds a new object; a kind without a binding fails like
 * Dagger's SwitchingProvider.
 */
public final class EngineComponentFactory implements dagger.internal.Factory {
    /**
     * Read only in get() and never checked, so an unsupported kind, such as 5 or 8, surfaces as an
     * AssertionError on the first call.
     */
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final javax.inject.Provider fifth;
    public final javax.inject.Provider sixth;

    /**
     * Unlike the kind, the providers come first in this constructor, and none of them is
     * null-checked. A null provider fails only when its kind calls it.
     */
    public EngineComponentFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right, first to sixth, so one that throws stops the build
        // before any later provider is called.
        switch (this.kind) {
            case 0:
                // The casts fix each slot's type. In kind 0, for example, the fourth provider must
                // yield an UploadController, or ClassCastException is thrown before
                // RecordingFacade is built.
                return new RecordingFacade((RecordingManager) this.first.get(), (RecordingStateManager) this.second.get(), (RecorderControl) this.third.get(),
                        (UploadController) this.fourth.get(), (HeartbeatCycle) this.fifth.get(), (CoroutineScope) this.sixth.get());
            case 1:
                return new DataUploader((UploaderDatabaseAccessor) this.first.get(), (UploadChunkAssembler) this.second.get(), (ChunkSerializer) this.third.get(),
                        (UploadClient) this.fourth.get(), (SessionInfo) this.fifth.get(), (StateProvider) this.sixth.get());
            case 2:
                // The database provider is handed over unresolved; the recorder opens it on first use.
                return new HeartbeatRecorder((SampleObservable) this.first.get(), (ScopeProvider) this.second.get(), (RecordingManager) this.third.get(),
                        (SuspendableLifecycle) this.fourth.get(), (HeartbeatFactory) this.fifth.get(), this.sixth);
            case 3:
                // The sensor-flow wrapper provider is handed over unresolved.
                return new EngineInitializer((FilterEngineApi) this.first.get(), (EngineConfiguration) this.second.get(), (StateProvider) this.third.get(),
                        (RecordFactory) this.fourth.get(), (DispatcherProvider) this.fifth.get(), this.sixth);
            case 4:
                return new LocationDataFactory((AudioRouteTypes) this.first.get(), (PhoneStateSource) this.second.get(), (BatteryInfo) this.third.get(),
                        (EnabledCheck) this.fourth.get(), (SystemClockTimeProvider) this.fifth.get(), (BuildInfo) this.sixth.get());
            case 6:
                return new DrivingStateController((RecordingManager) this.first.get(), (UploaderScheduler) this.second.get(), (SuspendableLifecycle) this.third.get(),
                        (RecorderLifecycle) this.fourth.get(), (DispatcherProvider) this.fifth.get(), (TickFileRotator) this.sixth.get());
            case 7:
                return new PipelineRunner((RecordingManager) this.first.get(), (CollectorHub) this.second.get(), (ProcessorBinder) this.third.get(),
                        (ScopeProvider) this.fourth.get(), (EngineConfiguration) this.fifth.get(), (RuleSetUpdater) this.sixth.get());
            default:
                // Only kind 5 and values below 0 or above 7 reach this line.
                throw new AssertionError(this.kind);
        }
    }
}

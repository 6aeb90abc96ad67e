/*
 * Assembles a new ForegroundServiceController on each get() call from six providers: five come
 * from the caller and one is made in the constructor. Java evaluates the arguments left to right,
 * so the six providers are resolved in that order. Each result is cast to the type the
 * controller's constructor expects, and a mismatched type fails with ClassCastException on that
 * call.
 */
package app.sensor;

/**
 * Builds the ForegroundServiceController of the hand-written graph (AppComponent); the app
 * importance reader, which has no dependencies, is the only input not passed in.
 */
public final class ForegroundServiceControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider buildMasterProvider;
    public final javax.inject.Provider appImportanceInfoProvider;
    public final javax.inject.Provider powerCheckerProvider;
    public final javax.inject.Provider instantActivityTransitionProvider;
    public final javax.inject.Provider instantGeofenceProvider;
    public final javax.inject.Provider unsafeServiceManagerProvider;

    public ForegroundServiceControllerProvider(javax.inject.Provider buildMasterProvider, javax.inject.Provider powerCheckerProvider, javax.inject.Provider instantActivityTransitionProvider, javax.inject.Provider instantGeofenceProvider, javax.inject.Provider unsafeServiceManagerProvider) {
        this.buildMasterProvider = buildMasterProvider;
        // The id 9 passed to SwitchingProvider selects what it builds. get() casts its result to
        // AppImportanceProvider.
        this.appImportanceInfoProvider = new SwitchingProvider(9);
        this.powerCheckerProvider = powerCheckerProvider;
        this.instantActivityTransitionProvider = instantActivityTransitionProvider;
        this.instantGeofenceProvider = instantGeofenceProvider;
        this.unsafeServiceManagerProvider = unsafeServiceManagerProvider;
    }

    @Override
    public final Object get() {
        // The power checker slot is cast to CountProvider and the activity-transition slot to
        // ActivityTransitionController. The geofence slot is cast to ServiceLifecycle, the
        // interface InstantGeofence implements.
        return new ForegroundServiceController((BuildInfo) this.buildMasterProvider.get(), (AppImportanceProvider) this.appImportanceInfoProvider.get(),
                (CountProvider) this.powerCheckerProvider.get(), (ActivityTransitionController) this.instantActivityTransitionProvider.get(),
                (ServiceLifecycle) this.instantGeofenceProvider.get(), (ServiceControl) this.unsafeServiceManagerProvider.get());
    }
}

/*
 * One Dagger factory class serving four products: kind picks the class that get() builds, and the
 * eight providers are cast to that class's constructor parameter types in slot order. The
 * nine-argument constructor accepts any kind, while the seven-provider constructor fixes kind 1
 * and supplies the retry configuration itself. Each call to get() resolves the providers again and
 * constructs a new object.
 */
package app.sensor;

import android.content.Context;

import app.network.SettingsStore;
import app.network.StateProvider;

/** Factory for constructing Service instances with dependency injection. */
public final class ServiceFactory implements dagger.internal.Factory {

  /**
   * Selects the product: 0 builds SessionStateSync, 1 ActivityTransitionManager, 2
   * RecordingCoordinator, and any other value HeartbeatInfoProvider.
   */
  public final int kind;

  /**
   * A slot's meaning depends on kind; a provider in the wrong slot fails only when get() casts its
   * value, with a ClassCastException.
   */
  public final javax.inject.Provider firstProvider;
  public final javax.inject.Provider secondProvider;
  public final javax.inject.Provider thirdProvider;
  public final javax.inject.Provider fourthProvider;
  public final javax.inject.Provider fifthProvider;
  public final javax.inject.Provider sixthProvider;
  public final javax.inject.Provider seventhProvider;
  public final javax.inject.Provider eighthProvider;

  public ServiceFactory(
      javax.inject.Provider first, javax.inject.Provider second,
      javax.inject.Provider third, javax.inject.Provider fourth,
      javax.inject.Provider fifth, javax.inject.Provider sixth,
      javax.inject.Provider seventh, javax.inject.Provider eighth,
      int kind) {
    // Neither kind nor any provider is checked at construction.
    this.kind = kind;
    firstProvider = first;
    secondProvider = second;
    thirdProvider = third;
    fourthProvider = fourth;
    fifthProvider = fifth;
    sixthProvider = sixth;
    seventhProvider = seventh;
    eighthProvider = eighth;
  }

  /**
   * Fixes kind to 1 and puts a default retry configuration provider in the seventh slot, so get()
   * builds an ActivityTransitionManager.
   */
  public ServiceFactory(
      javax.inject.Provider contextProvider, javax.inject.Provider permissionWatcherProvider,
      javax.inject.Provider locationClientProvider, javax.inject.Provider scopeProvider,
      javax.inject.Provider stateProvider, javax.inject.Provider recordingManager,
      javax.inject.Provider buildInfoProvider) {
    this.kind = 1;
    // As a Provider, the constructor reference creates a fresh RetryConfiguration on every get().
    javax.inject.Provider switchingProvider = RetryConfiguration::new;
    firstProvider = contextProvider;
    secondProvider = permissionWatcherProvider;
    thirdProvider = locationClientProvider;
    fourthProvider = scopeProvider;
    fifthProvider = stateProvider;
    sixthProvider = recordingManager;
    seventhProvider = switchingProvider;
    eighthProvider = buildInfoProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in slot order as the constructor arguments are evaluated, first to
    // eighth.
    switch (this.kind) {
      case 0:
        return new SessionStateSync(
            (StateProvider) firstProvider.get(),
            (RecordingManager) secondProvider.get(),
            (CollectionSource) thirdProvider.get(),
            (ServiceControl) fourthProvider.get(),
            (StateStream) fifthProvider.get(),
            (SuspendFetcher) sixthProvider.get(),
            (BuildInfo) seventhProvider.get(),
            (ServiceInfoResolver) eighthProvider.get());

      // The third slot must supply an ActivityRecognitionClient, whatever name the seven-provider
      // constructor gives that parameter.
      case 1:
        return new ActivityTransitionManager(
            (Context) firstProvider.get(),
            (PermissionWatcher) secondProvider.get(),
            (com.google.android.gms.location.ActivityRecognitionClient) thirdProvider.get(),
            (DispatcherProvider) fourthProvider.get(),
            (StateProvider) fifthProvider.get(),
            (RecordingManager) sixthProvider.get(),
            (RetryConfiguration) seventhProvider.get(),
            (BuildInfo) eighthProvider.get());

      case 2:
        // Only seven providers are resolved in this case; the second slot is never cast, so it may
        // hold any Provider.
        return new RecordingCoordinator(
            (RecordingStateManager) firstProvider.get(),
            secondProvider, // handed over as a provider, not resolved here
            (SystemClockTimeProvider) thirdProvider.get(),
            (DispatcherProvider) fourthProvider.get(),
            (UploaderScheduler) fifthProvider.get(),
            (RecorderLifecycle) sixthProvider.get(),
            (TickFileSource) seventhProvider.get(),
            (TickFileRotator) eighthProvider.get());

      // Reached for kind 3 and for any other value outside 0 to 2, negatives included.
      default:
        return new HeartbeatInfoProvider(
            (IdentifierProvider) firstProvider.get(),
            (CountProvider) secondProvider.get(),
            (AutoRevokePermissionChecker) thirdProvider.get(),
            (Countable) fourthProvider.get(),
            (ConfigSource) fifthProvider.get(),
            (SettingsStore) sixthProvider.get(),
            (SdkComponentProvider) seventhProvider.get(),
            (SdkConfigSource) eighthProvider.get());
    }
  }
}

/*
 * One Dagger factory class stands in for many bindings, and the delegate number picks a branch in
 * get(). That branch reads the wrapped provider and casts the value to the type it expects. It
 * then returns the value after a null check, wraps it in a new object, or derives a value from it.
 * The runtime type behind dependency must match the chosen branch, or get() fails with
 * ClassCastException. Apart from delegate 1, every get() asks the dependency again and nothing is
 * cached here, so wrapping branches build a new object on each call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;

import app.network.StateProvider;

/**
 * Builds one of several components from a single provider; {@code delegate} selects which one.
 */
public final class ComponentProvider implements dagger.internal.Factory {
  /**
   * Fixed at construction. Values 0 to 28 have their own case, and every other value, negative
   * ones included, goes to the default BatteryStatus branch.
   */
  public final int delegate;
  /**
   * The single input that each branch casts. Nothing checks at construction that its type fits the
   * delegate.
   */
  public final javax.inject.Provider dependency;

  /**
   * Besides delegate 16, only the branch that casts to DetectedActivityListener works with this
   * constructor. For example, new ComponentProvider(3) would later cast a DetectedActivityListener
   * to StateProvider and throw on get().
   */
  public ComponentProvider(int delegate) {
    this.delegate = delegate;
    // Delegate 16 is the only one that takes its dependency from DefaultUuidGenerator; every other
    // delegate made by this constructor (in practice 9) gets the DetectedActivityListener factory.
    if (delegate != 16) {
      dependency = DetectedActivityListener::new;
      return;
    }
    dependency = DefaultUuidGenerator::new;
  }

  /**
   * The caller must pair provider and delegate correctly. For example, a Provider of Context fits
   * delegates 2, 10, 12 and 23, since those branches cast to Context.
   */
  public ComponentProvider(javax.inject.Provider dependency, int delegate) {
    this.delegate = delegate;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    switch (delegate) {
      case 0: {
        // Delegates 0 and 7 both read SensorEngineComponents, returning getRecordingManager() or
        // getVersionInfo() respectively. checkNotNullFromProvides throws if that accessor returns
        // null, because a Dagger provision may not yield null.
        SensorEngineComponents sensorDataSources = (SensorEngineComponents) dependency.get();
        Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
        SensorFlowSource flowSource = sensorDataSources.getRecordingManager();
        dagger.internal.Preconditions.checkNotNullFromProvides(flowSource);
        return flowSource;
      }
      case 1:
        // Only this branch passes the registry itself on without calling get(), so the lookup is
        // deferred until the ForegroundServiceRetrier is used.
        return new ForegroundServiceRetrier(dependency);
      case 2: {
        Context context = (Context) dependency.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // WorkManager.getInstance returns the process-wide WorkManager, so this branch hands back
        // the same manager on every call even though it asks the dependency for a context each
        // time.
        return androidx.work.WorkManager.getInstance(context);
      }
      case 3: {
        StateProvider service = (StateProvider) dependency.get();
        // Wrapping branches such as this one build a new object on every get(). Each object holds
        // whatever the dependency returned on that call.
        return new UploadPointsBuilder(service);
      }
      case 4: {
        BluetoothAdapter adapter = (BluetoothAdapter) dependency.get();
        return new BluetoothConnectionChecker(adapter);
      }
      case 5: {
        ValueConverter source = (ValueConverter) dependency.get();
        return new DeviceClock(source);
      }
      case 6: {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) dependency.get();
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        // A new CoroutineScope object is built on every call from defaultScope(). Whether two such
        // scopes share cancellation depends on whether that context already carries a Job.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcherProvider.defaultScope());
      }
      case 7: {
        SensorEngineComponents sensorDataSources = (SensorEngineComponents) dependency.get();
        Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
        DisplayWrapper sensorSource = sensorDataSources.getVersionInfo();
        dagger.internal.Preconditions.checkNotNullFromProvides(sensorSource);
        return sensorSource;
      }
      case 8: {
        // Delegates 8, 9, 14, 15, 16, 18, 19, 24, 25 and 26 only pass the provided object through
        // after a null check. The instance returned is exactly the one the dependency produced.
        DrivingStateStream androidDisplayWrapper = (DrivingStateStream) dependency.get();
        Intrinsics.checkNotNullParameter(androidDisplayWrapper, "androidDisplayWrapper");
        return androidDisplayWrapper;
      }
      case 9: {
        DetectedActivityListener impl = (DetectedActivityListener) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 10: {
        Context context = (Context) dependency.get();
        return new BroadcastIntentSource(context);
      }
      case 11: {
        StateFlowHolder engineDependency = (StateFlowHolder) dependency.get();
        return new BatchCompressor(engineDependency);
      }
      case 12: {
        Context context = (Context) dependency.get();
        Intrinsics.checkNotNullParameter(context, "context");
        return new SelfPermissionChecker(context);
      }
      case 13: {
        HandlerProvider store = (HandlerProvider) dependency.get();
        return new DispatcherProvider(store);
      }
      case 14: {
        DrivingStateController impl = (DrivingStateController) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 15: {
        GeofenceMonitor impl = (GeofenceMonitor) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 16: {
        // The single-argument constructor wires delegate 16 to a DefaultUuidGenerator factory, so
        // the cast here relies on that provider yielding a DefaultUuidGenerator.
        DefaultUuidGenerator defaultUuidGenerator = (DefaultUuidGenerator) dependency.get();
        Intrinsics.checkNotNullParameter(defaultUuidGenerator, "defaultUuidGenerator");
        return defaultUuidGenerator;
      }
      case 17: {
        SdkConfigSource eventDependency = (SdkConfigSource) dependency.get();
        return new ConfigDrivenSettingsProvider(eventDependency);
      }
      case 18: {
        RecordingSessionController drivingStateImpl = (RecordingSessionController) dependency.get();
        Intrinsics.checkNotNullParameter(drivingStateImpl, "drivingStateImpl");
        return drivingStateImpl;
      }
      case 19: {
        DeviceIdentity versionInfo = (DeviceIdentity) dependency.get();
        Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        return versionInfo;
      }
      case 20: {
        AudioManager manager = (AudioManager) dependency.get();
        return new AudioRouteChecker(manager);
      }
      case 21: {
        SensorQueries stateDependency = (SensorQueries) dependency.get();
        return new ProcessExitFlowSource(stateDependency);
      }
      case 22: {
        SensorChecker factoryDependency = (SensorChecker) dependency.get();
        return new PausedStateFactory(factoryDependency);
      }
      case 23: {
        Context context = (Context) dependency.get();
        return new LocationClientProvider(context);
      }
      case 24: {
        ClockAdapter impl = (ClockAdapter) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 25: {
        LocationFlowSource locationProvider = (LocationFlowSource) dependency.get();
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        return locationProvider;
      }
      case 26: {
        WakeLockController wakeLockControllerImpl = (WakeLockController) dependency.get();
        Intrinsics.checkNotNullParameter(wakeLockControllerImpl, "wakeLockControllerImpl");
        return wakeLockControllerImpl;
      }
      case 27: {
        FilterEngineApi scheduleDependency = (FilterEngineApi) dependency.get();
        return new FilteredRequestSource(scheduleDependency);
      }
      case 28: {
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) dependency.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds the UploadService implementation on each call, so callers that want one
        // shared instance must cache the result.
        Object service = retrofit.create(UploadService.class);
        // Retrofit.create is a Java method, so its result is checked for null here before the cast
        // to UploadService.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (UploadService) service;
      }
      default: {
        // Reached by any delegate outside 0 to 28. The dependency must then yield a
        // StickyIntentFetcher, or the cast throws.
        StickyIntentFetcher inputDependency = (StickyIntentFetcher) dependency.get();
        return new BatteryStatus(inputDependency);
      }
    }
  }
}

package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;

import app.network.NetworkService;
import app.work.UuidGeneratorHolder;

/**
 * Builds one of several components from a single provider; {@code delegate} selects which one.
 */
public final class ComponentProvider implements dagger.internal.Factory {
  public final int delegate;
  public final javax.inject.Provider dependency;

  public ComponentProvider(int delegate) {
    this.delegate = delegate;
    // Delegate 16 is the only one that takes its dependency from UuidGeneratorHolder; every other
    // delegate made by this constructor shares the same default registry.
    if (delegate != 16) {
      dependency = com.bumptech.glide.c_2.d;
      return;
    }
    dependency = UuidGeneratorHolder.provider;
  }

  /**
   * Use this constructor when the caller already holds the registry the chosen delegate needs, so
   * no default is picked.
   */
  public ComponentProvider(javax.inject.Provider dependency, int delegate) {
    this.delegate = delegate;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    switch (delegate) {
      case 0: {
        // The cast must match the type the registry gives for this delegate; a mismatch throws
        // ClassCastException here, not at construction time.
        SensorEngineComponents sensorDataSources = (SensorEngineComponents) dependency.get();
        Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
        SensorFlowSource flowSource = sensorDataSources.getRecordingManager();
        dagger.internal.Preconditions.checkNotNullFromProvides(flowSource);
        return flowSource;
      }
      case 1:
        // Only this branch passes the registry itself on without calling get(), so the lookup is
        // deferred until the DeferredProvider is used.
        return new DeferredProvider(dependency);
      case 2: {
        Context context = (Context) dependency.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // Delegate 16 uses the same default registry as the other single-argument delegates and is
        // the one case that must resolve to DefaultUuidGenerator.
        return androidx.work.WorkManager.getInstance(context);
      }
      case 3: {
        NetworkService service = (NetworkService) dependency.get();
        return new NetworkServiceWrapper(service);
      }
      case 4: {
        BluetoothAdapter adapter = (BluetoothAdapter) dependency.get();
        return new BluetoothAdapterWrapper(adapter);
      }
      case 5: {
        SourceDependency source = (SourceDependency) dependency.get();
        return new SourceDependencyWrapper(source);
      }
      case 6: {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) dependency.get();
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcherProvider.defaultScope());
      }
      case 7: {
        SensorEngineComponents sensorDataSources = (SensorEngineComponents) dependency.get();
        Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
        SensorFlowProvider2 sensorSource = sensorDataSources.getDispatcherProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(sensorSource);
        return sensorSource;
      }
      case 8: {
        AndroidDisplayWrapper androidDisplayWrapper = (AndroidDisplayWrapper) dependency.get();
        Intrinsics.checkNotNullParameter(androidDisplayWrapper, "androidDisplayWrapper");
        return androidDisplayWrapper;
      }
      case 9: {
        ServiceImpl impl = (ServiceImpl) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 10: {
        Context context = (Context) dependency.get();
        return new ContextComponent(context);
      }
      case 11: {
        EngineDependency engineDependency = (EngineDependency) dependency.get();
        return new EngineDependencyWrapper(engineDependency);
      }
      case 12: {
        Context context = (Context) dependency.get();
        // The constant is read but never used; the component is built from the context alone.
        int constant = ContextResourceDefaults.VALUE;
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextResource(context);
      }
      case 13: {
        StoreDependency store = (StoreDependency) dependency.get();
        return new StoreDependencyWrapper(store);
      }
      case 14: {
        ComponentImpl impl = (ComponentImpl) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 15: {
        ControllerImpl impl = (ControllerImpl) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 16: {
        // The single-argument constructor wires delegate 16 to UuidGeneratorHolder.provider, so
        // the cast here relies on that provider yielding a DefaultUuidGenerator.
        DefaultUuidGenerator defaultUuidGenerator = (DefaultUuidGenerator) dependency.get();
        Intrinsics.checkNotNullParameter(defaultUuidGenerator, "defaultUuidGenerator");
        return defaultUuidGenerator;
      }
      case 17: {
        EventDependency eventDependency = (EventDependency) dependency.get();
        return new EventDependencyWrapper(eventDependency);
      }
      case 18: {
        DrivingStateImpl drivingStateImpl = (DrivingStateImpl) dependency.get();
        Intrinsics.checkNotNullParameter(drivingStateImpl, "drivingStateImpl");
        return drivingStateImpl;
      }
      case 19: {
        VersionInfo versionInfo = (VersionInfo) dependency.get();
        Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        return versionInfo;
      }
      case 20: {
        AudioManager manager = (AudioManager) dependency.get();
        return new AudioManagerWrapper(manager);
      }
      case 21: {
        StateDependency stateDependency = (StateDependency) dependency.get();
        return new StateDependencyWrapper(stateDependency);
      }
      case 22: {
        FactoryDependency factoryDependency = (FactoryDependency) dependency.get();
        return new FactoryDependencyWrapper(factoryDependency);
      }
      case 23: {
        Context context = (Context) dependency.get();
        return new ContextService(context);
      }
      case 24: {
        ManagerImpl impl = (ManagerImpl) dependency.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 25: {
        LocationProvider locationProvider = (LocationProvider) dependency.get();
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        return locationProvider;
      }
      case 26: {
        WakeLockControllerImpl wakeLockControllerImpl = (WakeLockControllerImpl) dependency.get();
        Intrinsics.checkNotNullParameter(wakeLockControllerImpl, "wakeLockControllerImpl");
        return wakeLockControllerImpl;
      }
      case 27: {
        ScheduleDependency scheduleDependency = (ScheduleDependency) dependency.get();
        return new ScheduleDependencyWrapper(scheduleDependency);
      }
      case 28: {
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) dependency.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds the RemoteApi implementation on each call, so callers that want one
        // shared instance must cache the result.
        Object service = retrofit.create(RemoteApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (RemoteApi) service;
      }
      // Every delegate not listed above, negative values included, resolves to an InputDependency
      // wrapper.
      default: {
        InputDependency inputDependency = (InputDependency) dependency.get();
        return new InputDependencyWrapper(inputDependency);
      }
    }
  }
}

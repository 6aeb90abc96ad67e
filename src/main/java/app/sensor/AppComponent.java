/*
 * Builds one object graph for the sensor engine and hands its parts out through the
 * SensorEngineComponent getters. The constructor wraps the seven objects it is given in Dagger
 * instance factories, then wires factories bottom-up, each taking only providers assigned before
 * it. initializeProviders continues that wiring and must run inside the constructor before the
 * fields it assigns are read. Most bindings sit behind DoubleCheck, so each resolves once per
 * component. One dependency cycle is closed through a DelegateFactory, and most getters call get
 * on one provider and cast the result.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import dagger.internal.DelegateFactory;
import app.network.ErrorMapper;
import app.network.Recorder;
import app.sensor.Scheduler;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.TokenSource;

/**
 * Every provider is a public field, but reassigning one after construction does not rewire the
 * graph. Each factory was handed the object reference when it was built, and a field is just a
 * slot that held that reference. The batteryMonitorProvider lambda is the one place that reads
 * fields when get runs rather than when it is built, so it does see reassigned values.
 */
public final class AppComponent implements SensorEngineComponent {
    /**
     * The non-final fields in this first block are the ones initializeProviders assigns. Java lets
     * only constructors and initializers assign final instance fields, and initializeProviders is
     * an ordinary method. These fields stay null until the constructor reaches its
     * initializeProviders call, so any code path that reads them earlier would see null.
     */
    public ThreeProviderServiceFactory resourceValuesCase23;
    public SensorEngineModuleProvider scopedProviderCase15;
    public SensorEngineModuleProvider scopedProviderCase13;
    public SensorEngineModuleProvider scopedProviderCase9;
    public SensorEngineModuleProvider scopedProviderCase4;
    public javax.inject.Provider cachedDependencyFactoryCase17;
    public SensorEngineModuleProvider scopedProviderCase26;
    public SensorEngineModuleProvider scopedProviderCase6;
    public ThreeProviderServiceFactory resourceValuesCase8;
    public ThreeProviderServiceFactory resourceValuesCase17;
    public ThreeProviderServiceFactory resourceValuesCase27;
    public TwoProviderServiceFactory providerFactory2Case22;
    public ComponentFactory componentFactoryCase2;
    public FiveProviderSwitchingFactory serviceProvider3Case8;
    public SensorDependencyProvider sensorDependencyProviderCase14;
    public ThreeProviderServiceFactory resourceValuesCase24;
    public ServiceProviderFactory serviceProviderFactoryCase18;
    public SensorEngineModuleProvider scopedProviderCase23;
    public TwoProviderServiceFactory providerFactory2Case4;
    public TwoProviderServiceFactory providerFactory2Case28;
    /**
     * Memoized pipeline binding built in initializeProviders and passed to two later factories
     * there. Because both receive the same DoubleCheck, they share one pipeline object rather than
     * each building its own.
     */
    public javax.inject.Provider cachedPipelineProviderCase1;
    public javax.inject.Provider cachedScopedProviderCase14;
    public javax.inject.Provider cachedProviderFactory2Case26;
    public javax.inject.Provider cachedDependencyFactoryCase23;
    public javax.inject.Provider cachedDependencyProviderCase7;
    public javax.inject.Provider cachedComponentFactoryCase11;
    public javax.inject.Provider cachedSensorDependencyProviderCase3;
    public javax.inject.Provider cachedServiceProviderFactoryCase25;
    public javax.inject.Provider cachedResourceValuesCase15;
    public javax.inject.Provider cachedDependencyProviderCase2;
    public javax.inject.Provider cachedServiceProviderFactoryCase8;
    public javax.inject.Provider cachedProviderFactory2Case21;
    public javax.inject.Provider cachedServiceProviderFactoryCase14;
    public javax.inject.Provider cachedQueuedServiceProvider3;
    public javax.inject.Provider cachedServiceProviderFactoryCase11;
    public javax.inject.Provider cachedComponentProviderCase26;
    public javax.inject.Provider cachedDependencyFactoryCase21;
    /**
     * Assigned in initializeProviders from a ServiceFactory wrapped in
     * SingleProviderBindingFactory. It is read both by getSensorSink and, during construction, by
     * the SensorEngineControllerProvider argument list. That second use is one reason
     * initializeProviders has to run before that list is built.
     */
    public javax.inject.Provider impactAnalyzerProvider;
    public ThreeProviderServiceFactory resourceValuesCase21;
    public javax.inject.Provider cachedResourceValuesCase29;
    public javax.inject.Provider cachedServiceProvider2Case11;
    public javax.inject.Provider cachedResourceValuesCase26;
    public javax.inject.Provider cachedComponentProviderCase14;
    public javax.inject.Provider cachedDependencyFactoryCase18;
    public javax.inject.Provider cachedScopedProviderCase0;
    public SensorEngineModuleProvider scopedProviderCase1;
    /**
     * Held unwrapped so the constructor can memoize it right after initializeProviders returns;
     * the memoized version is cachedDependencyFactoryCase29.
     */
    public DependencyFactory dependencyFactoryCase29;
    public javax.inject.Provider cachedScopedProviderCase24;
    public ServiceProviderFactory serviceProviderFactoryCase0;
    public ServiceProviderFactory serviceProviderFactoryCase21;
    public SensorEngineModuleProvider scopedProviderCase5;
    public TwoProviderServiceFactory providerFactory2Case27;
    public FiveProviderSwitchingFactory serviceProvider3Case3;
    public javax.inject.Provider cachedServiceProviderFactoryCase10;
    public ComponentFactory componentFactoryCase6;
    public SensorDependencyProvider sensorDependencyProviderCase15;
    public EngineComponentFactory componentFactory2Case4;
    public SevenProviderComponentFactory componentProvider3Case1;
    /**
     * The raw Context is kept here only for getDataConverter's null check. Every factory that
     * needs the context gets it through contextInstance instead.
     */
    public final Context context;
    public final javax.inject.Provider sdkConfigProvider;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider appScopeProvider;
    /**
     * Wraps the constructor's Context so factories can take it as a provider. Its get always
     * returns that same Context object, with no per-call construction.
     */
    public final dagger.internal.Factory contextInstance;
    public final SingleProviderServiceFactory serviceFactory2Case19;
    public final javax.inject.Provider batchStoreProvider;
    public final javax.inject.Provider permissionCheckerProvider;
    public final dagger.internal.Factory tokenSourceInstance;
    public final javax.inject.Provider jsonProvider;
    public final javax.inject.Provider tokenStoreProvider;
    public final javax.inject.Provider cachedServiceProvider2Case28;
    public final javax.inject.Provider configStoreProvider;
    public final javax.inject.Provider cachedResourceValuesCase9;
    public final javax.inject.Provider displayWrapperProvider;
    public final dagger.internal.Factory serviceInfoResolverInstance;
    public final javax.inject.Provider cachedDependencyFactoryCase4;
    public final javax.inject.Provider buildConfigProvider;
    public final javax.inject.Provider cachedServiceProvider2Case6;
    public final javax.inject.Provider cachedSensorDependencyProviderCase25;
    public final SingleProviderBindingFactory serviceProvider2Case1;
    public final javax.inject.Provider cachedSensorDependencyProviderCase29;
    public final dagger.internal.Factory stateProviderInstance;
    public final javax.inject.Provider sessionInfoProvider;
    /**
     * This field and the six factories that follow all take the same three inputs: sensor
     * dependency 29, build config and session info. They are passed in a different order to each.
     * Factory arguments are positional, so swapping two of them changes which input each factory
     * receives. All seven end up as arguments of the DetectorFactorySelectorFactory built in the
     * constructor.
     */
    public final SensorEngineModuleProvider scopedProviderCase19;
    public final ComponentProvider componentProviderCase17;
    public final ComponentProvider componentProviderCase22;
    public final SensorEngineModuleProvider scopedProviderCase22;
    public final ThreeProviderServiceFactory resourceValuesCase2;
    public final DependencyFactory dependencyFactoryCase0;
    public final ThreeProviderServiceFactory resourceValuesCase25;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider cachedServiceFactory2Case10;
    public final javax.inject.Provider cachedServiceFactory2;
    public final javax.inject.Provider cachedServiceProvider2Case21;
    public final javax.inject.Provider cachedComponentProviderCase6;
    public final javax.inject.Provider cachedServiceProviderFactoryCase15;
    public final javax.inject.Provider preferencesStoreProvider;
    public final DependencyFactory dependencyFactoryCase13;
    public final SensorDependencyProvider sensorDependencyProviderCase22;
    public final javax.inject.Provider cachedServiceFactory2Case11;
    public final javax.inject.Provider cachedDependencyFactoryCase12;
    public final javax.inject.Provider cachedServiceProvider2Case5;
    public final javax.inject.Provider cachedDependencyFactoryCase6;
    public final javax.inject.Provider filterProvider;
    public final javax.inject.Provider ruleProvider;
    public final javax.inject.Provider cachedComponentFactoryCase5;
    public final javax.inject.Provider cachedScopedProviderCase3;
    public final javax.inject.Provider settingsProvider;
    public final SensorDependencyProvider sensorDependencyProviderCase27;
    public final SingleProviderServiceFactory serviceFactory2Case20;
    public final SingleProviderServiceFactory serviceFactory2Case5;
    public final javax.inject.Provider cachedEngineProvider;
    public final javax.inject.Provider cachedServiceProvider3Case10;
    public final javax.inject.Provider cachedScopedProviderCase2;
    public final javax.inject.Provider engineStateStoreProvider;
    public final javax.inject.Provider cachedServiceFactory2Case29;
    public final SensorDependencyProvider sensorDependencyProviderCase26;
    public final javax.inject.Provider cachedServiceFactory2Case1;
    public final javax.inject.Provider cachedDependencyProviderCase0;
    public final TwoProviderServiceFactory providerFactory2Case13;
    public final javax.inject.Provider cachedComponentProviderCase25;
    public final javax.inject.Provider cachedServiceFactory2Case12;
    public final SingleProviderServiceFactory serviceFactory2Case23;
    public final javax.inject.Provider cachedServiceProvider2Case22;
    public final javax.inject.Provider cachedServiceFactory2Case18;
    public final javax.inject.Provider cachedComponentProviderCase15;
    public final SensorDependencyProvider sensorDependencyProviderCase11;
    public final SingleProviderBindingFactory serviceProvider2Case12;
    public final javax.inject.Provider cachedServiceFactory2Case2;
    public final javax.inject.Provider cachedComponentProviderCase8;
    public final DependencyFactory dependencyFactoryCase24;
    public final javax.inject.Provider cachedServiceFactory2Case8;
    public final AudioModelApiSwitchingFactory serviceProviderFactory2Case1;
    public final SensorDependencyProvider sensorDependencyProviderCase1;
    public final javax.inject.Provider cachedFullEngineProvider;
    public final dagger.internal.Factory sensorEventMapperInstance;
    public final dagger.internal.Factory displayStateMapperInstance;
    public final dagger.internal.Factory uiEventFlowMapperInstance;
    public final dagger.internal.Factory uiEventTupleMapperInstance;
    public final dagger.internal.Factory sensorWrapperFactoryInstance;
    public final dagger.internal.Factory tupleProcessorFactoryInstance;
    public final dagger.internal.Factory sensorCollectorFactoryInstance;
    public final dagger.internal.Factory filterEngineFactoryInstance;
    public final javax.inject.Provider cachedComponentFactoryCase9;
    public final javax.inject.Provider cachedSensorDependencyProviderCase19;
    public final SingleProviderBindingFactory serviceProvider2Case8;
    public final javax.inject.Provider serviceControlProvider;
    public final javax.inject.Provider cachedServiceProviderFactoryCase27;
    public final ComponentFactory componentFactoryCase7;
    public final ComponentFactory componentFactoryCase12;
    /**
     * Deferred binding that breaks the dependency cycle between the sensor-lifecycle service and
     * the file manager. It is created empty and handed to consumers first, and the constructor
     * attaches the real provider only after the consumers exist. Dagger's DelegateFactory throws
     * IllegalStateException from get when no delegate has been set yet.
     */
    public final DelegateFactory sensorLifecycleProvider;
    public final javax.inject.Provider fileManagerProvider;
    public final javax.inject.Provider availabilityProvider;
    public final TwoProviderServiceFactory providerFactory2Case6;
    public final DependencyFactory dependencyFactoryCase20;
    public final javax.inject.Provider buildInfoProvider;
    public final ServiceFactory serviceFactoryCase0;
    public final ServiceFactory serviceFactory;
    public final FiveProviderSwitchingFactory serviceProvider3Case9;
    public final javax.inject.Provider pathProvider;
    public final javax.inject.Provider cachedServiceProvider3;
    public final javax.inject.Provider cachedServiceProviderFactory2Case3;
    public final ComponentProvider componentProviderCase2;
    public final javax.inject.Provider cachedSensorDependencyProviderCase6;
    public final javax.inject.Provider cachedSensorDependencyProviderCase28;
    public final javax.inject.Provider cachedDependencyFactoryCase27;
    public final javax.inject.Provider cachedDependencyFactoryCase19;
    public final javax.inject.Provider cachedScopedProviderCase17;
    public final javax.inject.Provider cachedSensorDependencyProviderCase20;
    public final javax.inject.Provider storageDirectoryProvider;
    public final javax.inject.Provider cachedServiceProviderFactory;
    public final javax.inject.Provider cachedDependencyProviderCase3;
    public final SensorDependencyProvider sensorDependencyProviderCase12;
    public final dagger.internal.Factory settingsStoreInstance;
    public final javax.inject.Provider cachedServiceFactoryCase3;
    public final javax.inject.Provider cachedComponentProviderCase19;
    public final ComponentProvider componentProviderCase10;
    public final javax.inject.Provider cachedSensorDependencyProviderCase18;
    public final SingleProviderBindingFactory serviceProvider2Case25;
    public final SingleProviderServiceFactory serviceFactory2Case14;
    public final javax.inject.Provider cachedServiceProviderCase2;
    public final javax.inject.Provider cachedServiceProviderFactoryCase7;
    public final javax.inject.Provider cachedServiceFactory2Case28;
    public final javax.inject.Provider cachedSensorDependencyProviderCase9;
    public final javax.inject.Provider cachedServiceProviderFactoryCase17;
    public final javax.inject.Provider cachedServiceProviderFactoryCase6;
    public final javax.inject.Provider networkClientProvider;
    public final javax.inject.Provider cachedDependencyFactoryCase25;
    public final dagger.internal.Factory httpClientInstance;
    public final javax.inject.Provider cachedResourceValuesCase0;
    public final SensorEngineModuleProvider scopedProviderCase16;
    public final dagger.internal.Factory errorMapperInstance;
    public final javax.inject.Provider batchUploaderProvider;
    public final javax.inject.Provider cachedDependencyFactoryCase5;
    public final javax.inject.Provider uploadClientProvider;
    public final javax.inject.Provider cachedSensorDependencyProviderCase5;
    public final ServiceProviderFactory serviceProviderFactoryCase20;
    public final ServiceProviderFactory serviceProviderFactoryCase19;
    public final javax.inject.Provider cachedServiceProviderFactory2Case0;
    public final javax.inject.Provider cachedComponentProviderCase11;
    public final javax.inject.Provider cachedComponentFactoryCase4;
    public final javax.inject.Provider cachedProviderFactory2Case12;
    public final javax.inject.Provider drivingStateStreamProvider;
    public final javax.inject.Provider sensorEngineManagerProvider;
    public final javax.inject.Provider cachedComponentFactory2Case0;
    public final ServiceProviderFactory serviceProviderFactoryCase3;
    public final javax.inject.Provider cachedDependencyFactory;
    public final ThreeProviderServiceFactory resourceValuesCase22;
    public final javax.inject.Provider mapperProvider;
    public final javax.inject.Provider cachedCompositeServiceProvider3;
    public final javax.inject.Provider cachedServiceProvider3Case4;
    public final SensorDependencyProvider sensorDependencyProviderCase21;
    public final javax.inject.Provider cachedScopedProviderCase18;
    public final javax.inject.Provider cachedResourceValuesCase14;
    public final javax.inject.Provider glideFactoryProvider;
    public final javax.inject.Provider cachedComponentProviderCase18;
    public final javax.inject.Provider labelProvider;
    public final javax.inject.Provider cachedDependencyProviderCase10;
    public final javax.inject.Provider cachedServiceBundleProvider;
    public final javax.inject.Provider cachedComponentFactory;
    public final javax.inject.Provider cachedServiceProvider2Case10;
    public final javax.inject.Provider recorderProvider;
    public final javax.inject.Provider cachedProviderFactory2Case11;
    public final javax.inject.Provider cachedProviderFactory2Case17;
    public final javax.inject.Provider cachedDependencyFactoryCase29;
    public final ThreeProviderServiceFactory resourceValues;
    public final EngineComponentFactory componentFactory2Case3;
    public final ComponentFactory componentFactoryCase14;
    public final javax.inject.Provider timeSourceProvider;
    // The engine's battery watch: one per component, on the engine's scope.
    public javax.inject.Provider batteryMonitorProvider;
    public final javax.inject.Provider cachedProviderFactory2Case10;
    public final javax.inject.Provider cachedComponentProviderCase21;
    public final javax.inject.Provider timerProvider;
    public final javax.inject.Provider heartbeatCycleProvider;
    public final javax.inject.Provider recordingManagerProvider;
    public final javax.inject.Provider notificationConfigurationProvider;
    public final javax.inject.Provider wakeLockControllerProvider;
    public final javax.inject.Provider uploadSchedulerProvider;
    /**
     * Last final field assigned in the constructor; getSensorChecker reads it.
     */
    public final javax.inject.Provider locationModeCheckerProvider;

    /**
     * Each of the seven parameters is wrapped once in an InstanceFactory, and every factory
     * reaches it only through that wrapper. Dagger's InstanceFactory.create rejects a null
     * instance, so passing null for any of these fails construction at the matching wrapping step.
     * The statement order below is a dependency order: a provider must be assigned before any
     * factory that takes it is constructed.
     */
    public AppComponent(Context context, okhttp3.OkHttpClient okHttpClient, TokenSource tokenSource, EngineConfiguration dataController, ErrorMapper productionMode, SettingsStore delegatesProvider, StateProvider idProvider) {
        this.context = context;
        // Assigned first because many later factories and getters take the SDK config binding. The
        // static module factory is shared, but the DoubleCheck wrapper is new for each
        // AppComponent. Two components therefore hold two separate config instances.
        this.sdkConfigProvider = dagger.internal.DoubleCheck.provider(ConfigModule.sdkConfigFactory);
        // Memoized at two levels. The inner DoubleCheck keeps one result of the no-arg factory,
        // and DependencyFactory builds on that result. The outer DoubleCheck keeps one
        // DependencyFactory result, and getSdkConfigurationFlow and several factories read that
        // same object.
        this.schedulerProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(dagger.internal.DoubleCheck.provider(new NoArgComponentFactory(21)), 26));
        this.appScopeProvider = dagger.internal.DoubleCheck.provider(DispatcherModule.appScopeFactory);
        // Must precede every factory below that takes the context; a factory given a null field
        // reference here would carry null from then on.
        this.contextInstance = dagger.internal.InstanceFactory.create(context);
        // Not memoized here, and it is shared by the batch store and permission checker bindings.
        // Whether those two end up with one object or two depends on SingleProviderServiceFactory
        // itself; each of them memoizes only its own outer result.
        this.serviceFactory2Case19 = new SingleProviderServiceFactory(contextInstance, 19);
        // Resolved lazily on the first getNetworkMonitor call or the first consumer's get, then
        // reused for the component's lifetime.
        this.batchStoreProvider = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(new ThreeProviderServiceFactory(contextInstance, serviceFactory2Case19)));
        // getProcessExitMonitor returns this binding, so every call yields the same object.
        this.permissionCheckerProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(new SensorDependencyProvider(serviceFactory2Case19, 23)));
        this.tokenSourceInstance = dagger.internal.InstanceFactory.create(tokenSource);
        this.jsonProvider = dagger.internal.DoubleCheck.provider(CoreModule.jsonFactory);
        // Token store built from the caller's token source and the shared JSON binding.
        // getIdProvider returns it, and the batch uploader, a SevenProviderComponentFactory and
        // the worker bindings receive it too, so all of them see one instance.
        this.tokenStoreProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(new ServiceProviderFactory(tokenSourceInstance, jsonProvider, 26), 22));
        this.cachedServiceProvider2Case28 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(28));
        // Configuration binding read by more factories than almost any other and returned by
        // getTimeProvider. Because it is memoized, state held in that object is shared across the
        // whole graph.
        this.configStoreProvider = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new ComponentProvider(cachedServiceProvider2Case28, 5), 24));
        // contextInstance is passed here through a cast to javax.inject.Provider.
        this.cachedResourceValuesCase9 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory((javax.inject.Provider) contextInstance, dagger.internal.DoubleCheck.provider(DefaultFactories.filterLoggerFactory), 9));
        // Display wrapper binding; getCollectorRegistry returns it. It builds on
        // cachedResourceValuesCase9, so its first get also resolves that binding and the filter
        // logger behind it.
        this.displayWrapperProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(new SingleProviderServiceFactory(cachedResourceValuesCase9, 16), 24));
        // Wraps the constructor's EngineConfiguration argument. Despite the field name, it holds
        // that configuration object, and many factories take it in that role.
        this.serviceInfoResolverInstance = dagger.internal.InstanceFactory.create(dataController);
        this.cachedDependencyFactoryCase4 = dagger.internal.DoubleCheck.provider(new DependencyFactory(serviceInfoResolverInstance, 4));
        this.buildConfigProvider = dagger.internal.DoubleCheck.provider(DefaultFactories.buildConfigFactory);
        this.cachedServiceProvider2Case6 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(6));
        this.cachedSensorDependencyProviderCase25 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(new ServiceProviderFactory(cachedServiceProvider2Case6, dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(16)), 5), 25));
        this.serviceProvider2Case1 = new SingleProviderBindingFactory(contextInstance, 1);
        this.cachedSensorDependencyProviderCase29 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(new DependencyFactory(serviceProvider2Case1, 2), 29));
        // Wraps the StateProvider argument. sessionInfoProvider below derives one memoized object
        // from it, and many factories also take the raw wrapper directly.
        this.stateProviderInstance = dagger.internal.InstanceFactory.create(idProvider);
        this.sessionInfoProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(stateProviderInstance));
        this.scopedProviderCase19 = new SensorEngineModuleProvider(buildConfigProvider, cachedSensorDependencyProviderCase29, sessionInfoProvider, 19);
        this.componentProviderCase17 = new ComponentProvider(sessionInfoProvider, 17);
        this.componentProviderCase22 = new ComponentProvider(cachedSensorDependencyProviderCase29, 22);
        this.scopedProviderCase22 = new SensorEngineModuleProvider(cachedSensorDependencyProviderCase29, buildConfigProvider, sessionInfoProvider, 22);
        this.resourceValuesCase2 = new ThreeProviderServiceFactory(cachedSensorDependencyProviderCase29, buildConfigProvider, sessionInfoProvider, 2);
        this.dependencyFactoryCase0 = new DependencyFactory(cachedSensorDependencyProviderCase29, 0);
        this.resourceValuesCase25 = new ThreeProviderServiceFactory(cachedSensorDependencyProviderCase29, buildConfigProvider, sessionInfoProvider, 25);
        this.clockProvider = dagger.internal.DoubleCheck.provider(DispatcherModule.clockFactory);
        // Local selector over twelve factories that share the sensor-dependency, build-config and
        // session-info inputs. It is not memoized itself. It is reached only through
        // cachedServiceFactory2Case10 on the next line, which keeps the one result.
        DetectorFactorySelectorFactory sensorEngineFactory = new DetectorFactorySelectorFactory(scopedProviderCase19, componentProviderCase17, componentProviderCase22, scopedProviderCase22, resourceValuesCase25, dependencyFactoryCase0, new ThreeProviderServiceFactory(cachedSensorDependencyProviderCase29, buildConfigProvider, sessionInfoProvider, 4),
                new TwoProviderServiceFactory(cachedSensorDependencyProviderCase29, clockProvider, 1),
                new SensorEngineModuleProvider(cachedSensorDependencyProviderCase29, buildConfigProvider, sessionInfoProvider, 10),
                resourceValuesCase2,
                new DependencyFactory(cachedSensorDependencyProviderCase29, 8),
                new ServiceProviderFactory(buildConfigProvider, cachedSensorDependencyProviderCase29, 9));
        this.cachedServiceFactory2Case10 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(sensorEngineFactory, 10));
        // Built with no inputs and memoized, then shared by many bindings below. Those bindings
        // all receive the same object from it.
        this.cachedServiceFactory2 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory());
        // One of the most widely shared bindings in this class: the worker bindings, the engine
        // controller and many other factories take it. Changing what it produces affects nearly
        // every service built afterwards.
        this.cachedServiceProvider2Case21 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new ComponentProvider(cachedServiceFactory2, 13), 21));
        this.cachedComponentProviderCase6 = dagger.internal.DoubleCheck.provider(new ComponentProvider(cachedServiceProvider2Case21, 6));
        this.cachedServiceProviderFactoryCase15 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedSensorDependencyProviderCase29, serviceInfoResolverInstance, 15));
        this.preferencesStoreProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(contextInstance, 12));
        this.dependencyFactoryCase13 = new DependencyFactory(contextInstance, 13);
        this.sensorDependencyProviderCase22 = new SensorDependencyProvider(contextInstance, 22);
        // Local factory that is used once as an argument to the ComponentFactory that follows. Its
        // inner DoubleCheck keeps one result for the nested SingleProviderBindingFactory and
        // DependencyFactory chain.
        ThreeProviderServiceFactory resourceValuesCase13 = new ThreeProviderServiceFactory(dependencyFactoryCase13, dagger.internal.DoubleCheck.provider(new DependencyFactory(new SingleProviderBindingFactory(sensorDependencyProviderCase22, 20), 28)), sdkConfigProvider, 13);
        this.cachedServiceFactory2Case11 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ComponentFactory(preferencesStoreProvider, dependencyFactoryCase13, resourceValuesCase13, sdkConfigProvider, 1), 11));
        this.cachedDependencyFactoryCase12 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedServiceFactory2Case11, 12));
        this.cachedServiceProvider2Case5 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(cachedServiceProvider2Case21, 5));
        this.cachedDependencyFactoryCase6 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedServiceProvider2Case5, 6));
        this.filterProvider = dagger.internal.DoubleCheck.provider(Bindings.filterFactory);
        this.ruleProvider = dagger.internal.DoubleCheck.provider(Bindings.ruleFactory);
        // Memoized component factory shared by cachedScopedProviderCase3, the eleven-input
        // ServiceProvider and, in initializeProviders, cachedResourceValuesCase29. All three see
        // one instance.
        this.cachedComponentFactoryCase5 = dagger.internal.DoubleCheck.provider(new ComponentFactory(new TwoProviderServiceFactory(sensorDependencyProviderCase22, ruleProvider, 3), cachedServiceProvider2Case21, configStoreProvider, serviceInfoResolverInstance, 5));
        this.cachedScopedProviderCase3 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(serviceInfoResolverInstance, filterProvider, cachedComponentFactoryCase5, 3));
        this.settingsProvider = dagger.internal.DoubleCheck.provider(ConfigModule.settingsFactory);
        this.sensorDependencyProviderCase27 = new SensorDependencyProvider(new TwoProviderServiceFactory(serviceProvider2Case1), 27);
        SensorDependencyProvider sensorDependencyCase2 = new SensorDependencyProvider(sensorDependencyProviderCase27, 2);
        this.serviceFactory2Case20 = new SingleProviderServiceFactory(sdkConfigProvider, 20);
        SensorDependencyProvider sensorDependencyCase24 = new SensorDependencyProvider(serviceFactory2Case20, 24);
        SensorDependencyProvider sensorDependencyCase17 = new SensorDependencyProvider(17);
        SingleProviderBindingFactory serviceCase4 = new SingleProviderBindingFactory(4);
        this.serviceFactory2Case5 = new SingleProviderServiceFactory(serviceFactory2Case20, 5);
        // The seven inputs are built on the lines just above as locals, so after construction they
        // are reachable only through this memoized engine binding. Its first get resolves all
        // seven at once.
        this.cachedEngineProvider = dagger.internal.DoubleCheck.provider(new EngineProvider(sensorDependencyCase2, sensorDependencyCase24, sensorDependencyCase17, serviceCase4,
                new SingleProviderBindingFactory(serviceFactory2Case5, 14), new SingleProviderBindingFactory(27), new SingleProviderBindingFactory(3)));
        this.cachedServiceProvider3Case10 = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(cachedEngineProvider, new ServiceProviderFactory(sensorDependencyProviderCase22, ruleProvider, 13), cachedServiceProvider2Case21, configStoreProvider, serviceInfoResolverInstance, 10));
        this.cachedScopedProviderCase2 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(serviceInfoResolverInstance, settingsProvider, cachedServiceProvider3Case10, 2));
        // Local seven-provider factory feeding engineStateStoreProvider. Its last input combines
        // cachedScopedProviderCase3 and cachedScopedProviderCase2, so both must already be
        // assigned at this point.
        SevenProviderComponentFactory componentProvider3Case0 = new SevenProviderComponentFactory(cachedSensorDependencyProviderCase25, cachedServiceFactory2Case10, cachedComponentProviderCase6, cachedServiceProviderFactoryCase15, cachedDependencyFactoryCase12, cachedDependencyFactoryCase6,
                new ThreeProviderServiceFactory(cachedScopedProviderCase3, cachedScopedProviderCase2, serviceInfoResolverInstance, 5), 0);
        // Engine state store, returned by getRecordingManager. It is passed into a large share of
        // the later factories, including serviceControlProvider, the pipeline bindings and the
        // engine controller, so they all work on one store object.
        this.engineStateStoreProvider = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(componentProvider3Case0, 22));
        this.cachedServiceFactory2Case29 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new TwoProviderServiceFactory(engineStateStoreProvider, cachedDependencyFactoryCase4, 29), 29));
        this.sensorDependencyProviderCase26 = new SensorDependencyProvider(contextInstance, 26);
        this.cachedServiceFactory2Case1 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ComponentProvider(contextInstance, 23), 1));
        this.cachedDependencyProviderCase0 = dagger.internal.DoubleCheck.provider(new DependencyProvider(preferencesStoreProvider, dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(sdkConfigProvider, 26)), 0));
        this.providerFactory2Case13 = new TwoProviderServiceFactory(cachedDependencyProviderCase0, preferencesStoreProvider, 13);
        this.cachedComponentProviderCase25 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new ComponentFactory(cachedServiceFactory2Case1, dependencyFactoryCase13, cachedServiceFactory2, providerFactory2Case13, 0), 25));
        this.cachedServiceFactory2Case12 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ServiceProviderFactory(serviceProvider2Case1, cachedServiceFactory2, 12), 12));
        this.serviceFactory2Case23 = new SingleProviderServiceFactory(contextInstance, 23);
        this.cachedServiceProvider2Case22 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new SensorEngineModuleProvider(contextInstance, cachedServiceFactory2, serviceFactory2Case23, 12), 22));
        this.cachedServiceFactory2Case18 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new SingleProviderBindingFactory(serviceProvider2Case1, 13), 18));
        this.cachedComponentProviderCase15 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new SensorEngineModuleProvider(contextInstance, sensorDependencyProviderCase26, cachedServiceFactory2, 25), 15));
        this.sensorDependencyProviderCase11 = new SensorDependencyProvider(contextInstance, 11);
        this.serviceProvider2Case12 = new SingleProviderBindingFactory(contextInstance, 12);
        this.cachedServiceFactory2Case2 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new FiveProviderSwitchingFactory(sensorDependencyProviderCase11, serviceProvider2Case12, sdkConfigProvider, preferencesStoreProvider, providerFactory2Case13, 12), 2));
        this.cachedComponentProviderCase8 = dagger.internal.DoubleCheck.provider(new ComponentProvider(dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(sensorDependencyProviderCase11, jsonProvider, 19)), 8));
        this.dependencyFactoryCase24 = new DependencyFactory(contextInstance, 24);
        this.cachedServiceFactory2Case8 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ServiceProviderFactory(dependencyFactoryCase24, new DependencyFactory(contextInstance, 1), 1), 8));
        this.serviceProviderFactory2Case1 = new AudioModelApiSwitchingFactory(contextInstance, 1);
        this.sensorDependencyProviderCase1 = new SensorDependencyProvider(new SensorDependencyProvider(contextInstance, 7), 1);
        // Second memoized engine binding with nine inputs, each itself memoized. The last input is
        // memoized inline and is not kept in any field.
        this.cachedFullEngineProvider = dagger.internal.DoubleCheck.provider(new EngineProvider(cachedComponentProviderCase25, cachedServiceFactory2Case12, cachedServiceProvider2Case22, cachedServiceFactory2Case18, cachedComponentProviderCase15, cachedServiceFactory2Case2, cachedComponentProviderCase8, cachedServiceFactory2Case8,
                dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new ComponentFactory(serviceProviderFactory2Case1, sensorDependencyProviderCase1, preferencesStoreProvider, sdkConfigProvider, 3), 29))));
        // The eight mapper and factory instances are constructed right away, unlike the providers
        // around them. InstanceFactory then returns that same object on every get. Some
        // ConverterHolders get a provider and others an int, passed through as they stand.
        this.sensorEventMapperInstance = dagger.internal.InstanceFactory.create(new SessionProvider(new ConverterHolder(sensorDependencyProviderCase27)));
        this.displayStateMapperInstance = dagger.internal.InstanceFactory.create(new SessionFactory(new ConverterHolder(serviceFactory2Case20)));
        this.uiEventFlowMapperInstance = dagger.internal.InstanceFactory.create(new SensorCollectorFactory(new ConverterHolder(5)));
        this.uiEventTupleMapperInstance = dagger.internal.InstanceFactory.create(new TupleProcessorFactory(new ConverterHolder(6)));
        this.sensorWrapperFactoryInstance = dagger.internal.InstanceFactory.create(new ProcessorFactory(new ConverterHolder(serviceFactory2Case5)));
        this.tupleProcessorFactoryInstance = dagger.internal.InstanceFactory.create(new RecordingProcessorFactory(new ConverterHolder(2)));
        this.sensorCollectorFactoryInstance = dagger.internal.InstanceFactory.create(new FilterEngineFactory(new ConverterHolder(1)));
        this.filterEngineFactoryInstance = dagger.internal.InstanceFactory.create(new SensorWrapperFactory(new ConverterHolder(17)));
        // Local eleven-input ServiceProvider that takes the full engine, component factory 5, the
        // eight mapper instances and one more RecordWrapperFactory instance. Only
        // cachedComponentFactoryCase9 reaches it.
        javax.inject.Provider cachedServiceProviderCase1 = dagger.internal.DoubleCheck.provider(new ServiceProvider(cachedFullEngineProvider, cachedComponentFactoryCase5, sensorEventMapperInstance, displayStateMapperInstance, uiEventFlowMapperInstance, uiEventTupleMapperInstance, sensorWrapperFactoryInstance, tupleProcessorFactoryInstance, sensorCollectorFactoryInstance, filterEngineFactoryInstance,
                dagger.internal.InstanceFactory.create(new RecordWrapperFactory(new ConverterHolder(16))), 1));
        // Memoized factory joining the configuration object and both engine bindings.
        // initializeProviders derives many providers from it, so it has to be assigned before that
        // call.
        this.cachedComponentFactoryCase9 = dagger.internal.DoubleCheck.provider(new ComponentFactory(serviceInfoResolverInstance, cachedFullEngineProvider, cachedEngineProvider, cachedServiceProviderCase1, 9));
        this.cachedSensorDependencyProviderCase19 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedComponentFactoryCase9, 19));
        this.serviceProvider2Case8 = new SingleProviderBindingFactory(contextInstance, 8);
        // Lifecycle-observer binding returned by getLifecycleObserver. It uses the raw
        // stateProviderInstance and sdkConfigProvider alongside memoized services, and it is also
        // passed to serviceFactoryCase0 and the engine controller.
        this.serviceControlProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(contextInstance, sensorDependencyProviderCase26, cachedSensorDependencyProviderCase19, engineStateStoreProvider, providerFactory2Case13, cachedServiceProvider2Case21, serviceProvider2Case8, stateProviderInstance, sdkConfigProvider));
        this.cachedServiceProviderFactoryCase27 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(dependencyFactoryCase24, contextInstance, 27));
        this.componentFactoryCase7 = new ComponentFactory(contextInstance, sdkConfigProvider, preferencesStoreProvider, serviceFactory2Case23, 7);
        this.componentFactoryCase12 = new ComponentFactory(contextInstance, preferencesStoreProvider, cachedServiceFactory2Case1, sensorDependencyProviderCase26, 12);
        // Created with no delegate so that fileManagerProvider and the foreground controller can
        // reference each other. Until the delegate is attached, any get through it throws.
        this.sensorLifecycleProvider = new DelegateFactory();
        // Takes sensorLifecycleProvider while the DelegateFactory is still empty. That is legal
        // because nothing calls get here. A get on the file manager before the delegate is
        // attached would reach the empty DelegateFactory and throw.
        this.fileManagerProvider = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(contextInstance, dagger.internal.DoubleCheck.provider(new ComponentProvider(sensorLifecycleProvider, 1)), 25));
        javax.inject.Provider cachedServiceProviderFactoryCase16 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(fileManagerProvider, new DependencyFactory(contextInstance, 7), 16));
        // Local memoized foreground controller built on the file-manager chain. It becomes the
        // delegate of sensorLifecycleProvider, which closes the cycle.
        javax.inject.Provider cachedComponentFactory2 = dagger.internal.DoubleCheck.provider(new ForegroundServiceControllerProvider(sdkConfigProvider, cachedServiceProviderFactoryCase27, componentFactoryCase7, componentFactoryCase12, cachedServiceProviderFactoryCase16));
        // The deferred binding accepts its delegate only once.
        // Attaches the delegate and closes the cycle. From here on, sensorLifecycle() and every
        // provider built on sensorLifecycleProvider resolve through cachedComponentFactory2.
        sensorLifecycleProvider.setDelegatedProvider(cachedComponentFactory2);
        // Memoized binding from the JSON input; getWakeupManager returns it and
        // serviceFactoryCase0 consumes it.
        this.availabilityProvider = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(jsonProvider, 26));
        this.providerFactory2Case6 = new TwoProviderServiceFactory(preferencesStoreProvider, sdkConfigProvider, 6);
        this.dependencyFactoryCase20 = new DependencyFactory(contextInstance, 20);
        this.buildInfoProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(dependencyFactoryCase20, contextInstance, 6));
        // Built after the delegate is attached and takes sensorLifecycleProvider directly. It is
        // not memoized here, so whether repeated gets create new objects depends on
        // ServiceFactory.
        this.serviceFactoryCase0 = new ServiceFactory(stateProviderInstance, engineStateStoreProvider, serviceControlProvider, sensorLifecycleProvider, availabilityProvider, providerFactory2Case6, sdkConfigProvider, buildInfoProvider, 0);
        this.serviceFactory = new ServiceFactory(contextInstance, providerFactory2Case13, serviceFactory2Case23, cachedServiceProvider2Case21, stateProviderInstance, engineStateStoreProvider, sdkConfigProvider);
        // Not memoized, and getPermissionChecker calls get on it directly. Each call therefore
        // goes through FiveProviderSwitchingFactory's own get, while its five inputs are either
        // instance wrappers or memoized bindings.
        this.serviceProvider3Case9 = new FiveProviderSwitchingFactory(cachedServiceProvider2Case21, stateProviderInstance, engineStateStoreProvider, contextInstance, dependencyFactoryCase20, 9);
        this.pathProvider = dagger.internal.DoubleCheck.provider(DefaultFactories.pathFactory);
        // Memoized switching factory whose fourth input is a nested memoized chain over another
        // FiveProviderSwitchingFactory. The nested chain is built here and held only by this
        // binding.
        this.cachedServiceProvider3 = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(sensorDependencyProviderCase11, engineStateStoreProvider, cachedServiceProvider2Case21,
                dagger.internal.DoubleCheck.provider(new DependencyFactory(new FiveProviderSwitchingFactory(serviceProvider2Case8, preferencesStoreProvider, cachedServiceFactory2Case11, pathProvider, sdkConfigProvider, 1), 10))));
        this.cachedServiceProviderFactory2Case3 = dagger.internal.DoubleCheck.provider(new AudioModelApiSwitchingFactory(cachedServiceProvider3, 3));
        this.componentProviderCase2 = new ComponentProvider(contextInstance, 2);
        this.cachedSensorDependencyProviderCase6 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(componentProviderCase2, 6));
        this.cachedSensorDependencyProviderCase28 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(contextInstance, 28));
        this.cachedDependencyFactoryCase27 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedServiceProviderFactoryCase15, 27));
        this.cachedDependencyFactoryCase19 = dagger.internal.DoubleCheck.provider(new DependencyFactory(jsonProvider, 19));
        this.cachedScopedProviderCase17 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(schedulerProvider, cachedDependencyFactoryCase27, cachedDependencyFactoryCase19, 17));
        this.cachedSensorDependencyProviderCase20 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(new DependencyFactory(engineStateStoreProvider, 15), 20));
        // Storage directory binding. getAppInfoProvider returns it, and
        // cachedServiceProviderFactory on the next line wraps it, so callers of that getter get
        // the instance the graph uses.
        this.storageDirectoryProvider = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new SensorEngineModuleProvider(contextInstance, dependencyFactoryCase20, sdkConfigProvider, 20), 27));
        this.cachedServiceProviderFactory = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(new TwoProviderServiceFactory(dependencyFactoryCase20, storageDirectoryProvider, 8)));
        this.cachedDependencyProviderCase3 = dagger.internal.DoubleCheck.provider(new DependencyProvider(new SingleProviderBindingFactory(new SingleProviderBindingFactory(contextInstance, 19), 23), 3));
        this.sensorDependencyProviderCase12 = new SensorDependencyProvider(new ServiceProviderFactory(sdkConfigProvider, preferencesStoreProvider, 29), 12);
        this.settingsStoreInstance = dagger.internal.InstanceFactory.create(delegatesProvider);
        // Memoized service built from nine inputs, including the raw settings store and session
        // info. It feeds the eleven-input cachedServiceProviderCase2.
        this.cachedServiceFactoryCase3 = dagger.internal.DoubleCheck.provider(new ServiceFactory(cachedSensorDependencyProviderCase20, cachedServiceProviderFactoryCase27, cachedServiceProviderFactory, cachedDependencyProviderCase3, sensorDependencyProviderCase12, settingsStoreInstance, buildConfigProvider, sessionInfoProvider, 3));
        this.cachedComponentProviderCase19 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new SingleProviderBindingFactory(contextInstance, 2), 19));
        this.componentProviderCase10 = new ComponentProvider(contextInstance, 10);
        this.cachedSensorDependencyProviderCase18 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(new ComponentProvider(componentProviderCase10, 29), 18));
        this.serviceProvider2Case25 = new SingleProviderBindingFactory(contextInstance, 25);
        this.serviceFactory2Case14 = new SingleProviderServiceFactory(serviceProvider2Case25, 14);
        // Memoized service over eleven inputs, several of them memoized services built just above.
        // It is consumed by cachedServiceFactory2Case28.
        this.cachedServiceProviderCase2 = dagger.internal.DoubleCheck.provider(new ServiceProvider(configStoreProvider, preferencesStoreProvider, dependencyFactoryCase13, cachedServiceFactory2Case11, sdkConfigProvider, cachedSensorDependencyProviderCase28, cachedScopedProviderCase17, cachedServiceFactoryCase3, cachedComponentProviderCase19, cachedSensorDependencyProviderCase18, serviceFactory2Case14, 2));
        this.cachedServiceProviderFactoryCase7 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(contextInstance, dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(10)), 7));
        this.cachedServiceFactory2Case28 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new EngineComponentFactory(cachedServiceProviderFactory2Case3, cachedServiceProvider2Case21, engineStateStoreProvider, cachedSensorDependencyProviderCase6, cachedServiceProviderCase2, cachedServiceProviderFactoryCase7, 2), 28));
        this.cachedSensorDependencyProviderCase9 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedServiceProviderFactoryCase7, 9));
        this.cachedServiceProviderFactoryCase17 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedComponentProviderCase19, serviceFactory2Case14, 17));
        this.cachedServiceProviderFactoryCase6 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedServiceProviderFactoryCase17, dagger.internal.DoubleCheck.provider(new ComponentProvider(stateProviderInstance, 3)), 6));
        this.networkClientProvider = dagger.internal.DoubleCheck.provider(NetworkModule.clientFactory);
        this.cachedDependencyFactoryCase25 = dagger.internal.DoubleCheck.provider(new DependencyFactory(dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(networkClientProvider, dagger.internal.DoubleCheck.provider(CoreModule.parserFactory), 15)), 25));
        // The caller's OkHttpClient enters the graph only here. cachedResourceValuesCase0 combines
        // it with the engine configuration and the IO dispatcher binding.
        this.httpClientInstance = dagger.internal.InstanceFactory.create(okHttpClient);
        // Shared network-layer binding; the upload client, upload scheduler, the driving-state
        // chain and a SensorEngineModuleProvider all derive from it, so they share one instance.
        this.cachedResourceValuesCase0 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(httpClientInstance, serviceInfoResolverInstance, dagger.internal.DoubleCheck.provider(DispatcherModule.ioFactory), 0));
        this.scopedProviderCase16 = new SensorEngineModuleProvider(dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedResourceValuesCase0, 16)), cachedComponentProviderCase19, serviceFactory2Case14, 16);
        this.errorMapperInstance = dagger.internal.InstanceFactory.create(productionMode);
        // Batch uploader returned by getRecordingStore. The same memoized instance also goes to
        // sensorEngineManagerProvider and recorderProvider.
        this.batchUploaderProvider = dagger.internal.DoubleCheck.provider(new EngineComponentFactory(cachedSensorDependencyProviderCase9, cachedServiceProviderFactoryCase6, cachedDependencyFactoryCase25,
                dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(scopedProviderCase16, errorMapperInstance, 24)), tokenStoreProvider, stateProviderInstance, 1));
        this.cachedDependencyFactoryCase5 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedServiceProviderFactoryCase7, 5));
        // Upload client returned by getRouteMonitor. Like the batch uploader, it is shared with
        // sensorEngineManagerProvider and the recorder, so all three use one upload client.
        this.uploadClientProvider = dagger.internal.DoubleCheck.provider(new ComponentFactory(cachedServiceProvider2Case21, cachedDependencyFactoryCase5,
                dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(cachedResourceValuesCase0, 24)), tokenSourceInstance, pathProvider, 7)), errorMapperInstance, 10));
        this.cachedSensorDependencyProviderCase5 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedServiceProvider3, 5));
        this.serviceProviderFactoryCase20 = new ServiceProviderFactory(contextInstance, cachedServiceProvider2Case21, 20);
        this.serviceProviderFactoryCase19 = new ServiceProviderFactory(contextInstance, cachedServiceProvider2Case21, 19);
        this.cachedServiceProviderFactory2Case0 = dagger.internal.DoubleCheck.provider(new AudioModelApiSwitchingFactory(new DependencyFactory(serviceInfoResolverInstance, 11), 0));
        this.cachedComponentProviderCase11 = dagger.internal.DoubleCheck.provider(new ComponentProvider(cachedServiceProviderFactory2Case0, 11));
        this.cachedComponentFactoryCase4 = dagger.internal.DoubleCheck.provider(new ComponentFactory(serviceProviderFactoryCase20, serviceProviderFactoryCase19, cachedComponentProviderCase11, dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(cachedServiceProviderFactoryCase7, 9)), 4));
        this.cachedProviderFactory2Case12 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(tokenSourceInstance, dagger.internal.DoubleCheck.provider(new ComponentProvider(cachedResourceValuesCase0, 28)), 12));
        javax.inject.Provider cachedComponentFactoryCase17 = dagger.internal.DoubleCheck.provider(new ComponentFactory(cachedServiceProvider2Case21, cachedComponentFactoryCase4,
                new ThreeProviderServiceFactory(cachedDependencyFactoryCase4, cachedProviderFactory2Case12, new SingleProviderBindingFactory(dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedResourceValuesCase0, 8)), 0), 18), errorMapperInstance, 17));
        // Driving-state stream returned by getPayloadBuilder. It is also fed to the engine
        // manager, the recorder, cachedResourceValuesCase14 and cachedScopedProviderCase0.
        this.drivingStateStreamProvider = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedComponentFactoryCase17, new SensorEngineModuleProvider(cachedComponentFactoryCase4, configStoreProvider, displayWrapperProvider, 8), 12));
        // Engine manager over the uploader, upload client, sensor dependency 5 and driving-state
        // stream. getSensorCollectorFactory returns it.
        this.sensorEngineManagerProvider = dagger.internal.DoubleCheck.provider(new ComponentFactory(batchUploaderProvider, uploadClientProvider, cachedSensorDependencyProviderCase5, drivingStateStreamProvider, 15));
        this.cachedComponentFactory2Case0 = dagger.internal.DoubleCheck.provider(new EngineComponentFactory(engineStateStoreProvider, cachedServiceFactory2Case29, cachedServiceFactory2Case28, cachedServiceProviderFactoryCase15, sensorEngineManagerProvider, jsonProvider, 0));
        this.serviceProviderFactoryCase3 = new ServiceProviderFactory(cachedResourceValuesCase9, buildConfigProvider, 3);
        this.cachedDependencyFactory = dagger.internal.DoubleCheck.provider(new DependencyFactory());
        this.resourceValuesCase22 = new ThreeProviderServiceFactory(settingsStoreInstance, cachedResourceValuesCase9, 22);
        this.mapperProvider = dagger.internal.DoubleCheck.provider(CoreModule.mapperFactory);
        this.cachedCompositeServiceProvider3 = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(resourceValuesCase22, contextInstance, cachedServiceFactory2,
                new FiveProviderSwitchingFactory(cachedDependencyFactoryCase19, cachedSensorDependencyProviderCase18, tokenStoreProvider, configStoreProvider, mapperProvider, 7)));
        this.cachedServiceProvider3Case4 = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(cachedDependencyFactory, cachedCompositeServiceProvider3, tokenSourceInstance, cachedServiceProvider2Case21, serviceProvider2Case1, 4));
        this.sensorDependencyProviderCase21 = new SensorDependencyProvider(cachedServiceProvider3Case4, 21);
        this.cachedScopedProviderCase18 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(cachedServiceProvider2Case21, cachedResourceValuesCase9, cachedComponentFactoryCase4, 18));
        this.cachedResourceValuesCase14 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedScopedProviderCase18, cachedServiceProviderFactory2Case0, drivingStateStreamProvider, 14));
        this.glideFactoryProvider = dagger.internal.DoubleCheck.provider(Bindings.drivingStateFactory);
        this.cachedComponentProviderCase18 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new ComponentFactory(cachedServiceProvider2Case21, engineStateStoreProvider, displayWrapperProvider, dagger.internal.DoubleCheck.provider(new ComponentProvider(16)), 18), 18));
        this.labelProvider = dagger.internal.DoubleCheck.provider(ConfigModule.labelFactory);
        this.cachedDependencyProviderCase10 = dagger.internal.DoubleCheck.provider(new DependencyProvider(cachedResourceValuesCase9, new TwoProviderServiceFactory(labelProvider, dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(18)), 18), 10));
        // Memoized bundle over ten inputs. The engine-controller argument list later passes this
        // same binding in two positions, so both receive one object.
        this.cachedServiceBundleProvider = dagger.internal.DoubleCheck.provider(new SensorEngineProvider(schedulerProvider, cachedServiceProvider2Case21, stateProviderInstance, cachedResourceValuesCase9, cachedDependencyFactoryCase6, pathProvider,
                new ThreeProviderServiceFactory(cachedComponentProviderCase18, displayWrapperProvider, cachedDependencyProviderCase10, 16),
                new ComponentFactory(new ComponentProvider(cachedResourceValuesCase9, 27), configStoreProvider, stateProviderInstance, settingsStoreInstance, 13),
                appScopeProvider, engineStateStoreProvider));
        SensorEngineModuleProvider scopedProviderCase21 = new SensorEngineModuleProvider(new SingleProviderBindingFactory(displayWrapperProvider, 9), cachedServiceProvider2Case28, cachedServiceProviderFactoryCase7, 21);
        SingleProviderBindingFactory serviceProvider2Case7 = new SingleProviderBindingFactory(cachedResourceValuesCase9, 7);
        this.cachedComponentFactory = dagger.internal.DoubleCheck.provider(new ComponentFactory(scopedProviderCase21, serviceProvider2Case7, new DependencyProvider(scopedProviderCase21, serviceProvider2Case7, 8)));
        this.cachedServiceProvider2Case10 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new SingleProviderServiceFactory(componentProviderCase2, 0), 10));
        // Recorder returned by getBatchFlusher. The ComponentFactory inside it takes the same
        // uploader, upload client and stream providers as the engine manager, so no second
        // uploader is created.
        this.recorderProvider = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedDependencyFactoryCase4,
                new ComponentFactory(batchUploaderProvider, uploadClientProvider, drivingStateStreamProvider, cachedServiceProvider2Case21, 8),
                new DependencyProvider(drivingStateStreamProvider, cachedServiceProvider2Case21, 1), 28));
        // Same two inputs as the next line but a different trailing integer. Each has its own
        // DoubleCheck, so they are two separately memoized objects.
        this.cachedProviderFactory2Case11 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(componentProviderCase2, jsonProvider, 11));
        this.cachedProviderFactory2Case17 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(componentProviderCase2, jsonProvider, 17));
        // Must come after every field that initializeProviders reads, such as
        // cachedProviderFactory2Case11 and Case17, cachedComponentFactoryCase4 and
        // cachedScopedProviderCase18. It must also come before the lines below that read fields it
        // assigns. Moving it earlier would hand null references to the factories it builds.
        initializeProviders();
        // Reads dependencyFactoryCase29, which initializeProviders assigns as its last step;
        // before that call the field is still null.
        this.cachedDependencyFactoryCase29 = dagger.internal.DoubleCheck.provider(dependencyFactoryCase29);
        this.resourceValues = new ThreeProviderServiceFactory(serviceInfoResolverInstance);
        this.componentFactory2Case3 = new EngineComponentFactory(cachedResourceValuesCase9, serviceInfoResolverInstance, stateProviderInstance, resourceValues, cachedServiceProvider2Case21, cachedCompositeServiceProvider3, 3);
        // This wraps ConfigModule.labelFactory in a new DoubleCheck rather than reusing
        // labelProvider. This SingleProviderServiceFactory and the labelProvider consumers can
        // therefore hold two different label objects.
        this.componentFactoryCase14 = new ComponentFactory(stateProviderInstance, cachedCompositeServiceProvider3, cachedServiceProvider2Case21, new SingleProviderServiceFactory(dagger.internal.DoubleCheck.provider(ConfigModule.labelFactory), 13), 14);
        this.timeSourceProvider = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(mapperProvider, componentProviderCase2, 20));
        this.cachedProviderFactory2Case10 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(engineStateStoreProvider, appScopeProvider, 10));
        this.cachedComponentProviderCase21 = dagger.internal.DoubleCheck.provider(new ComponentProvider(configStoreProvider, 21));
        this.timerProvider = dagger.internal.DoubleCheck.provider(DefaultFactories.timerFactory);
        // Heartbeat cycle returned by both getSessionLogger and getRecorderSource. Because it is
        // memoized, the two getters return one object.
        this.heartbeatCycleProvider = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedComponentProviderCase21, timerProvider, dagger.internal.DoubleCheck.provider(DefaultFactories.durationAggregatorFactory), 1));
        ThreeProviderServiceFactory resourceValuesCase11 = new ThreeProviderServiceFactory(stateProviderInstance, cachedServiceProvider2Case21, 11);
        // Local controller provider over about fifty inputs. Several of them, including
        // impactAnalyzerProvider, cachedResourceValuesCase29 and cachedComponentProviderCase26,
        // are assigned only in initializeProviders, so this line has to follow that call.
        // Arguments are positional, so the order must match the constructor.
        SensorEngineControllerProvider moduleProvider = new SensorEngineControllerProvider(buildConfigProvider, cachedResourceValuesCase9, cachedServiceFactory2Case29, serviceFactoryCase0, serviceControlProvider, serviceFactory, serviceProvider3Case9,
                schedulerProvider, cachedDependencyProviderCase0, cachedComponentFactory2Case0, cachedScopedProviderCase2, cachedScopedProviderCase3, serviceProviderFactoryCase3, sensorDependencyProviderCase21, cachedResourceValuesCase14, cachedDependencyFactoryCase19,
                glideFactoryProvider, cachedServiceBundleProvider, cachedComponentFactory, cachedServiceProvider2Case10, recorderProvider, cachedProviderFactory2Case11, cachedSensorDependencyProviderCase6, cachedProviderFactory2Case17, cachedComponentProviderCase26, impactAnalyzerProvider,
                cachedResourceValuesCase29, cachedResourceValuesCase26, cachedDependencyFactoryCase21, resourceValuesCase21, cachedServiceProvider2Case11, cachedServiceFactory2Case28, cachedComponentProviderCase14, jsonProvider, cachedScopedProviderCase0, cachedDependencyFactoryCase29,
                stateProviderInstance, resourceValues, componentFactory2Case3, componentFactoryCase14, cachedServiceProvider3Case4, timeSourceProvider, cachedProviderFactory2Case10, heartbeatCycleProvider, cachedServiceBundleProvider, cachedComponentProviderCase18, resourceValuesCase11, cachedProviderFactory2Case21);
        // Local pipeline provider sharing many inputs with the controller above. It takes the same
        // DoubleCheck objects, so both reach the same memoized services.
        PipelineProvider pipelineProviderCase0 = new PipelineProvider(buildConfigProvider, cachedResourceValuesCase9, schedulerProvider, cachedDependencyProviderCase0, cachedComponentFactory2Case0, cachedScopedProviderCase2, cachedScopedProviderCase3, serviceProviderFactoryCase3, sensorDependencyProviderCase21, cachedResourceValuesCase14,
                cachedDependencyFactoryCase19, glideFactoryProvider, cachedServiceBundleProvider, cachedComponentFactory, cachedScopedProviderCase0, cachedDependencyFactoryCase29, stateProviderInstance, resourceValues, engineStateStoreProvider,
                recorderProvider, cachedDependencyFactoryCase21, resourceValuesCase21, componentFactoryCase14, cachedServiceProvider3Case4, timeSourceProvider, jsonProvider, cachedResourceValuesCase26, cachedComponentProviderCase18, 0);
        // Combines the controller and pipeline through a SensorEngineModuleProvider. Neither is
        // memoized on its own; recordingManagerProvider on the next line keeps the single result.
        FiveProviderSwitchingFactory serviceProvider3Case2 = new FiveProviderSwitchingFactory(new SensorEngineModuleProvider(cachedDependencyFactoryCase4, moduleProvider, pipelineProviderCase0, 11), serviceInfoResolverInstance, buildConfigProvider, stateProviderInstance, cachedCompositeServiceProvider3, 2);
        // Engine binding returned by both getEngineController and getFileHeaderFactory. The first
        // call builds the controller and pipeline graph, and later calls return that object.
        this.recordingManagerProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(serviceProvider3Case2, cachedServiceProvider2Case21, 2));
        this.notificationConfigurationProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(serviceInfoResolverInstance, 3));
        // The method reference creates a new ExitExecutor on each call, but the DoubleCheck keeps
        // only the first. The DependencyProvider outside it is memoized as well, so
        // getAlarmScheduler always returns one object.
        this.wakeLockControllerProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(dagger.internal.DoubleCheck.provider((javax.inject.Provider) ExitExecutor::new), 4));
        // Upload scheduler returned by getUploadScheduler, built last among the network-facing
        // bindings because it needs the composite service and error mapper.
        this.uploadSchedulerProvider = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(contextInstance, new SingleProviderServiceFactory(dagger.internal.DoubleCheck.provider(new AudioModelApiSwitchingFactory(cachedResourceValuesCase0, 2)), 4), cachedCompositeServiceProvider3, cachedServiceProvider2Case21, errorMapperInstance, 5));
        this.locationModeCheckerProvider = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(cachedCompositeServiceProvider3, cachedServiceProvider2Case21, 9));
    }

    /**
     * Returns the memoized notification configuration; getDataConverter gets the same object.
     */
    @Override
    public final InternalNotificationConfiguration getEngineService() {
        return (InternalNotificationConfiguration) notificationConfigurationProvider.get();
    }

    /**
     * Each call returns the same memoized upload scheduler; the first call builds its whole input
     * chain.
     */
    @Override
    public final PayloadProcessor getUploadScheduler() {
        return (PayloadProcessor) uploadSchedulerProvider.get();
    }

    /**
     * Returns the binding built from serviceFactory2Case19 and sensor dependency 23, cast to
     * Provider. It is memoized, so repeated calls share one object.
     */
    @Override
    public final Provider getProcessExitMonitor() {
        return (Provider) permissionCheckerProvider.get();
    }

    /**
     * Not taken from the graph: it always returns GlobalScope, so nothing launched in it is
     * cancelled when this component goes away.
     */
    @Override
    public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        return kotlinx.coroutines.GlobalScope.INSTANCE;
    }

    /**
     * Builds a new ForegroundTypeResolver on every call. The permission checker, build info and
     * manifest service info it receives come from their providers.
     */
    @Override
    public final ServiceIdProvider getUploadRetryPolicy() {
        // Each argument comes from a memoized binding, so successive calls share those three
        // collaborators while still creating a new resolver object every time.
        return new ForegroundTypeResolver((StringPredicate) preferencesStoreProvider.get(), (BuildInfo) sdkConfigProvider.get(), (ServiceInfoResolver) buildInfoProvider.get());
    }

    /**
     * impactAnalyzerProvider is assigned in initializeProviders, so after construction it is set
     * and this returns one memoized object.
     */
    @Override
    public final SuspendJob getSensorSink() {
        return (SuspendJob) impactAnalyzerProvider.get();
    }

    // Second half of the provider graph setup, called from the constructor.
    public final void initializeProviders() {
        // Reads fields assigned late in the constructor, such as engineStateStoreProvider,
        // cachedComponentFactoryCase9 and the JSON and config bindings. The call therefore has to
        // stay at the end of the constructor. A second call would replace every field assigned
        // here with a new memoizer, and later gets would no longer share objects already handed
        // out.
        this.cachedComponentProviderCase26 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new TwoProviderServiceFactory(engineStateStoreProvider, dependencyFactoryCase24, 5), 26));
        this.impactAnalyzerProvider = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new ServiceFactory(cachedServiceFactory2Case29, cachedServiceProviderFactoryCase7, configStoreProvider, cachedServiceProvider2Case21, cachedProviderFactory2Case11, cachedProviderFactory2Case17, cachedComponentFactoryCase4, cachedScopedProviderCase18, 2), 15));
        this.cachedResourceValuesCase29 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(serviceInfoResolverInstance, filterProvider, cachedComponentFactoryCase5, 29));
        this.cachedResourceValuesCase26 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(serviceInfoResolverInstance, cachedServiceProvider3Case10, settingsProvider, 26));
        this.cachedDependencyFactoryCase18 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedComponentFactoryCase9, 18));
        // Not memoized; cachedPipelineProviderCase1 receives it, and that binding keeps the single
        // result.
        this.scopedProviderCase1 = new SensorEngineModuleProvider(cachedDependencyFactoryCase18, configStoreProvider, 1);
        javax.inject.Provider cachedDependencyProviderCase11 = dagger.internal.DoubleCheck.provider(new DependencyProvider(dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(cachedComponentFactoryCase9, 7)), 11));
        this.cachedScopedProviderCase24 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(cachedDependencyProviderCase11, sdkConfigProvider, providerFactory2Case13, 24));
        this.serviceProviderFactoryCase0 = new ServiceProviderFactory(cachedScopedProviderCase24, cachedSensorDependencyProviderCase18, 0);
        this.serviceProviderFactoryCase21 = new ServiceProviderFactory(sensorDependencyProviderCase11, cachedSensorDependencyProviderCase18, 21);
        this.scopedProviderCase5 = new SensorEngineModuleProvider(new SensorDependencyProvider(serviceProviderFactory2Case1, 0), configStoreProvider, displayWrapperProvider, 5);
        this.providerFactory2Case27 = new TwoProviderServiceFactory(dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedComponentFactoryCase9, 4)), displayWrapperProvider, 27);
        this.serviceProvider3Case3 = new FiveProviderSwitchingFactory(sensorDependencyProviderCase11, sdkConfigProvider, dependencyFactoryCase24, displayWrapperProvider, componentProviderCase10, 3);
        // The lambda reads serviceProvider3Case3 and jsonProvider only when get first runs, then
        // DoubleCheck keeps that BatteryMonitor. Casts to StickyBroadcastFlow and CoroutineScope
        // happen at that moment, so a mismatched type would surface as ClassCastException on the
        // first getBatteryMonitor call, not during construction.
        this.batteryMonitorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<BatteryMonitor>) () -> new BatteryMonitor((StickyBroadcastFlow) serviceProvider3Case3.get(), (kotlinx.coroutines.CoroutineScope) jsonProvider.get()));
        ComponentProvider componentProviderCase4 = new ComponentProvider(sensorDependencyProviderCase1, 4);
        this.cachedServiceProviderFactoryCase10 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(componentProviderCase4, new TwoProviderServiceFactory(componentProviderCase4, preferencesStoreProvider, 2), 10));
        this.componentFactoryCase6 = new ComponentFactory(cachedServiceProviderFactoryCase10, dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ComponentProvider(serviceProviderFactory2Case1, 20), 21)), sdkConfigProvider, preferencesStoreProvider, 6);
        this.sensorDependencyProviderCase15 = new SensorDependencyProvider(contextInstance, 15);
        ServiceProviderFactory serviceProviderFactoryCase28 = new ServiceProviderFactory(sensorDependencyProviderCase15, serviceProvider2Case12, 28);
        javax.inject.Provider cachedServiceProviderFactoryCase22 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(serviceProviderFactoryCase28, new TwoProviderServiceFactory(serviceProviderFactoryCase28, preferencesStoreProvider, 16), 22));
        this.componentFactory2Case4 = new EngineComponentFactory(componentFactoryCase6, cachedServiceProviderFactoryCase22, cachedSensorDependencyProviderCase18, serviceFactory2Case14, configStoreProvider, sdkConfigProvider, 4);
        // Seven-input factory over componentFactory2Case4 and several memoized services. It is
        // passed as is into the pipeline binding below.
        this.componentProvider3Case1 = new SevenProviderComponentFactory(componentFactory2Case4, cachedSensorDependencyProviderCase19, clockProvider, configStoreProvider, displayWrapperProvider, dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(cachedComponentFactoryCase9, 15)), cachedSensorDependencyProviderCase18, 1);
        resourceValuesCase23 = new ThreeProviderServiceFactory(cachedDependencyFactoryCase18, configStoreProvider, 23);
        scopedProviderCase15 = new SensorEngineModuleProvider(cachedDependencyFactoryCase18, configStoreProvider, 15);
        scopedProviderCase13 = new SensorEngineModuleProvider(componentFactory2Case4, cachedSensorDependencyProviderCase19, configStoreProvider, 13);
        scopedProviderCase9 = new SensorEngineModuleProvider(new TwoProviderServiceFactory(configStoreProvider, displayWrapperProvider, 23), cachedSensorDependencyProviderCase19, configStoreProvider, 9);
        scopedProviderCase4 = new SensorEngineModuleProvider(cachedDependencyFactoryCase18, configStoreProvider, 4);
        cachedDependencyFactoryCase17 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedComponentFactoryCase9, 17));
        scopedProviderCase26 = new SensorEngineModuleProvider(cachedDependencyFactoryCase17, configStoreProvider, displayWrapperProvider, 26);
        scopedProviderCase6 = new SensorEngineModuleProvider(cachedDependencyFactoryCase18, configStoreProvider, 6);
        resourceValuesCase8 = new ThreeProviderServiceFactory(cachedDependencyFactoryCase18, configStoreProvider, 8);
        resourceValuesCase17 = new ThreeProviderServiceFactory(cachedDependencyFactoryCase18, configStoreProvider, 17);
        resourceValuesCase27 = new ThreeProviderServiceFactory(dagger.internal.DoubleCheck.provider(new ComponentProvider(cachedComponentFactoryCase9, 7)), configStoreProvider, displayWrapperProvider, 27);
        providerFactory2Case22 = new TwoProviderServiceFactory(dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedComponentFactoryCase9, 13)), displayWrapperProvider, 22);
        componentFactoryCase2 = new ComponentFactory(cachedSensorDependencyProviderCase18, dagger.internal.DoubleCheck.provider(new ComponentProvider(cachedComponentFactoryCase9, 0)), configStoreProvider, displayWrapperProvider, 2);
        // Its fifth input wraps another SevenProviderComponentFactory inside a DependencyFactory.
        // Neither is memoized on its own, so caching comes only from the pipeline binding that
        // consumes this factory.
        serviceProvider3Case8 = new FiveProviderSwitchingFactory(cachedComponentProviderCase18, configStoreProvider, displayWrapperProvider, serviceProvider2Case8,
                new DependencyFactory(new SevenProviderComponentFactory(configStoreProvider, displayWrapperProvider, cachedComponentProviderCase19, new SingleProviderServiceFactory(dependencyFactoryCase20, 25), sdkConfigProvider, buildConfigProvider, tokenStoreProvider, 2), 16), 8);
        sensorDependencyProviderCase14 = new SensorDependencyProvider(engineStateStoreProvider, 14);
        resourceValuesCase24 = new ThreeProviderServiceFactory(configStoreProvider, displayWrapperProvider, cachedSensorDependencyProviderCase18, 24);
        serviceProviderFactoryCase18 = new ServiceProviderFactory(cachedDependencyFactoryCase17, displayWrapperProvider, 18);
        scopedProviderCase23 = new SensorEngineModuleProvider(cachedDependencyFactoryCase18, configStoreProvider, 23);
        ServiceProviderFactory serviceProviderFactoryCase23 = new ServiceProviderFactory(displayWrapperProvider, dagger.internal.DoubleCheck.provider(new ComponentProvider(9)), 23);
        providerFactory2Case4 = new TwoProviderServiceFactory(cachedScopedProviderCase24, serviceProviderFactoryCase23, 4);
        providerFactory2Case28 = new TwoProviderServiceFactory(cachedScopedProviderCase24, serviceProviderFactoryCase23, 28);
        // Local memoized service used twice in the pipeline arguments below. Both uses share one
        // object because they take the same DoubleCheck.
        javax.inject.Provider cachedServiceFactory2Case3 = dagger.internal.DoubleCheck.provider(new SingleProviderServiceFactory(new ThreeProviderServiceFactory(sensorDependencyProviderCase15, preferencesStoreProvider, serviceProvider2Case25, 20), 3));
        // Pipeline over twenty-eight providers passed by position. Most of them were assigned just
        // above in this method, so this statement must stay after them. An argument placed earlier
        // than its assignment would pass null.
        cachedPipelineProviderCase1 = dagger.internal.DoubleCheck.provider(new PipelineProvider(scopedProviderCase1, serviceProviderFactoryCase0, serviceProviderFactoryCase21, scopedProviderCase5, providerFactory2Case27, serviceProvider3Case3, componentProvider3Case1,
                resourceValuesCase23, scopedProviderCase15, scopedProviderCase13, scopedProviderCase9, scopedProviderCase4, scopedProviderCase26, scopedProviderCase6, resourceValuesCase8, resourceValuesCase17, resourceValuesCase27,
                providerFactory2Case22, componentFactoryCase2, serviceProvider3Case8, sensorDependencyProviderCase14, resourceValuesCase24, serviceProviderFactoryCase18, scopedProviderCase23, providerFactory2Case4, providerFactory2Case28,
                new ThreeProviderServiceFactory(cachedServiceFactory2Case3, displayWrapperProvider, engineStateStoreProvider, 19),
                new TwoProviderServiceFactory(cachedServiceFactory2Case3, engineStateStoreProvider, 14), 1));
        cachedScopedProviderCase14 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(cachedResourceValuesCase9, buildConfigProvider, cachedServiceProvider2Case5, 14));
        cachedProviderFactory2Case26 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(configStoreProvider, cachedServiceProvider2Case5, 26));
        cachedDependencyFactoryCase23 = dagger.internal.DoubleCheck.provider(new DependencyFactory(cachedServiceProvider2Case5, 23));
        cachedDependencyProviderCase7 = dagger.internal.DoubleCheck.provider(new DependencyProvider(contextInstance, settingsStoreInstance, 7));
        SingleProviderServiceFactory serviceFactory2Case6 = new SingleProviderServiceFactory(displayWrapperProvider, 6);
        // The holder is filled field by field, so every assignment has to come before it is handed
        // to SensorWorkerFactory below.
        CrashEventDelegateProviders workerBindings = new CrashEventDelegateProviders();
        workerBindings.b = schedulerProvider;
        workerBindings.c = schedulerProvider;
        workerBindings.d = serviceFactory2Case6;
        workerBindings.e = cachedServiceFactory2Case11;
        workerBindings.f = cachedDependencyFactoryCase6;
        workerBindings.g = tokenStoreProvider;
        workerBindings.h = cachedSensorDependencyProviderCase18;
        workerBindings.a = configStoreProvider;
        workerBindings.i = cachedDependencyFactoryCase19;
        // SensorWorkerFactory is constructed once, right here, and InstanceFactory hands that
        // single object to cachedComponentFactoryCase11.
        dagger.internal.Factory sensorWorkerFactoryInstance = dagger.internal.InstanceFactory.create(new SensorWorkerFactory(workerBindings));
        cachedComponentFactoryCase11 = dagger.internal.DoubleCheck.provider(new ComponentFactory(stateProviderInstance, cachedDependencyProviderCase7, sensorWorkerFactoryInstance, cachedServiceProvider2Case5, 11));
        this.cachedSensorDependencyProviderCase3 = dagger.internal.DoubleCheck.provider(new SensorDependencyProvider(cachedServiceProviderFactoryCase7, 3));
        javax.inject.Provider cachedDependencyFactoryCase14 = dagger.internal.DoubleCheck.provider(new DependencyFactory(serviceProvider2Case8, 14));
        javax.inject.Provider cachedResourceValuesCase7 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedSensorDependencyProviderCase3, configStoreProvider, cachedDependencyFactoryCase14, 7));
        this.cachedServiceProviderFactoryCase25 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedServiceProvider2Case5, cachedResourceValuesCase7, 25));
        this.cachedResourceValuesCase15 = dagger.internal.DoubleCheck.provider(new ThreeProviderServiceFactory(cachedServiceProvider2Case5, engineStateStoreProvider, cachedServiceProvider2Case6, 15));
        this.cachedDependencyProviderCase2 = dagger.internal.DoubleCheck.provider(new DependencyProvider(cachedDependencyProviderCase10, cachedServiceProvider2Case5, 2));
        this.cachedServiceProviderFactoryCase8 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedServiceProvider2Case28, cachedServiceProvider2Case5, 8));
        cachedProviderFactory2Case21 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(cachedServiceProviderFactoryCase7, cachedServiceProvider2Case21, 21));
        this.cachedServiceProviderFactoryCase14 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedProviderFactory2Case21, cachedServiceProvider2Case5, 14));
        // Four-input switching factory with no trailing integer, unlike most calls in this class.
        // Its result is memoized and then passed to ProcessorBinderProvider.
        this.cachedQueuedServiceProvider3 = dagger.internal.DoubleCheck.provider(new FiveProviderSwitchingFactory(cachedResourceValuesCase9, cachedDependencyProviderCase10, stateProviderInstance, cachedServiceProvider2Case5));
        this.cachedServiceProviderFactoryCase11 = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(cachedServiceProvider2Case5, cachedCompositeServiceProvider3, 11));
        javax.inject.Provider cachedProviderFactory2Case7 = dagger.internal.DoubleCheck.provider(new TwoProviderServiceFactory(cachedServiceProvider2Case5, cachedDependencyFactory, 7));
        // Local memoized binder over twelve memoized services from this method. It is reached only
        // through cachedDependencyFactoryCase21 on the next statement.
        javax.inject.Provider cachedPipelineFactory = dagger.internal.DoubleCheck.provider(new ProcessorBinderProvider(cachedScopedProviderCase14, cachedProviderFactory2Case26, cachedDependencyFactoryCase23, cachedComponentFactoryCase11, cachedServiceProviderFactoryCase25, cachedResourceValuesCase15,
                cachedDependencyProviderCase2, cachedServiceProviderFactoryCase8, cachedServiceProviderFactoryCase14, cachedQueuedServiceProvider3, cachedServiceProviderFactoryCase11, cachedProviderFactory2Case7));
        cachedDependencyFactoryCase21 = dagger.internal.DoubleCheck.provider(new DependencyFactory(new EngineComponentFactory(engineStateStoreProvider, cachedPipelineProviderCase1, cachedPipelineFactory, cachedServiceProvider2Case21, serviceInfoResolverInstance, cachedServiceProvider3Case4, 7), 21));
        resourceValuesCase21 = new ThreeProviderServiceFactory(glideFactoryProvider, cachedServiceProvider2Case6, new SingleProviderBindingFactory(cachedDependencyFactoryCase4, 17), 21);
        cachedServiceProvider2Case11 = dagger.internal.DoubleCheck.provider(new SingleProviderBindingFactory(new ThreeProviderServiceFactory(engineStateStoreProvider, cachedPipelineProviderCase1, cachedServiceProvider2Case21, 6), 11));
        this.cachedComponentProviderCase14 = dagger.internal.DoubleCheck.provider(new ComponentProvider(new EngineComponentFactory(engineStateStoreProvider, cachedProviderFactory2Case11, cachedSensorDependencyProviderCase6, cachedProviderFactory2Case17, cachedServiceProvider2Case21, cachedScopedProviderCase18, 6), 14));
        // Joins the token source, driving-state stream and service provider 8; the engine
        // controller and pipeline both take this same binding.
        this.cachedScopedProviderCase0 = dagger.internal.DoubleCheck.provider(new SensorEngineModuleProvider(tokenSourceInstance, drivingStateStreamProvider, serviceProvider2Case8, 0));
        // Assigned last. The constructor memoizes it right after this method returns, so it must
        // be set before that happens.
        this.dependencyFactoryCase29 = new DependencyFactory(componentProviderCase2, 29);
    }

    /**
     * Returns the memoized engine manager; its first call also builds the batch uploader, upload
     * client and driving-state stream.
     */
    @Override
    public final HeartbeatCycle getSensorCollectorFactory() {
        return (HeartbeatCycle) sensorEngineManagerProvider.get();
    }

    @Override
    public final TickTask getPayloadBuilder() {
        return (TickTask) drivingStateStreamProvider.get();
    }

    /**
     * Returns the session-info binding derived from the StateProvider argument; it is memoized, so
     * every call returns the same object.
     */
    @Override
    public final SdkConfigSource getDeviceInfoProvider() {
        return (SdkConfigSource) sessionInfoProvider.get();
    }

    /**
     * Goes through the DelegateFactory to the memoized foreground controller. This works only
     * because the constructor attaches the delegate before returning.
     */
    @Override
    public final ServiceControl getServiceManager() {
        return (ServiceControl) sensorLifecycleProvider.get();
    }

    @Override
    public final SensorEventMapper getDataConverter() {
        // The notification configuration is fetched only to be null-checked, and resolving it also
        // builds it if no earlier call did. Kotlin's Intrinsics.checkNotNull throws
        // NullPointerException with the given name if either value is null. Otherwise the shared
        // SensorEventMapper.INSTANCE is returned, whatever the configuration holds.
        InternalNotificationConfiguration notificationConfiguration = (InternalNotificationConfiguration) notificationConfigurationProvider.get();
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(notificationConfiguration, "notificationConfiguration");
        return SensorEventMapper.INSTANCE;
    }

    @Override
    public final SuspendAction2 getRouteMonitor() {
        // Same memoized upload client the engine manager and recorder use.
        return (SuspendAction2) uploadClientProvider.get();
    }

    @Override
    public final Uploader getRecordingStore() {
        // Same memoized batch uploader the engine manager and recorder use.
        return (Uploader) batchUploaderProvider.get();
    }

    @Override
    public final BatteryMonitor getBatteryMonitor() {
        return (BatteryMonitor) batteryMonitorProvider.get();
    }

    /**
     * Returns the engine state store, which many services share, so callers see the same state
     * those services read and change.
     */
    @Override
    public final RecordingManager getRecordingManager() {
        return (RecordingManager) engineStateStoreProvider.get();
    }

    /**
     * Returns the widely shared configuration binding that most factories take.
     */
    @Override
    public final SensorQueries getTimeProvider() {
        return (SensorQueries) configStoreProvider.get();
    }

    @Override
    public final SensorStateSource getNetworkClient() {
        return (SensorStateSource) appScopeProvider.get();
    }

    /**
     * Returns the doubly memoized binding built near the top of the constructor.
     */
    @Override
    public final Recorder getSdkConfigurationFlow() {
        return (Recorder) schedulerProvider.get();
    }

    @Override
    public final CollectorLifecycle getLifecycleObserver() {
        return (CollectorLifecycle) serviceControlProvider.get();
    }

    /**
     * Creates a new EmptyHolder on each call instead of using the graph.
     */
    @Override
    public final EmptyHolder getCrashReporter() {
        return new EmptyHolder();
    }

    /**
     * Returns the file manager, which sits on the sensor-lifecycle cycle; it resolves only because
     * the delegate was attached during construction.
     */
    @Override
    public final SensorLifecycle getStateProvider() {
        return (SensorLifecycle) fileManagerProvider.get();
    }

    @Override
    public final SessionInfo getIdProvider() {
        return (SessionInfo) tokenStoreProvider.get();
    }

    /**
     * Shares recordingManagerProvider with getFileHeaderFactory; the first of the two calls builds
     * the controller graph, and the second gets that object.
     */
    @Override
    public final CoreEngine getEngineController() {
        return (CoreEngine) recordingManagerProvider.get();
    }

    @Override
    public final Classifier getSensorChecker() {
        // Returns the memoized binding over the composite service and
        // cachedServiceProvider2Case21.
        return (Classifier) locationModeCheckerProvider.get();
    }

    @Override
    public final TimedState getCollectorRegistry() {
        return (TimedState) displayWrapperProvider.get();
    }

    @Override
    public final StateStream getWakeupManager() {
        return (StateStream) availabilityProvider.get();
    }

    /**
     * Always the first ExitExecutor-based object made, since both layers of the binding are
     * memoized.
     */
    @Override
    public final Scheduler getAlarmScheduler() {
        return (Scheduler) wakeLockControllerProvider.get();
    }

    /**
     * Returns the storage directory binding that also feeds cachedServiceProviderFactory, so the
     * caller gets the instance the graph holds.
     */
    public final AppApi getAppInfoProvider() {
        return (AppApi) storageDirectoryProvider.get();
    }

    @Override
    public final ConfigStore getSessionLogger() {
        return (ConfigStore) heartbeatCycleProvider.get();
    }

    /**
     * Returns the batch store built from the context and serviceFactory2Case19.
     */
    @Override
    public final ProviderFactory getNetworkMonitor() {
        return (ProviderFactory) batchStoreProvider.get();
    }

    @Override
    public final BuildInfo getBuildMaster() {
        // Same memoized config object that getUploadRetryPolicy passes to each resolver it
        // creates.
        return (BuildInfo) sdkConfigProvider.get();
    }

    @Override
    public final SuspendJob getBatchFlusher() {
        return (SuspendJob) recorderProvider.get();
    }

    /**
     * serviceProvider3Case9 is not memoized in this class, so this getter calls get on the factory
     * itself each time.
     */
    @Override
    public final PermissionChecker getPermissionChecker() {
        return (PermissionChecker) serviceProvider3Case9.get();
    }

    /** The engine SensorEngineImpl drives (the same binding as getEngineController). */
    public final CoreEngine getFileHeaderFactory() {
        // Reads the same memoized binding as getEngineController, so both getters return one
        // object.
        return (CoreEngine) recordingManagerProvider.get();
    }

    /** The metrics recorder SensorEngineImpl registers (the same binding as getSessionLogger). */
    public final ConfigStore getRecorderSource() {
        // Reads the same memoized binding as getSessionLogger, so both getters return one object.
        return (ConfigStore) heartbeatCycleProvider.get();
    }
}

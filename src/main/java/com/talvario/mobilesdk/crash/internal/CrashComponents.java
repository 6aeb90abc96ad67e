/*
 * Builds and serves the crash feature's object graph. factory() yields a factory that rejects null
 * collaborators and constructs a component, whose constructor stores the plain inputs and then
 * runs initialize to chain providers together. Scoped providers cache one database, one set of API
 * objects built from a shared root, and single detector, triage, crash manager and settings
 * manager instances per component. Getters either return those cached objects or assemble fresh
 * repositories and services on each call, with DAOs looked up from the shared database, so objects
 * from separate calls still share the one database and API instances.
 */
package com.talvario.mobilesdk.crash.internal;

import app.network.EventFlowSource;

import android.content.Context;

import androidx.work.WorkManager;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.ComponentProvider;
import com.talvario.mobilesdk.util.internal.EmptyScopeProvider;
import com.talvario.mobilesdk.util.internal.InterceptorProvider;
import com.talvario.mobilesdk.util.internal.ClockProviderFactory;

import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * Holds no state and cannot be instantiated; factory() is the only route to a component, since
 * both nested classes have private constructors.
 */
public final class CrashComponents {
    private CrashComponents() {
    }

    /**
     * Returns a new FactoryImpl on each call; it has no fields, so any instance behaves the same.
     */
    public static CrashComponent.Factory factory() {
        return new FactoryImpl();
    }

    public static final class FactoryImpl implements CrashComponent.Factory {
        private FactoryImpl() {
        }

        @Override
        public final CrashComponent create(
                final CrashAssistConfig config,
                final SessionRepository sessionRepository,
                final PushMessageSource pushMessageSource,
                final LoggerFactory loggerFactory,
                final NetworkErrorMapper networkErrorMapper,
                final EventFlowSource eventFlowSource,
                final Context context,
                final OkHttpClient heartbeatRepository
        ) {
            // Each argument is checked before anything is built, so a null input fails here with a
            // NullPointerException and never leaves a half-wired component; the first null in
            // parameter order stops the call.
            Objects.requireNonNull(config);
            Objects.requireNonNull(sessionRepository);
            Objects.requireNonNull(pushMessageSource);
            Objects.requireNonNull(loggerFactory);
            Objects.requireNonNull(networkErrorMapper);
            Objects.requireNonNull(eventFlowSource);
            Objects.requireNonNull(context);
            Objects.requireNonNull(heartbeatRepository);

            // Every call makes an independent component; its DoubleCheck providers hold their own
            // caches, so first-use construction runs again for each component.
            return new CrashComponentImpl(config, sessionRepository, pushMessageSource, loggerFactory, networkErrorMapper, eventFlowSource, context, heartbeatRepository);
        }
    }

    /**
     * Fields wrapped with dagger.internal.DoubleCheck.b are resolved once per component and reused; the others build a
     * new object on each get(). The private helper methods also build new objects on each call.
     */
    public static final class CrashComponentImpl implements CrashComponent {
        /**
         * Wraps the config instance; its only consumer is CrashAssistApiProvider in initialize.
         */
        private javax.inject.Provider configProvider;

        /**
         * Wraps the OkHttpClient received as heartbeatRepository; like configProvider, it feeds
         * only CrashAssistApiProvider.
         */
        private javax.inject.Provider heartbeatProvider;

        private javax.inject.Provider assistClientProvider;

        /**
         * Scoped root of network access: the polling, settings, message and impact-alert API
         * providers are all built over it, so they share one instance per component.
         */
        private javax.inject.Provider crashAssistRetrofitProvider;

        private javax.inject.Provider crashPollingApiProvider;

        private javax.inject.Provider contextProvider;

        /**
         * Scoped, so a component opens one database; every DAO provider, DAO helper method and the
         * state cleaner read through this field.
         */
        private javax.inject.Provider crashDatabaseProvider;

        private javax.inject.Provider crashDaoProvider;

        private javax.inject.Provider crashAlertDaoProvider;

        private javax.inject.Provider sessionRepositoryProvider;

        /**
         * Left unscoped, so crashManagerImplFactory and crashDetectorProvider each call its get()
         * on their own.
         */
        private javax.inject.Provider crashFacadeProvider;

        private javax.inject.Provider crashApiServiceProvider;

        private javax.inject.Provider crashManagerImplFactory;

        private javax.inject.Provider crashDetectorProvider;

        private javax.inject.Provider crashTriageManagerProvider;

        private javax.inject.Provider loggerFactoryProvider;

        /**
         * Scoped manager that getCrashManager returns; the private crashManager() helper builds
         * separate CrashManagerImpl objects that do not go through it.
         */
        private javax.inject.Provider crashManagerProvider;

        private javax.inject.Provider crashEventDaoProvider;

        private javax.inject.Provider crashSettingsApiProvider;

        /**
         * Unscoped; read only by crashSettingsFactory, which feeds the scoped settings manager.
         */
        private javax.inject.Provider crashEventRepositoryProvider;

        private javax.inject.Provider crashSettingsFactory;

        private javax.inject.Provider crashSettingsManagerProvider;

        /**
         * Its object is cast to RoadsideApi in roadsideRepository().
         */
        private javax.inject.Provider crashMessageApiProvider;

        /**
         * Its object is cast to ImpactAlertApi in crashProcessor().
         */
        private javax.inject.Provider crashRetrofitServiceProvider;

        /**
         * The plain inputs are kept alongside the providers because the private helper methods
         * pass them straight into constructors.
         */
        private final SessionRepository sessionRepository;

        private final PushMessageSource pushMessageSource;

        private final LoggerFactory loggerFactory;

        private final NetworkErrorMapper networkErrorMapper;

        private final EventFlowSource eventFlowSource;

        private final Context context;

        /**
         * Refers to this same component, so this.self.x() runs the same method as x(); it holds no
         * separate state.
         */
        private final CrashComponentImpl self = this;

        private CrashComponentImpl(final CrashAssistConfig config, final SessionRepository sessionRepository, final PushMessageSource pushMessageSource, final LoggerFactory loggerFactory, final NetworkErrorMapper networkErrorMapper, final EventFlowSource eventFlowSource, final Context context, final OkHttpClient heartbeatRepository) {
            this.sessionRepository = sessionRepository;
            this.pushMessageSource = pushMessageSource;
            this.loggerFactory = loggerFactory;
            this.networkErrorMapper = networkErrorMapper;
            this.eventFlowSource = eventFlowSource;
            this.context = context;
            initialize(config, sessionRepository, pushMessageSource, loggerFactory, networkErrorMapper, eventFlowSource, context, heartbeatRepository);
        }

        @Override
        public CrashManager getCrashManager() {
            // Returns the one scoped CrashManager on every call; the cast is needed because the
            // provider fields are raw types.
            return (CrashManager) this.crashManagerProvider.get();
        }

        @Override
        public CrashSyncTask getCrashSyncTask() {
            // Returns a new CrashIdGenerator per call, each given a WorkManager for the stored
            // context and a new SecureRandom.
            return this.self.crashIdGenerator();
        }

        @Override
        public RoadsideServiceManager getRoadsideServiceManager() {
            // Each call assembles a fresh roadside graph and wraps it with the logger factory, so
            // two calls yield managers with separate repositories.
            return RoadsideServiceManagerProvider.provideRoadsideServiceManager(this.self.roadsideServiceManager(), this.loggerFactory);
        }

        @Override
        public CrashSettingsManager getCrashSettingsManager() {
            // Scoped: the settings manager is built once from the settings factory, the logger
            // factory and an empty scope, then reused.
            return (CrashSettingsManager) this.crashSettingsManagerProvider.get();
        }

        @Override
        public ImpactReporter getImpactReporter() {
            // New reporter per call, whose event handler is a new CrashProcessor and whose crash
            // manager is a fresh CrashManagerImpl rather than the scoped one.
            return this.self.impactReporter();
        }

        @Override
        public CrashTriageManager getCrashTriageManager() {
            // Every call hands the same scoped triage manager, backed by the scoped detector, to
            // provideCrashTriageManager together with the logger factory.
            return CrashTriageManagerProvider.provideCrashTriageManager((CrashTriageManager) this.crashTriageManagerProvider.get(), this.loggerFactory);
        }

        @Override
        public PushObserver getPushObserver() {
            // New PushObserverImpl per call, with its own crash manager and a settings manager
            // over a fresh CrashSettingsRepositoryImpl.
            return this.self.pushObserver();
        }

        @Override
        public CrashSettingsRefresher getCrashSettingsRefresher() {
            // The refresher is a new CrashSettingsUpdaterImpl with its own RetryConfig; its fresh
            // repository still uses the shared database and settings API.
            return this.self.crashSettingsUpdater();
        }

        @Override
        public CrashDataLoader getCrashDataLoader() {
            // Returns a CrashPollingConfigurationUpdaterImpl over a fresh polling configuration
            // repository and a new RetryConfig.
            return this.self.crashPollingConfigurationUpdater();
        }

        @Override
        public CrashSettingsRefreshTask getCrashSettingsRefreshTask() {
            // New task per call over a fresh settings repository, the same kind the refresher and
            // push observer use.
            return this.self.crashSettingsRefreshTask();
        }

        /**
         * The receiver of the method reference is evaluated when this getter runs, so one runner
         * is built per returned cleaner and every call to that cleaner reuses it.
         */
        @Override
        public CrashStateCleaner getCrashStateCleaner() {
            // The logout reset clears the crash tables whenever the session ends.
            return CrashInteractorProvider.provideCrashPollingRunner(this.sessionRepository, (CrashDatabase) this.crashDatabaseProvider.get(), ComponentProvider.create())::run;
        }

        @Override
        public CrashPollingRunner getCrashPollingRunner() {
            // Returns the CrashPollingImpl assembled by crashDataCleaner().
            return this.self.crashDataCleaner();
        }

        private CrashIdGenerator crashIdGenerator() {
            return new CrashIdGenerator(this.sessionRepository, WorkManagerProviderFactory.newInstance(this.context), SecureRandomProvider.provide());
        }

        /**
         * Counting this chain through roadsideServices, emsService and towService, one manager
         * holds three separate RoadsideRepositoryImpl objects and two separate CrashManagerImpl
         * objects.
         */
        private RoadsideServiceManagerImpl roadsideServiceManager() {
            return new RoadsideServiceManagerImpl(this.self.roadsideServices(), this.self.roadsideRepository());
        }

        private RoadsideServicesImpl roadsideServices() {
            return new RoadsideServicesImpl(this.self.emsService(), this.self.towService());
        }

        private EmsServiceImpl emsService() {
            return new EmsServiceImpl(this.self.crashManager(), this.self.roadsideRepository());
        }

        private TowServiceImpl towService() {
            return new TowServiceImpl(this.self.crashManager(), this.self.roadsideRepository());
        }

        /**
         * A fresh manager over a fresh CrashRepositoryImpl on each call; the roadside, push,
         * impact and polling objects use these, never the scoped one from getCrashManager.
         */
        private CrashManagerImpl crashManager() {
            return new CrashManagerImpl(this.self.crashRepository());
        }

        private CrashRepositoryImpl crashRepository() {
            // Pairs the scoped polling API with DAOs from the shared database, so repositories
            // from separate calls still reach one database and one API object.
            return new CrashRepositoryImpl((CrashAssistApi) this.crashPollingApiProvider.get(), this.self.crashDao(), this.self.roadsideServiceDao(), this.sessionRepository, ComponentProvider.create());
        }

        private RoadsideRepositoryImpl roadsideRepository() {
            // Takes both roadsideServiceDao() and roadsideServiceRequestDao(), each drawn from the
            // same scoped database.
            return new RoadsideRepositoryImpl((RoadsideApi) this.crashMessageApiProvider.get(), this.self.roadsideDao(), this.self.roadsideServiceDao(), this.self.roadsideServiceRequestDao(), this.sessionRepository, ComponentProvider.create());
        }

        private RoadsideServiceRequestDao roadsideServiceRequestDao() {
            return RoadsideServiceRequestDaoProvider.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private RoadsideDao roadsideDao() {
            return RoadsideDaoProvider.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private RoadsideForCrashDao roadsideServiceDao() {
            return CrashAlertDaoProvider.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashDao crashDao() {
            return CrashDaoProvider.provideCrashDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashPollingConfigurationDao crashPollingConfigurationDao() {
            return CrashPollingDaoProvider.provideDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashPollingConfigurationUpdaterImpl crashPollingConfigurationUpdater() {
            // Each updater gets a new RetryConfig, so no RetryConfig object is shared between
            // updaters built on separate calls.
            return new CrashPollingConfigurationUpdaterImpl(this.self.crashPollingConfigurationRepository(), this.sessionRepository, new RetryConfig());
        }

        private CrashPollingConfigurationRepositoryImpl crashPollingConfigurationRepository() {
            return new CrashPollingConfigurationRepositoryImpl(this.self.crashPollingConfigurationDao(), (CrashSettingsApi) this.crashSettingsApiProvider.get(), ComponentProvider.create());
        }

        /**
         * Builds the CrashPollingImpl behind getCrashPollingRunner from a current-polling
         * repository over the settings DAO and a fresh crash manager.
         */
        private CrashPollingImpl crashDataCleaner() {
            // Uses ClockProviderFactory.create(), so each cleaner gets a new clock provider rather
            // than a shared one.
            return new CrashPollingImpl(this.self.currentCrashPollingRepository(), this.self.crashManager(), this.sessionRepository, ClockProviderFactory.create());
        }

        private CrashProcessor crashProcessor() {
            // New CrashRetryPolicy per processor; since impactReporter also makes one, each
            // reporter ends up with two separate policy objects.
            return new CrashProcessor((ImpactAlertApi) this.crashRetrofitServiceProvider.get(), this.sessionRepository, InterceptorProvider.create(), this.networkErrorMapper, new CrashRetryPolicy());
        }

        private PushObserverImpl pushObserver() {
            return new PushObserverImpl(this.pushMessageSource, this.self.crashManager(), this.self.crashDetectionSettingsManagerImpl());
        }

        private WorkManager workManager() {
            // Same WorkManager lookup that crashIdGenerator performs inline.
            return WorkManagerProviderFactory.newInstance(this.context);
        }

        private ImpactReporterImpl impactReporter() {
            return new ImpactReporterImpl(this.eventFlowSource, this.self.crashProcessor(), this.self.crashManager(), new CrashRetryPolicy());
        }

        private CrashDetectionSettingsManagerImpl crashDetectionSettingsManagerImpl() {
            return new CrashDetectionSettingsManagerImpl(this.self.crashSettingsRepository());
        }

        private CrashSettingsRefreshTaskImpl crashSettingsRefreshTask() {
            return new CrashSettingsRefreshTaskImpl(this.self.crashSettingsRepository());
        }

        private CrashSettingsUpdaterImpl crashSettingsUpdater() {
            return new CrashSettingsUpdaterImpl(this.sessionRepository, this.self.crashSettingsRepository(), new RetryConfig());
        }

        private CurrentCrashPollingRepositoryImpl currentCrashPollingRepository() {
            // Together with the clock made in crashDataCleaner, each polling runner holds two
            // separate clock providers.
            return new CurrentCrashPollingRepositoryImpl(this.self.crashSettingsDao(), ClockProviderFactory.create());
        }

        private CrashSettingsRepositoryImpl crashSettingsRepository() {
            // Reads through crashEventDao(), a CrashSettingsDao from CrashEventDaoProvider, not
            // through crashSettingsDao(); both come from the one scoped database.
            return new CrashSettingsRepositoryImpl(this.self.crashEventDao(), (CrashSettingsApi) this.crashSettingsApiProvider.get(), this.sessionRepository, ComponentProvider.create());
        }

        private CrashSettingsDao crashSettingsDao() {
            return CrashSettingsDaoProvider.provideDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashSettingsDao crashEventDao() {
            return CrashEventDaoProvider.provideDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        // Builds the scoped and unscoped providers backing this component.
        private void initialize(final CrashAssistConfig config, final SessionRepository sessionRepository, final PushMessageSource pushMessageSource, final LoggerFactory loggerFactory, final NetworkErrorMapper networkErrorMapper, final EventFlowSource eventFlowSource, final Context context, final OkHttpClient heartbeatRepository) {
            // Order matters: each factory captures the provider objects passed to its constructor,
            // so a provider must be assigned before any factory that takes it, or that factory
            // would capture null.
            this.configProvider = dagger.internal.InstanceFactory.create(config);
            this.heartbeatProvider = dagger.internal.InstanceFactory.create(heartbeatRepository);
            // DoubleCheck caches the first client this component obtains from
            // AssistClientProvider.
            final javax.inject.Provider assistClientProvider = this.assistClientProvider = dagger.internal.DoubleCheck.provider(AssistClientProvider.getInstance());
            final CrashAssistApiProvider crashAssistApiProvider = new CrashAssistApiProvider(this.configProvider, this.heartbeatProvider, assistClientProvider);
            final javax.inject.Provider crashAssistRetrofitProvider = this.crashAssistRetrofitProvider = dagger.internal.DoubleCheck.provider(crashAssistApiProvider);
            final javax.inject.Provider crashPollingApiProvider = this.crashPollingApiProvider = dagger.internal.DoubleCheck.provider(new CrashPollingApiProvider(crashAssistRetrofitProvider));
            // contextProvider and the local create are the same InstanceFactory; the database
            // factory is handed the local.
            final dagger.internal.InstanceFactory create = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(context);
            this.contextProvider = create;
            final javax.inject.Provider crashDatabaseProvider = this.crashDatabaseProvider = dagger.internal.DoubleCheck.provider(new CrashDatabaseProvider(create));
            this.crashDaoProvider = new CrashDaoProvider(crashDatabaseProvider);
            // Re-reads the field just set, which is the same object as the local, so both DAO
            // providers share the one scoped database.
            final javax.inject.Provider crashDatabaseProvider2 = this.crashDatabaseProvider;
            this.crashAlertDaoProvider = new CrashAlertDaoProvider(crashDatabaseProvider2);
            final dagger.internal.InstanceFactory create2 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(sessionRepository);
            this.sessionRepositoryProvider = create2;
            final ComponentProvider componentProvider = ComponentProvider.getInstance();
            this.crashFacadeProvider = new CrashFacadeFactory(crashPollingApiProvider, this.crashDaoProvider, this.crashAlertDaoProvider, create2, componentProvider);
            final javax.inject.Provider crashPollingApiProvider2 = this.crashPollingApiProvider;
            final ClockProviderFactory clockProviderFactory = ClockProviderFactory.getInstance();
            final javax.inject.Provider sessionRepositoryProvider = this.sessionRepositoryProvider;
            final ComponentProvider componentProvider2 = ComponentProvider.getInstance();
            this.crashApiServiceProvider = new CrashApiServiceProvider(crashPollingApiProvider2, clockProviderFactory, sessionRepositoryProvider, componentProvider2);
            final javax.inject.Provider crashFacadeProvider = this.crashFacadeProvider;
            // Cast back to the concrete type because the field is a raw Provider; this unwrapped
            // factory is given to both the detector and crashManagerProvider, which each call its
            // get() separately.
            final CrashManagerImplFactory crashManagerImplFactory = (CrashManagerImplFactory) (this.crashManagerImplFactory = new CrashManagerImplFactory(crashFacadeProvider));
            final javax.inject.Provider crashFacadeProvider2 = this.crashFacadeProvider;
            final javax.inject.Provider crashApiServiceProvider = this.crashApiServiceProvider;
            this.crashDetectorProvider = dagger.internal.DoubleCheck.provider(new CrashDetectorFactory(crashFacadeProvider2, crashApiServiceProvider, crashManagerImplFactory));
            this.crashTriageManagerProvider = dagger.internal.DoubleCheck.provider(new CrashTriageManagerFactory(this.crashDetectorProvider));
            final dagger.internal.InstanceFactory create3 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(loggerFactory);
            this.loggerFactoryProvider = create3;
            final javax.inject.Provider crashManagerImplFactory2 = this.crashManagerImplFactory;
            final EmptyScopeProvider emptyScopeProvider = EmptyScopeProvider.getInstance();
            this.crashManagerProvider = dagger.internal.DoubleCheck.provider(new CrashManagerFactory(crashManagerImplFactory2, create3, emptyScopeProvider));
            final javax.inject.Provider crashDatabaseProvider3 = this.crashDatabaseProvider;
            this.crashEventDaoProvider = new CrashEventDaoProvider(crashDatabaseProvider3);
            final javax.inject.Provider crashAssistRetrofitProvider2 = this.crashAssistRetrofitProvider;
            // Scoped settings API used by crashEventRepositoryProvider and by the private settings
            // and polling-configuration repositories.
            this.crashSettingsApiProvider = dagger.internal.DoubleCheck.provider(new CrashSettingsApiProvider(crashAssistRetrofitProvider2));
            final javax.inject.Provider crashEventDaoProvider = this.crashEventDaoProvider;
            final javax.inject.Provider crashSettingsApiProvider = this.crashSettingsApiProvider;
            final javax.inject.Provider sessionRepositoryProvider2 = this.sessionRepositoryProvider;
            final ComponentProvider componentProvider3 = ComponentProvider.getInstance();
            this.crashEventRepositoryProvider = new CrashEventRepositoryProvider(crashEventDaoProvider, crashSettingsApiProvider, sessionRepositoryProvider2, componentProvider3);
            final CrashEventRepositoryProvider crashEventRepositoryProvider = (CrashEventRepositoryProvider) this.crashEventRepositoryProvider;
            this.crashSettingsFactory = new CrashSettingsFactory(crashEventRepositoryProvider);
            final CrashSettingsFactory crashSettingsFactory = (CrashSettingsFactory) this.crashSettingsFactory;
            final EmptyScopeProvider emptyScopeProvider2 = EmptyScopeProvider.getInstance();
            this.crashSettingsManagerProvider = dagger.internal.DoubleCheck.provider(new CrashSettingsManagerProvider(crashSettingsFactory, this.loggerFactoryProvider, emptyScopeProvider2));
            final javax.inject.Provider crashAssistRetrofitProvider3 = this.crashAssistRetrofitProvider;
            this.crashMessageApiProvider = dagger.internal.DoubleCheck.provider(new CrashMessageApiProvider(crashAssistRetrofitProvider3));
            final javax.inject.Provider crashAssistRetrofitProvider4 = this.crashAssistRetrofitProvider;
            // Nothing else in initialize depends on this provider; only crashProcessor() reads it.
            this.crashRetrofitServiceProvider = dagger.internal.DoubleCheck.provider(new CrashRetrofitServiceProvider(crashAssistRetrofitProvider4));
        }
    }
}

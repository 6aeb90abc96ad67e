package com.talvario.mobilesdk.crash.internal;

import G3.G_2;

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
import com.talvario.mobilesdk.util.internal.ScopeProvider2;

import java.util.Objects;

import okhttp3.I_2;

/**
 * Hand-written dependency graph for the crash module; the public entry point is factory(), and
 * instances come only from FactoryImpl.create.
 */
public final class CrashComponents {
    private CrashComponents() {
    }

    public static CrashComponent.Factory factory() {
        return new FactoryImpl();
    }

    /**
     * Every call to create builds a fresh, independent component, so scoped singletons such as the
     * database are shared only within one component, not across calls.
     */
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
                final G_2 eventFlowSource,
                final Context context,
                final I_2 heartbeatRepository
        ) {
            // All eight inputs are checked up front so a null fails here with a
            // NullPointerException rather than later inside a lazily resolved provider.
            Objects.requireNonNull(config);
            Objects.requireNonNull(sessionRepository);
            Objects.requireNonNull(pushMessageSource);
            Objects.requireNonNull(loggerFactory);
            Objects.requireNonNull(networkErrorMapper);
            Objects.requireNonNull(eventFlowSource);
            Objects.requireNonNull(context);
            Objects.requireNonNull(heartbeatRepository);

            // The heartbeat repository and config are not kept as fields; they live only inside
            // the providers that initialize builds from them.
            return new CrashComponentImpl(config, sessionRepository, pushMessageSource, loggerFactory, networkErrorMapper, eventFlowSource, context, heartbeatRepository);
        }
    }

    /**
     * Fields wrapped with U3.b_2.b are resolved once per component and reused; the others build a
     * new object on each get(). The private helper methods also build new objects on each call.
     */
    public static final class CrashComponentImpl implements CrashComponent {
        private U3.e_2 configProvider;

        private U3.e_2 heartbeatProvider;

        private U3.e_2 assistClientProvider;

        private U3.e_2 crashAssistRetrofitProvider;

        private U3.e_2 crashPollingApiProvider;

        private U3.e_2 contextProvider;

        private U3.e_2 crashDatabaseProvider;

        private U3.e_2 crashDaoProvider;

        private U3.e_2 crashAlertDaoProvider;

        private U3.e_2 sessionRepositoryProvider;

        private U3.e_2 crashFacadeProvider;

        private U3.e_2 crashApiServiceProvider;

        private U3.e_2 crashManagerImplFactory;

        private U3.e_2 crashDetectorProvider;

        private U3.e_2 crashTriageManagerProvider;

        private U3.e_2 loggerFactoryProvider;

        private U3.e_2 crashManagerProvider;

        private U3.e_2 crashEventDaoProvider;

        private U3.e_2 crashSettingsApiProvider;

        private U3.e_2 crashEventRepositoryProvider;

        private U3.e_2 crashSettingsFactory;

        private U3.e_2 crashSettingsManagerProvider;

        private U3.e_2 crashMessageApiProvider;

        private U3.e_2 crashRetrofitServiceProvider;

        private final SessionRepository sessionRepository;

        private final PushMessageSource pushMessageSource;

        private final LoggerFactory loggerFactory;

        private final NetworkErrorMapper networkErrorMapper;

        private final G_2 eventFlowSource;

        private final Context context;

        /**
         * The helper methods go through self so every object graph is assembled against this one
         * instance and its scoped providers.
         */
        private final CrashComponentImpl self = this;

        private CrashComponentImpl(final CrashAssistConfig config, final SessionRepository sessionRepository, final PushMessageSource pushMessageSource, final LoggerFactory loggerFactory, final NetworkErrorMapper networkErrorMapper, final G_2 eventFlowSource, final Context context, final I_2 heartbeatRepository) {
            this.sessionRepository = sessionRepository;
            this.pushMessageSource = pushMessageSource;
            this.loggerFactory = loggerFactory;
            this.networkErrorMapper = networkErrorMapper;
            this.eventFlowSource = eventFlowSource;
            this.context = context;
            // Must run after the fields above are set and before any getter is called, since every
            // getter reads a provider that initialize assigns.
            initialize(config, sessionRepository, pushMessageSource, loggerFactory, networkErrorMapper, eventFlowSource, context, heartbeatRepository);
        }

        @Override
        public CrashManager getCrashManager() {
            // Goes through the scoped provider, so repeated calls return the same CrashManager
            // within this component.
            return (CrashManager) this.crashManagerProvider.get();
        }

        @Override
        public CrashSyncTask getCrashSyncTask() {
            // Builds a new CrashIdGenerator with its own WorkManager lookup and a freshly seeded
            // SecureRandom on every call.
            return this.self.crashIdGenerator();
        }

        @Override
        public RoadsideServiceManager getRoadsideServiceManager() {
            // The manager built here holds its own CrashManagerImpl instances, separate from the
            // scoped one returned by getCrashManager.
            return RoadsideServiceManagerProvider.provideRoadsideServiceManager(this.self.roadsideServiceManager(), this.loggerFactory);
        }

        @Override
        public CrashSettingsManager getCrashSettingsManager() {
            return (CrashSettingsManager) this.crashSettingsManagerProvider.get();
        }

        @Override
        public ImpactReporter getImpactReporter() {
            return this.self.impactReporter();
        }

        @Override
        public CrashTriageManager getCrashTriageManager() {
            // Wraps the scoped triage manager on each call, so the wrapper is new but the
            // underlying manager is shared.
            return CrashTriageManagerProvider.provideCrashTriageManager((CrashTriageManager) this.crashTriageManagerProvider.get(), this.loggerFactory);
        }

        @Override
        public PushObserver getPushObserver() {
            return this.self.pushObserver();
        }

        @Override
        public CrashSettingsRefresher getCrashSettingsRefresher() {
            return this.self.crashSettingsUpdater();
        }

        @Override
        public CrashDataLoader getCrashDataLoader() {
            return this.self.crashPollingConfigurationUpdater();
        }

        @Override
        public CrashDataCleaner getCrashDataCleaner() {
            return this.self.crashDataCleaner();
        }

        @Override
        public CrashStateCleaner getCrashStateCleaner() {
            return this.self.crashSettingsRefreshTask();
        }

        @Override
        public CrashPollingRunner getCrashPollingRunner() {
            // The database comes from the scoped provider, so this runner shares the component's
            // single CrashDatabase.
            return CrashInteractorProvider.provide(this.sessionRepository, (CrashDatabase) this.crashDatabaseProvider.get(), ComponentProvider.createInstance());
        }

        private CrashIdGenerator crashIdGenerator() {
            return new CrashIdGenerator(this.sessionRepository, WorkManagerProviderFactory.newInstance(this.context), SecureRandomProvider.provide());
        }

        private RoadsideServiceManagerImpl roadsideServiceManager() {
            return new RoadsideServiceManagerImpl(this.self.roadsideServices(), this.self.roadsideRepository());
        }

        /**
         * emsService and towService each get their own crash manager and roadside repository;
         * nothing is shared between them except the scoped database and APIs.
         */
        private RoadsideServicesImpl roadsideServices() {
            return new RoadsideServicesImpl(this.self.emsService(), this.self.towService());
        }

        private EmsServiceImpl emsService() {
            return new EmsServiceImpl(this.self.crashManager(), this.self.roadsideRepository());
        }

        private TowServiceImpl towService() {
            return new TowServiceImpl(this.self.crashManager(), this.self.roadsideRepository());
        }

        private CrashManagerImpl crashManager() {
            return new CrashManagerImpl(this.self.crashRepository());
        }

        private CrashRepositoryImpl crashRepository() {
            return new CrashRepositoryImpl((CrashPollingApi) this.crashPollingApiProvider.get(), this.self.crashDao(), this.self.roadsideServiceDao(), this.sessionRepository, ComponentProvider.createInstance());
        }

        private RoadsideRepositoryImpl roadsideRepository() {
            return new RoadsideRepositoryImpl((RoadsideApi) this.crashMessageApiProvider.get(), this.self.roadsideDao(), this.self.roadsideServiceDao(), this.self.roadsideServiceRequestDao(), this.sessionRepository, ComponentProvider.createInstance());
        }

        private RoadsideServiceRequestDao roadsideServiceRequestDao() {
            return CrashSettingsDaoProvider2.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private RoadsideDao roadsideDao() {
            return CrashEventDaoProvider2.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private RoadsideServiceDao roadsideServiceDao() {
            return CrashAlertDaoProvider.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashDao crashDao() {
            return CrashDaoProvider.provideCrashDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashPollingConfigurationDao crashPollingConfigurationDao() {
            return CrashPollingDaoProvider.provideDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashPollingConfigurationUpdaterImpl crashPollingConfigurationUpdater() {
            return new CrashPollingConfigurationUpdaterImpl(this.self.crashPollingConfigurationRepository(), this.sessionRepository, new RetryConfig());
        }

        private CrashPollingConfigurationRepositoryImpl crashPollingConfigurationRepository() {
            return new CrashPollingConfigurationRepositoryImpl(this.self.crashPollingConfigurationDao(), (CrashSettingsApi) this.crashSettingsApiProvider.get(), ComponentProvider.createInstance());
        }

        private CrashDataCleanerImpl crashDataCleaner() {
            // Uses ScopeProvider2.createInstance(), so each cleaner gets a new scope object rather
            // than a shared one.
            return new CrashDataCleanerImpl(this.self.currentCrashPollingRepository(), this.self.crashManager(), this.sessionRepository, ScopeProvider2.createInstance());
        }

        private CrashProcessor crashProcessor() {
            // A new CrashRetryPolicy is made here and another in impactReporter, so the processor
            // and the reporter never share policy state.
            return new CrashProcessor((ImpactAlertApi) this.crashRetrofitServiceProvider.get(), this.sessionRepository, InterceptorProvider.createInstance(), this.networkErrorMapper, new CrashRetryPolicy());
        }

        private PushObserverImpl pushObserver() {
            // The push observer updates settings through its own repository, not through the
            // scoped CrashSettingsManager.
            return new PushObserverImpl(this.pushMessageSource, this.self.crashManager(), this.self.crashSettingsManagerImpl2());
        }

        private WorkManager workManager() {
            return WorkManagerProviderFactory.newInstance(this.context);
        }

        private ImpactReporterImpl impactReporter() {
            return new ImpactReporterImpl(this.eventFlowSource, this.self.crashProcessor(), this.self.crashManager(), new CrashRetryPolicy());
        }

        private CrashSettingsManagerImpl2 crashSettingsManagerImpl2() {
            return new CrashSettingsManagerImpl2(this.self.crashSettingsRepository());
        }

        private CrashSettingsRefreshTaskImpl crashSettingsRefreshTask() {
            return new CrashSettingsRefreshTaskImpl(this.self.crashSettingsRepository());
        }

        private CrashSettingsUpdaterImpl crashSettingsUpdater() {
            return new CrashSettingsUpdaterImpl(this.sessionRepository, this.self.crashSettingsRepository(), new RetryConfig());
        }

        private CurrentCrashPollingRepositoryImpl currentCrashPollingRepository() {
            return new CurrentCrashPollingRepositoryImpl(this.self.crashSettingsDao(), ScopeProvider2.createInstance());
        }

        private CrashSettingsRepositoryImpl crashSettingsRepository() {
            return new CrashSettingsRepositoryImpl(this.self.crashEventDao(), (CrashSettingsApi) this.crashSettingsApiProvider.get(), this.sessionRepository, ComponentProvider.createInstance());
        }

        private CrashSettingsDao crashSettingsDao() {
            return CrashSettingsDaoProvider.provideDao((CrashDatabase) this.crashDatabaseProvider.get());
        }

        private CrashEventDao crashEventDao() {
            return CrashEventDaoProvider.provide((CrashDatabase) this.crashDatabaseProvider.get());
        }

        // Builds the scoped and unscoped providers backing this component.
        private void initialize(final CrashAssistConfig config, final SessionRepository sessionRepository, final PushMessageSource pushMessageSource, final LoggerFactory loggerFactory, final NetworkErrorMapper networkErrorMapper, final G_2 eventFlowSource, final Context context, final I_2 heartbeatRepository) {
            // Order matters: each provider below takes earlier ones as inputs, so a provider must
            // be assigned before anything that wraps it.
            this.configProvider = U3.d_2.a(config);
            this.heartbeatProvider = U3.d_2.a(heartbeatRepository);
            // The client, retrofit and every API built on it are scoped, so all crash APIs share
            // one underlying client per component.
            final U3.e_2 assistClientProvider = this.assistClientProvider = U3.b_2.b(AssistClientProvider.getInstance());
            final CrashAssistApiProvider crashAssistApiProvider = new CrashAssistApiProvider(this.configProvider, this.heartbeatProvider, assistClientProvider);
            final U3.e_2 crashAssistRetrofitProvider = this.crashAssistRetrofitProvider = U3.b_2.b(crashAssistApiProvider);
            final U3.e_2 crashPollingApiProvider = this.crashPollingApiProvider = U3.b_2.b(new CrashPollingApiProvider(crashAssistRetrofitProvider));
            final U3.d_2 create = (U3.d_2) U3.d_2.a(context);
            this.contextProvider = create;
            // Only the database is scoped; the DAO providers built from it are unscoped and fetch
            // DAOs from that one database on each get().
            final U3.e_2 crashDatabaseProvider = this.crashDatabaseProvider = U3.b_2.b(new CrashDatabaseProvider(create));
            this.crashDaoProvider = new CrashDaoProvider(crashDatabaseProvider);
            final U3.e_2 crashDatabaseProvider2 = this.crashDatabaseProvider;
            this.crashAlertDaoProvider = new CrashAlertDaoProvider(crashDatabaseProvider2);
            final U3.d_2 create2 = (U3.d_2) U3.d_2.a(sessionRepository);
            this.sessionRepositoryProvider = create2;
            final ComponentProvider componentProvider = ComponentProvider.create();
            this.crashFacadeProvider = new CrashFacadeFactory(crashPollingApiProvider, this.crashDaoProvider, this.crashAlertDaoProvider, create2, componentProvider);
            final U3.e_2 crashPollingApiProvider2 = this.crashPollingApiProvider;
            final ScopeProvider2 scopeProvider2 = ScopeProvider2.getInstance();
            final U3.e_2 sessionRepositoryProvider = this.sessionRepositoryProvider;
            final ComponentProvider componentProvider2 = ComponentProvider.create();
            this.crashApiServiceProvider = new CrashApiServiceProvider(crashPollingApiProvider2, scopeProvider2, sessionRepositoryProvider, componentProvider2);
            final U3.e_2 crashFacadeProvider = this.crashFacadeProvider;
            // Left unscoped so each detector and crash manager resolution gets its own
            // CrashManagerImpl from the shared facade provider.
            final CrashManagerImplFactory crashManagerImplFactory = (CrashManagerImplFactory) (this.crashManagerImplFactory = new CrashManagerImplFactory(crashFacadeProvider));
            final U3.e_2 crashFacadeProvider2 = this.crashFacadeProvider;
            final U3.e_2 crashApiServiceProvider = this.crashApiServiceProvider;
            this.crashDetectorProvider = U3.b_2.b(new CrashDetectorFactory(crashFacadeProvider2, crashApiServiceProvider, crashManagerImplFactory));
            this.crashTriageManagerProvider = U3.b_2.b(new CrashTriageManagerFactory(this.crashDetectorProvider));
            final U3.d_2 create3 = (U3.d_2) U3.d_2.a(loggerFactory);
            this.loggerFactoryProvider = create3;
            final U3.e_2 crashManagerImplFactory2 = this.crashManagerImplFactory;
            final EmptyScopeProvider emptyScopeProvider = EmptyScopeProvider.getInstance();
            // The scoped CrashManager exposed by getCrashManager; it takes its CrashManagerImpl
            // from the factory above.
            this.crashManagerProvider = U3.b_2.b(new CrashManagerFactory(crashManagerImplFactory2, create3, emptyScopeProvider));
            final U3.e_2 crashDatabaseProvider3 = this.crashDatabaseProvider;
            this.crashEventDaoProvider = new CrashEventDaoProvider(crashDatabaseProvider3);
            final U3.e_2 crashAssistRetrofitProvider2 = this.crashAssistRetrofitProvider;
            this.crashSettingsApiProvider = U3.b_2.b(new CrashSettingsApiProvider(crashAssistRetrofitProvider2));
            final U3.e_2 crashEventDaoProvider = this.crashEventDaoProvider;
            final U3.e_2 crashSettingsApiProvider = this.crashSettingsApiProvider;
            final U3.e_2 sessionRepositoryProvider2 = this.sessionRepositoryProvider;
            final ComponentProvider componentProvider3 = ComponentProvider.create();
            this.crashEventRepositoryProvider = new CrashEventRepositoryProvider(crashEventDaoProvider, crashSettingsApiProvider, sessionRepositoryProvider2, componentProvider3);
            final CrashEventRepositoryProvider crashEventRepositoryProvider = (CrashEventRepositoryProvider) this.crashEventRepositoryProvider;
            this.crashSettingsFactory = new CrashSettingsFactory(crashEventRepositoryProvider);
            final CrashSettingsFactory crashSettingsFactory = (CrashSettingsFactory) this.crashSettingsFactory;
            final EmptyScopeProvider emptyScopeProvider2 = EmptyScopeProvider.getInstance();
            // Scoped, so getCrashSettingsManager returns one instance, while the repository and
            // settings factory beneath it stay unscoped.
            this.crashSettingsManagerProvider = U3.b_2.b(new CrashSettingsManagerProvider(crashSettingsFactory, this.loggerFactoryProvider, emptyScopeProvider2));
            final U3.e_2 crashAssistRetrofitProvider3 = this.crashAssistRetrofitProvider;
            this.crashMessageApiProvider = U3.b_2.b(new CrashMessageApiProvider(crashAssistRetrofitProvider3));
            final U3.e_2 crashAssistRetrofitProvider4 = this.crashAssistRetrofitProvider;
            this.crashRetrofitServiceProvider = U3.b_2.b(new CrashRetrofitServiceProvider(crashAssistRetrofitProvider4));
        }
    }
}

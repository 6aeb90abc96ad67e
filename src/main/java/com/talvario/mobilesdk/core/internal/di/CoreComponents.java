package com.talvario.mobilesdk.core.internal.di;

import inject.DaoRegistry;
import inject.DelegateProvider;
import inject.ProviderHolder;
import inject.SingletonProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.AndroidKeyStoreCipher;
import com.talvario.mobilesdk.core.internal.ApiLoggerAdapter2;
import com.talvario.mobilesdk.core.internal.ApiLoggerFactory;
import com.talvario.mobilesdk.core.internal.ApiServiceFactory;
import com.talvario.mobilesdk.core.internal.AppIdFactory;
import com.talvario.mobilesdk.core.internal.AppInfoFactory;
import com.talvario.mobilesdk.core.internal.AppInfoInterceptorFactory;
import com.talvario.mobilesdk.core.internal.AppInfoManagerProvider;
import com.talvario.mobilesdk.core.internal.AuthHttpClientProvider;
import com.talvario.mobilesdk.core.internal.AuthProvider;
import com.talvario.mobilesdk.core.internal.AuthenticationManagerProvider;
import com.talvario.mobilesdk.core.internal.CmtIdProviderAdapter;
import com.talvario.mobilesdk.core.internal.ContentResolverFactory;
import com.talvario.mobilesdk.core.internal.ContentResolverSettingsFactory;
import com.talvario.mobilesdk.core.internal.CoreUtilProvider;
import com.talvario.mobilesdk.core.internal.DataStoreFactory;
import com.talvario.mobilesdk.core.internal.DatabaseFactory;
import com.talvario.mobilesdk.core.internal.DeviceDaoFactory;
import com.talvario.mobilesdk.core.internal.DeviceIdGenerator;
import com.talvario.mobilesdk.core.internal.DeviceIdMigrationImpl;
import com.talvario.mobilesdk.core.internal.DeviceIdStore;
import com.talvario.mobilesdk.core.internal.DeviceIdUsageLoggerImpl;
import com.talvario.mobilesdk.core.internal.ErrorMapper;
import com.talvario.mobilesdk.core.internal.ErrorMapperProvider;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.FlowWrapperFactory;
import com.talvario.mobilesdk.core.internal.HttpClientFactory;
import com.talvario.mobilesdk.core.internal.HttpClientProvider;
import com.talvario.mobilesdk.core.internal.InterceptorFactory2;
import com.talvario.mobilesdk.core.internal.LocalStoreFactory;
import com.talvario.mobilesdk.core.internal.LoggerApiProvider;
import com.talvario.mobilesdk.core.internal.LoggerImpl;
import com.talvario.mobilesdk.core.internal.ManagerProvider;
import com.talvario.mobilesdk.core.internal.OkHttpClientFactory;
import com.talvario.mobilesdk.core.internal.PackageInfoFactory;
import com.talvario.mobilesdk.core.internal.PackageVersionInfoFactory;
import com.talvario.mobilesdk.core.internal.PiiRedacter;
import com.talvario.mobilesdk.core.internal.PublicApiFactory;
import com.talvario.mobilesdk.core.internal.RegistrationManagerFactory;
import com.talvario.mobilesdk.core.internal.RegistrationTokenSource;
import com.talvario.mobilesdk.core.internal.RepositoryFactory;
import com.talvario.mobilesdk.core.internal.RetrofitClientFactory;
import com.talvario.mobilesdk.core.internal.RetrofitProviderFactory;
import com.talvario.mobilesdk.core.internal.SdkVersions;
import com.talvario.mobilesdk.core.internal.SecureSettingsReader;
import com.talvario.mobilesdk.core.internal.ServiceFactory;
import com.talvario.mobilesdk.core.internal.SessionApiProvider;
import com.talvario.mobilesdk.core.internal.SessionDaoFactory;
import com.talvario.mobilesdk.core.internal.SessionDataStoreProvider;
import com.talvario.mobilesdk.core.internal.SessionEventBus;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.mobilesdk.core.internal.SessionFactory;
import com.talvario.mobilesdk.core.internal.SessionFetcher;
import com.talvario.mobilesdk.core.internal.SessionFlowSource;
import com.talvario.mobilesdk.core.internal.SessionInfoFactory;
import com.talvario.mobilesdk.core.internal.SessionManagerFactory;
import com.talvario.mobilesdk.core.internal.SessionManagerProvider;
import com.talvario.mobilesdk.core.internal.SessionProvider;
import com.talvario.mobilesdk.core.internal.SessionRefreshApi;
import com.talvario.mobilesdk.core.internal.SessionStore;
import com.talvario.mobilesdk.core.internal.SessionTokenRepositoryImpl;
import com.talvario.mobilesdk.core.internal.SessionTokenStore;
import com.talvario.mobilesdk.core.internal.TokenClearer;
import com.talvario.mobilesdk.core.internal.WorkerProvider;
import com.talvario.mobilesdk.core.internal.apilog.ApiLogFactory;
import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.di.module.CoreServiceProvider;
import com.talvario.mobilesdk.core.internal.di.module.PreferencesProvider;
import com.talvario.mobilesdk.core.internal.di.module.SdkVersionProvider;
import com.talvario.mobilesdk.core.internal.di.module.SecondaryPreferencesProvider;
import com.talvario.mobilesdk.core.internal.di.module.ServiceConfigProvider;
import com.talvario.mobilesdk.core.internal.di.module.StorageProvider;
import com.talvario.mobilesdk.core.internal.network.NetworkClientProvider;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.InterceptorProvider;
import com.talvario.mobilesdk.core.internal.profile.ProfileProvider;
import com.talvario.mobilesdk.core.internal.sdkversion.SdkVersionModelProvider;
import com.talvario.mobilesdk.core.internal.session.SessionActivatorImpl;
import com.talvario.mobilesdk.core.internal.session.SessionRepositoryImpl;
import com.talvario.mobilesdk.core.internal.session.migration.MigrationRunner;
import com.talvario.mobilesdk.core.internal.session.migration.Migrator;
import com.talvario.mobilesdk.core.internal.util.UtilProvider;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.ComponentProvider;
import com.talvario.mobilesdk.util.internal.ContextProvider;
import com.talvario.mobilesdk.util.internal.DispatcherProviderFactory;
import com.talvario.mobilesdk.util.internal.EmptyScopeProvider;

import java.util.Objects;

import okhttp3.I_2;

/**
 * Holds the factory and the single implementation of AppComponent; not instantiable.
 */
public final class CoreComponents {

    public static final class ComponentFactoryImpl implements AppComponent.ComponentFactory {
        private ComponentFactoryImpl() {
        }

        @Override
        public AppComponent create(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            // Null checks run before construction so no partly wired graph is created.
            Objects.requireNonNull(cmtCoreConfiguration);
            Objects.requireNonNull(context);
            return new CoreComponentImpl(cmtCoreConfiguration, context);
        }
    }

    private CoreComponents() {
    }

    public static AppComponent.ComponentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Wires every provider once in the constructor; getters then read from them, and nothing is
     * rewired afterwards.
     */
    public static final class CoreComponentImpl implements AppComponent {
        private final Context appContext;
        private final CmtCoreConfiguration configuration;
        private DaoRegistry configProvider;
        private DaoRegistry contextProvider;
        private DaoRegistry databaseProvider;
        private DaoRegistry daoProvider;
        private DaoRegistry threadingProvider;
        private DaoRegistry executorProvider;
        private DaoRegistry sessionRepoProvider;
        private DaoRegistry coreSettingsProvider;
        private DaoRegistry settingsStoreProvider;
        private DaoRegistry preferencesProvider;
        private DaoRegistry settingsProvider;
        private DaoRegistry timeProvider;
        private DaoRegistry networkInfoProvider;
        private DaoRegistry connectivityProvider;
        private DaoRegistry sdkVersionProvider;
        private DaoRegistry sdkInfoProvider;
        private DaoRegistry deviceInfoProvider;
        private DaoRegistry httpClientProvider;
        private DaoRegistry daoHolderProvider;
        private DaoRegistry retrofitProvider;
        private DaoRegistry lazyHolder;
        private DaoRegistry interceptorProvider;
        private DaoRegistry moduleProvider;
        private DaoRegistry authProvider;
        private DaoRegistry tokenProvider;
        private DaoRegistry sessionProvider;
        private DaoRegistry uploadProvider;
        private DaoRegistry requestProvider;
        private DaoRegistry networkProvider;
        private DaoRegistry apiProvider;
        private DaoRegistry interceptorChainProvider;
        private DaoRegistry cacheProvider;
        private DaoRegistry profileSourceProvider;
        private DaoRegistry profileProvider;
        private DaoRegistry syncProvider;
        private DaoRegistry retryPolicyProvider;
        private DaoRegistry authManagerProvider;
        private DaoRegistry appInfoProvider;
        private DaoRegistry syncManagerProvider;
        /**
         * Reference to this instance, kept alongside the providers.
         */
        private final CoreComponentImpl self = this;

        private CoreComponentImpl(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            this.appContext = context;
            this.configuration = cmtCoreConfiguration;
            // Must run before any getter, since every provider field is null until initialize
            // assigns it.
            initialize(cmtCoreConfiguration, context);
        }

        @Override
        public SdkVersions getSdkVersions() {
            return (SdkVersions) this.sdkVersionProvider.get();
        }

        /**
         * Order matters: each provider is built from ones assigned above it, so moving a line
         * before its inputs passes null into a factory.
         */
        private void initialize(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            this.configProvider = ProviderHolder.ofInstance(cmtCoreConfiguration);
            this.contextProvider = ProviderHolder.ofInstance(context);
            // Wrapped as a singleton so every DAO factory below shares one database instance.
            this.databaseProvider = SingletonProvider.provideSingleton(new DatabaseFactory(this.contextProvider));
            // Not a singleton: a new DAO object is produced on each get, over the shared database.
            this.daoProvider = new DeviceDaoFactory(this.databaseProvider);
            this.threadingProvider = SingletonProvider.provideSingleton(new DataStoreFactory(this.contextProvider));
            this.executorProvider = SingletonProvider.provideSingleton(new SessionDataStoreProvider(this.threadingProvider));
            this.sessionRepoProvider = new RepositoryFactory(this.daoProvider, this.executorProvider);
            this.coreSettingsProvider = new ContentResolverFactory(this.contextProvider);
            this.settingsStoreProvider = new ContentResolverSettingsFactory(this.coreSettingsProvider);
            this.preferencesProvider = new AppIdFactory(this.contextProvider);
            this.settingsProvider = new SessionInfoFactory(StorageProvider.getInstance(), this.settingsStoreProvider, this.preferencesProvider);
            this.timeProvider = SingletonProvider.provideSingleton(new AppInfoFactory(ComponentProvider.getInstance(), this.sessionRepoProvider, this.settingsProvider));
            this.networkInfoProvider = new PackageInfoFactory(this.contextProvider);
            this.connectivityProvider = new PackageVersionInfoFactory(this.networkInfoProvider);
            this.sdkVersionProvider = SingletonProvider.provideSingleton(SdkVersionModelProvider.getInstance());
            this.sdkInfoProvider = new CoreUtilProvider(this.configProvider, SdkVersionProvider.getInstance(), this.connectivityProvider, this.sdkVersionProvider);
            this.deviceInfoProvider = new AppInfoInterceptorFactory(this.configProvider, this.timeProvider, this.sdkInfoProvider, UtilProvider.getInstance());
            this.httpClientProvider = SingletonProvider.provideSingleton(new HttpClientFactory(this.configProvider, this.deviceInfoProvider, ContextProvider.getInstance()));
            this.daoHolderProvider = new SessionDaoFactory(this.databaseProvider);
            this.retrofitProvider = new SessionFactory(ComponentProvider.getInstance(), this.daoHolderProvider);
            // Placeholder for the request factory, which is needed by tokenProvider before it can
            // itself be built; it is bound a few lines below.
            this.lazyHolder = new DelegateProvider();
            this.interceptorProvider = SingletonProvider.provideSingleton(new AuthHttpClientProvider(this.httpClientProvider, InterceptorProvider.getInstance()));
            this.moduleProvider = SingletonProvider.provideSingleton(ServiceConfigProvider.getInstance());
            this.authProvider = SingletonProvider.provideSingleton(new RetrofitClientFactory(this.configProvider, this.interceptorProvider, this.moduleProvider));
            // Receives lazyHolder rather than the real client, so nothing here may call get on it
            // before the binding below.
            this.tokenProvider = SingletonProvider.provideSingleton(new RetrofitProviderFactory(this.lazyHolder, this.authProvider));
            this.sessionProvider = SingletonProvider.provideSingleton(new ServiceFactory(this.tokenProvider));
            this.uploadProvider = new SessionManagerProvider(ComponentProvider.getInstance(), this.retrofitProvider, this.sessionProvider);
            this.requestProvider = new InterceptorFactory2(this.uploadProvider);
            this.networkProvider = SingletonProvider.provideSingleton(NetworkClientProvider.getInstance());
            this.apiProvider = new SessionProvider(this.networkProvider);
            this.interceptorChainProvider = new FlowWrapperFactory(this.apiProvider);
            // Built last in the cycle because it depends, through requestProvider, on
            // tokenProvider, which depends on lazyHolder.
            DaoRegistry requestFactory = SingletonProvider.provideSingleton(new OkHttpClientFactory(this.httpClientProvider, this.requestProvider, InterceptorProvider.getInstance(), this.interceptorChainProvider));
            // The delegate breaks the dependency cycle and may only be bound once.
            DelegateProvider delegateProvider = (DelegateProvider) this.lazyHolder;
            // A second binding would replace the client already handed out, so it fails instead.
            if (delegateProvider.provider != null) {
                throw new IllegalStateException();
            }
            delegateProvider.provider = requestFactory;
            // Not wrapped as a singleton here.
            this.cacheProvider = DispatcherProviderFactory.create(ComponentProvider.getInstance());
            this.profileSourceProvider = SingletonProvider.provideSingleton(new ApiServiceFactory(this.authProvider));
            this.profileProvider = SingletonProvider.provideSingleton(ProfileProvider.getInstance());
            this.syncProvider = SingletonProvider.provideSingleton(new AuthProvider(ComponentProvider.getInstance(), this.cacheProvider, this.profileSourceProvider, this.uploadProvider, this.profileProvider));
            this.retryPolicyProvider = SingletonProvider.provideSingleton(CoreServiceProvider.getInstance());
            this.authManagerProvider = SingletonProvider.provideSingleton(new AuthenticationManagerProvider(this.syncProvider, ApiLogFactory.getInstance(), this.retryPolicyProvider, EmptyScopeProvider.getInstance()));
            this.appInfoProvider = SingletonProvider.provideSingleton(new AppInfoManagerProvider(this.timeProvider, ApiLogFactory.getInstance()));
            this.syncManagerProvider = SingletonProvider.provideSingleton(new SessionManagerFactory(this.syncProvider, this.profileSourceProvider, this.uploadProvider, this.profileProvider));
        }

        /**
         * Each call builds a new generator; the package name comes from the application context.
         */
        private DeviceIdGenerator createSessionStore() {
            return new DeviceIdGenerator(StorageProvider.getStorage(), createPackageHelper(), AppIdFactory.resolvePackageName(this.appContext));
        }

        /**
         * Reads both preference files and the device id store; the session store instance is
         * shared through executorProvider.
         */
        private DeviceIdMigrationImpl createUploadManager() {
            return new DeviceIdMigrationImpl(getLegacyPreferences(), getPreferences(), createSettingsDao(), (SessionStore) this.executorProvider.get(), ComponentProvider.createInstance());
        }

        private DeviceIdUsageLoggerImpl createAppSession() {
            return new DeviceIdUsageLoggerImpl(createSessionStore(), (AppInfoManager) this.timeProvider.get());
        }

        /**
         * A fresh cipher and runner are built per call, so no migration state carries over between
         * calls.
         */
        private MigrationRunner createMigrationRunner() {
            return new MigrationRunner(createDao(), getLegacyPreferences(), new AndroidKeyStoreCipher(), ComponentProvider.createInstance());
        }

        private String getInstallIdValue() {
            return AppIdFactory.resolvePackageName(this.appContext);
        }

        private SecureSettingsReader createPackageHelper() {
            return new SecureSettingsReader(getContentResolver());
        }

        /**
         * createDao is called here and again inside createMigrationRunner, giving two DAO objects
         * over the same shared database.
         */
        private Migrator createMigrator() {
            return new Migrator(createMigrationRunner(), createUploadManager(), createDao(), ComponentProvider.createInstance());
        }

        private SharedPreferences getPreferences() {
            return PreferencesProvider.getPreferences(this.appContext);
        }

        private SharedPreferences getLegacyPreferences() {
            return SecondaryPreferencesProvider.getPreferences(this.appContext);
        }

        private SessionActivatorImpl createSessionManager() {
            // Shares the singleton behind syncProvider, but gets a new repository each call.
            return new SessionActivatorImpl(createSessionRepository(), (AuthenticationManager) this.syncProvider.get());
        }

        private SessionRepositoryImpl createSessionRepository() {
            return new SessionRepositoryImpl(ComponentProvider.createInstance(), createSessionDao(), (SessionRefreshApi) this.sessionProvider.get());
        }

        private SessionTokenStore createDao() {
            // The DAO is fetched anew per call, while the database behind it stays a singleton.
            return SessionDaoFactory.provideSessionDao((CoreDatabase) this.databaseProvider.get());
        }

        private SessionTokenRepositoryImpl createSessionDao() {
            return new SessionTokenRepositoryImpl(ComponentProvider.createInstance(), createDao());
        }

        private ApiLoggerAdapter2 createJsonFactory() {
            return new ApiLoggerAdapter2(new ApiLoggerFactory());
        }

        private CmtIdProviderAdapter createUserSession() {
            return new CmtIdProviderAdapter((AuthenticationManager) this.syncProvider.get(), (AppInfoManager) this.timeProvider.get());
        }

        private ContentResolver getContentResolver() {
            return ContentResolverFactory.resolveContentResolver(this.appContext);
        }

        private DeviceIdStore createSettingsDao() {
            return LocalStoreFactory.provideDeviceIdStore((CoreDatabase) this.databaseProvider.get());
        }

        /**
         * Returns a new instance on every call.
         */
        @Override
        public ApiLoggerFactory getHelper() {
            return new ApiLoggerFactory();
        }

        @Override
        public TokenClearer getMigrationManager() {
            // Builds the whole migration chain afresh on each call; callers that keep it should
            // reuse the returned object.
            return createMigrator();
        }

        @Override
        public AppInfoManager getAppInfoManager() {
            return (AppInfoManager) this.appInfoProvider.get();
        }

        @Override
        public I_2 getHttpClient() {
            // get on lazyHolder forwards to the bound OkHttp factory; calling this before
            // initialize finishes would find no binding.
            return HttpClientProvider.provideHttpClient((I_2) this.lazyHolder.get());
        }

        @Override
        public CmtCoreConfiguration getConfiguration() {
            return this.configuration;
        }

        @Override
        public EventSubmitter getSessionController() {
            // Builds a new session manager per call, but the redacter comes from the shared
            // singleton.
            return WorkerProvider.provideWorker(createSessionManager(), new ApiLoggerFactory(), (PiiRedacter) this.retryPolicyProvider.get());
        }

        @Override
        public Context getContext() {
            return this.appContext;
        }

        @Override
        public AuthenticationManager getAuthenticationManager() {
            return (AuthenticationManager) this.authManagerProvider.get();
        }

        @Override
        public SessionEventSource getProfileStore() {
            return (SessionEventSource) this.profileProvider.get();
        }

        @Override
        public SessionFlowSource getNetworkService() {
            // The event bus is a singleton, so every returned session API observes the same bus.
            return SessionApiProvider.provideSessionApi((SessionEventBus) this.networkProvider.get());
        }

        @Override
        public LoggerFactory getTokenProvider() {
            // A new adapter and logger factory are created per call.
            return PublicApiFactory.providePublicApi(createJsonFactory());
        }

        @Override
        public Logger getLogger() {
            return LoggerApiProvider.provideLoggerApi(new LoggerImpl());
        }

        @Override
        public SessionRepository getStatusProvider() {
            // Wraps a new adapter over the shared authentication and app info singletons.
            return ManagerProvider.provideManager(createUserSession());
        }

        @Override
        public NetworkErrorMapper getMetricsReporter() {
            return ErrorMapperProvider.provideErrorMapper(new ErrorMapper());
        }

        @Override
        public RegistrationTokenSource getCoreLifecycle() {
            // A new generator and logger are built on each call.
            return createAppSession();
        }

        @Override
        public SessionFetcher getSyncManager() {
            // The underlying manager is a singleton, but the decorating wrapper is new on each
            // call.
            return RegistrationManagerFactory.decorateRegistrationManager((SessionFetcher) this.syncManagerProvider.get(), new ApiLoggerFactory(), (PiiRedacter) this.retryPolicyProvider.get());
        }
    }
}

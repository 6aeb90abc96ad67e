/*
 * Wires the core module's object graph with Dagger runtime helpers. createFactory returns a
 * factory whose create checks both arguments and builds a CoreComponentImpl, whose constructor
 * runs initialize once to connect the Provider fields in dependency order. Providers wrapped in
 * DoubleCheck.provider build their object on the first get() and return that same object
 * afterwards, while unwrapped ones build anew on each get(). The AppComponent getters either read
 * a memoized provider, sometimes through a decorating call, or assemble a fresh object tree
 * through the private create helpers, which reuse the memoized database and managers.
 */
package com.talvario.mobilesdk.core.internal.di;

import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.AndroidKeyStoreCipher;
import com.talvario.mobilesdk.core.internal.ApiLoggerAdapterFactory;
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
import com.talvario.mobilesdk.core.internal.AuthHeadersInterceptorFactory;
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
import com.talvario.mobilesdk.core.internal.SecureSettingsImpl;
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
import com.talvario.mobilesdk.core.internal.SessionManagerImplFactory;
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
import com.talvario.mobilesdk.core.internal.session.SessionManagerImpl;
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

import okhttp3.OkHttpClient;

public final class CoreComponents {

    /**
     * The private constructor leaves createFactory as the only way to get an instance.
     */
    public static final class ComponentFactoryImpl implements AppComponent.ComponentFactory {
        private ComponentFactoryImpl() {
        }

        @Override
        public AppComponent create(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            // Both checks run before any graph is built, so a null configuration or context fails
            // here with NullPointerException instead of later inside a provider.
            Objects.requireNonNull(cmtCoreConfiguration);
            Objects.requireNonNull(context);
            return new CoreComponentImpl(cmtCoreConfiguration, context);
        }
    }

    private CoreComponents() {
    }

    /**
     * Each call gives a new factory and each create call a new CoreComponentImpl, so two
     * components never share memoized objects such as the database or the HTTP client.
     */
    public static AppComponent.ComponentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Keeps the configuration and context directly for the getters, plus one Provider per graph
     * node, all set up by initialize.
     */
    public static final class CoreComponentImpl implements AppComponent {
        private final Context appContext;
        private final CmtCoreConfiguration configuration;
        /**
         * These fields are filled only by initialize. Each must be assigned before a later factory
         * constructor receives it, because the factory keeps the Provider reference it was given;
         * a field read too early would hand over null.
         */
        private Provider configProvider;
        private Provider contextProvider;
        private Provider databaseProvider;
        private Provider daoProvider;
        private Provider threadingProvider;
        private Provider executorProvider;
        private Provider sessionRepoProvider;
        private Provider coreSettingsProvider;
        private Provider settingsStoreProvider;
        private Provider preferencesProvider;
        private Provider settingsProvider;
        private Provider timeProvider;
        private Provider networkInfoProvider;
        private Provider connectivityProvider;
        private Provider sdkVersionProvider;
        private Provider sdkInfoProvider;
        private Provider deviceInfoProvider;
        private Provider httpClientProvider;
        private Provider daoHolderProvider;
        private Provider retrofitProvider;
        private Provider lazyHolder;
        private Provider interceptorProvider;
        private Provider moduleProvider;
        private Provider authProvider;
        private Provider tokenProvider;
        private Provider sessionProvider;
        private Provider uploadProvider;
        private Provider requestProvider;
        private Provider networkProvider;
        private Provider apiProvider;
        private Provider interceptorChainProvider;
        private Provider cacheProvider;
        private Provider profileSourceProvider;
        private Provider profileProvider;
        private Provider syncProvider;
        private Provider retryPolicyProvider;
        private Provider authManagerProvider;
        private Provider appInfoProvider;
        private Provider syncManagerProvider;
        private final CoreComponentImpl self = this;

        private CoreComponentImpl(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            this.appContext = context;
            this.configuration = cmtCoreConfiguration;
            // initialize must run in the constructor, because every getter reads a provider field
            // that stays null until then.
            initialize(cmtCoreConfiguration, context);
        }

        @Override
        public SdkVersions getSdkVersions() {
            // Memoized, so every call returns the one SdkVersions built on first use.
            return (SdkVersions) this.sdkVersionProvider.get();
        }

        private void initialize(CmtCoreConfiguration cmtCoreConfiguration, Context context) {
            this.configProvider = InstanceFactory.create(cmtCoreConfiguration);
            this.contextProvider = InstanceFactory.create(context);
            // One CoreDatabase per component: the DAO factories and the createDao and
            // createSettingsDao helpers all read this memoized instance.
            this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(this.contextProvider));
            this.daoProvider = new DeviceDaoFactory(this.databaseProvider);
            this.threadingProvider = DoubleCheck.provider(new DataStoreFactory(this.contextProvider));
            // Memoized on top of the memoized DataStoreFactory product, so sessionRepoProvider and
            // createUploadManager see the same SessionStore.
            this.executorProvider = DoubleCheck.provider(new SessionDataStoreProvider(this.threadingProvider));
            // Not memoized: each get() builds a new RepositoryFactory product over daoProvider and
            // the shared session store.
            this.sessionRepoProvider = new RepositoryFactory(this.daoProvider, this.executorProvider);
            this.coreSettingsProvider = new ContentResolverFactory(this.contextProvider);
            this.settingsStoreProvider = new ContentResolverSettingsFactory(this.coreSettingsProvider);
            this.preferencesProvider = new AppIdFactory(this.contextProvider);
            // Not memoized; on each get() it combines StorageProvider's instance with the
            // ContentResolver-based settings store and the AppIdFactory provider.
            this.settingsProvider = new SessionInfoFactory(StorageProvider.getInstance(), this.settingsStoreProvider, this.preferencesProvider);
            // Memoized and cast to AppInfoManager elsewhere, so deviceInfoProvider,
            // appInfoProvider, createAppSession and createUserSession all share this one instance.
            this.timeProvider = DoubleCheck.provider(new AppInfoFactory(ComponentProvider.getInstance(), this.sessionRepoProvider, this.settingsProvider));
            this.networkInfoProvider = new PackageInfoFactory(this.contextProvider);
            this.connectivityProvider = new PackageVersionInfoFactory(this.networkInfoProvider);
            // Shared by getSdkVersions and sdkInfoProvider, so both see the same SdkVersions
            // object.
            this.sdkVersionProvider = DoubleCheck.provider(SdkVersionModelProvider.getInstance());
            this.sdkInfoProvider = new CoreUtilProvider(this.configProvider, SdkVersionProvider.getInstance(), this.connectivityProvider, this.sdkVersionProvider);
            this.deviceInfoProvider = new AppInfoInterceptorFactory(this.configProvider, this.timeProvider, this.sdkInfoProvider, UtilProvider.getInstance());
            // Memoized; interceptorProvider and the request client at requestFactory both build on
            // this single instance.
            this.httpClientProvider = DoubleCheck.provider(new HttpClientFactory(this.configProvider, this.deviceInfoProvider, ContextProvider.getInstance()));
            this.daoHolderProvider = new SessionDaoFactory(this.databaseProvider);
            this.retrofitProvider = new SessionFactory(ComponentProvider.getInstance(), this.daoHolderProvider);
            // Created empty and handed to RetrofitProviderFactory below before it has a delegate.
            // Calling get() on it before setDelegate runs throws IllegalStateException.
            this.lazyHolder = new DelegateFactory();
            this.interceptorProvider = DoubleCheck.provider(new AuthHttpClientProvider(this.httpClientProvider, InterceptorProvider.getInstance()));
            this.moduleProvider = DoubleCheck.provider(ServiceConfigProvider.getInstance());
            this.authProvider = DoubleCheck.provider(new RetrofitClientFactory(this.configProvider, this.interceptorProvider, this.moduleProvider));
            // Closes the loop: tokenProvider feeds sessionProvider, which feeds uploadProvider,
            // then requestProvider, then requestFactory, which becomes lazyHolder's delegate.
            // Without the DelegateFactory, none of these could be constructed first.
            this.tokenProvider = DoubleCheck.provider(new RetrofitProviderFactory(this.lazyHolder, this.authProvider));
            this.sessionProvider = DoubleCheck.provider(new ServiceFactory(this.tokenProvider));
            // Not memoized, so requestProvider, syncProvider and syncManagerProvider each receive
            // their own SessionManagerImplFactory product on get().
            this.uploadProvider = new SessionManagerImplFactory(ComponentProvider.getInstance(), this.retrofitProvider, this.sessionProvider);
            this.requestProvider = new AuthHeadersInterceptorFactory(this.uploadProvider);
            // networkProvider is memoized; apiProvider and interceptorChainProvider build on it
            // without memoization.
            this.networkProvider = DoubleCheck.provider(NetworkClientProvider.getInstance());
            this.apiProvider = new SessionProvider(this.networkProvider);
            this.interceptorChainProvider = new FlowWrapperFactory(this.apiProvider);
            // Held only in a local variable; the rest of the graph, including getHttpClient,
            // reaches this memoized client through lazyHolder.
            Provider requestFactory = DoubleCheck.provider(new OkHttpClientFactory(this.httpClientProvider, this.requestProvider, InterceptorProvider.getInstance(), this.interceptorChainProvider));
            // The delegate breaks the dependency cycle and may only be bound once.
            DelegateFactory delegateProvider = (DelegateFactory) this.lazyHolder;
            DelegateFactory.setDelegate(delegateProvider, requestFactory);
            this.cacheProvider = DispatcherProviderFactory.create(ComponentProvider.getInstance());
            // Shares the single authProvider instance with tokenProvider.
            this.profileSourceProvider = DoubleCheck.provider(new ApiServiceFactory(this.authProvider));
            this.profileProvider = DoubleCheck.provider(ProfileProvider.getInstance());
            // Memoized and cast to AuthenticationManager elsewhere, so authManagerProvider,
            // syncManagerProvider, createSessionManager and createUserSession all work against the
            // same instance.
            this.syncProvider = DoubleCheck.provider(new AuthProvider(ComponentProvider.getInstance(), this.cacheProvider, this.profileSourceProvider, this.uploadProvider, this.profileProvider));
            this.retryPolicyProvider = DoubleCheck.provider(CoreServiceProvider.getInstance());
            // Wraps the shared syncProvider instance; getAuthenticationManager returns this
            // wrapper, not syncProvider's object.
            this.authManagerProvider = DoubleCheck.provider(new AuthenticationManagerProvider(this.syncProvider, ApiLogFactory.getInstance(), this.retryPolicyProvider, EmptyScopeProvider.getInstance()));
            this.appInfoProvider = DoubleCheck.provider(new AppInfoManagerProvider(this.timeProvider, ApiLogFactory.getInstance()));
            this.syncManagerProvider = DoubleCheck.provider(new SessionManagerFactory(this.syncProvider, this.profileSourceProvider, this.uploadProvider, this.profileProvider));
        }

        private DeviceIdGenerator createSessionStore() {
            // Builds a new DeviceIdGenerator each call from StorageProvider storage, a
            // SecureSettingsImpl over the app's ContentResolver, and the package name from
            // AppIdFactory.resolvePackageName.
            return new DeviceIdGenerator(StorageProvider.getStorage(), createPackageHelper(), AppIdFactory.resolvePackageName(this.appContext));
        }

        private DeviceIdMigrationImpl createUploadManager() {
            // Mixes fresh and shared parts: both SharedPreferences and the DeviceIdStore are
            // fetched per call, while the SessionStore is the memoized one from executorProvider.
            return new DeviceIdMigrationImpl(getLegacyPreferences(), getPreferences(), createSettingsDao(), (SessionStore) this.executorProvider.get(), ComponentProvider.create());
        }

        private DeviceIdUsageLoggerImpl createAppSession() {
            return new DeviceIdUsageLoggerImpl(createSessionStore(), (AppInfoManager) this.timeProvider.get());
        }

        private MigrationRunner createMigrationRunner() {
            // AndroidKeyStoreCipher is constructed fresh for every MigrationRunner.
            return new MigrationRunner(createDao(), getLegacyPreferences(), new AndroidKeyStoreCipher(), ComponentProvider.create());
        }

        private String getInstallIdValue() {
            return AppIdFactory.resolvePackageName(this.appContext);
        }

        private SecureSettingsImpl createPackageHelper() {
            return new SecureSettingsImpl(getContentResolver());
        }

        private Migrator createMigrator() {
            // createDao runs twice per Migrator, here and inside createMigrationRunner. Two
            // getMigrationManager calls therefore make four createDao calls, all against the one
            // memoized CoreDatabase.
            return new Migrator(createMigrationRunner(), createUploadManager(), createDao(), ComponentProvider.create());
        }

        /**
         * getPreferences and getLegacyPreferences read two different providers.
         * DeviceIdMigrationImpl takes the legacy one first, and MigrationRunner takes only the
         * legacy one.
         */
        private SharedPreferences getPreferences() {
            return PreferencesProvider.getPreferences(this.appContext);
        }

        private SharedPreferences getLegacyPreferences() {
            return SecondaryPreferencesProvider.getPreferences(this.appContext);
        }

        private SessionActivatorImpl createSessionManager() {
            // Pairs a newly built session repository chain with the shared syncProvider instance.
            return new SessionActivatorImpl(createSessionRepository(), (AuthenticationManager) this.syncProvider.get());
        }

        private SessionManagerImpl createSessionRepository() {
            // Each call builds SessionManagerImpl over a new SessionTokenRepositoryImpl and the
            // memoized sessionProvider service, so only the service is shared between calls.
            return new SessionManagerImpl(ComponentProvider.create(), createSessionDao(), (SessionRefreshApi) this.sessionProvider.get());
        }

        private SessionTokenStore createDao() {
            return SessionDaoFactory.create((CoreDatabase) this.databaseProvider.get());
        }

        private SessionTokenRepositoryImpl createSessionDao() {
            return new SessionTokenRepositoryImpl(ComponentProvider.create(), createDao());
        }

        private ApiLoggerAdapterFactory createJsonFactory() {
            return new ApiLoggerAdapterFactory(new ApiLoggerFactory());
        }

        private CmtIdProviderAdapter createUserSession() {
            return new CmtIdProviderAdapter((AuthenticationManager) this.syncProvider.get(), (AppInfoManager) this.timeProvider.get());
        }

        private ContentResolver getContentResolver() {
            return ContentResolverFactory.resolveContentResolver(this.appContext);
        }

        private DeviceIdStore createSettingsDao() {
            return LocalStoreFactory.create((CoreDatabase) this.databaseProvider.get());
        }

        @Override
        public ApiLoggerFactory getHelper() {
            // Returns a new ApiLoggerFactory on every call; createJsonFactory,
            // getSessionController and getSyncManager also make their own.
            return new ApiLoggerFactory();
        }

        @Override
        public TokenClearer getMigrationManager() {
            // Not cached: each call assembles a full Migrator tree anew.
            return createMigrator();
        }

        @Override
        public AppInfoManager getAppInfoManager() {
            return (AppInfoManager) this.appInfoProvider.get();
        }

        @Override
        public OkHttpClient getHttpClient() {
            // Reads lazyHolder, which forwards to requestFactory's memoized client, then passes
            // that client through HttpClientProvider.provideHttpClient on each call.
            return HttpClientProvider.provideHttpClient((OkHttpClient) this.lazyHolder.get());
        }

        @Override
        public CmtCoreConfiguration getConfiguration() {
            // Returns the constructor argument directly; configProvider holds this same reference,
            // because InstanceFactory.create wraps the given instance.
            return this.configuration;
        }

        @Override
        public EventSubmitter getSessionController() {
            // Builds a new SessionActivatorImpl chain per call and wraps it with a new
            // ApiLoggerFactory and the memoized retryPolicyProvider instance cast to PiiRedacter.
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
            // The memoized networkProvider instance is cast to SessionEventBus and passed through
            // SessionApiProvider.provideSessionApi on each call.
            return SessionApiProvider.provideSessionApi((SessionEventBus) this.networkProvider.get());
        }

        @Override
        public LoggerFactory getTokenProvider() {
            // Builds a new ApiLoggerAdapterFactory around a new ApiLoggerFactory per call before
            // PublicApiFactory wraps it.
            return PublicApiFactory.providePublicApi(createJsonFactory());
        }

        @Override
        public Logger getLogger() {
            return LoggerApiProvider.provideLoggerApi(new LoggerImpl());
        }

        @Override
        public SessionRepository getStatusProvider() {
            // Each call wraps a new CmtIdProviderAdapter built over the shared syncProvider and
            // timeProvider instances.
            return ManagerProvider.provideManager(createUserSession());
        }

        @Override
        public NetworkErrorMapper getMetricsReporter() {
            return ErrorMapperProvider.provideErrorMapper(new ErrorMapper());
        }

        @Override
        public RegistrationTokenSource getCoreLifecycle() {
            // Returns a new DeviceIdUsageLoggerImpl on each call, pairing a new DeviceIdGenerator
            // with the shared timeProvider instance.
            return createAppSession();
        }

        @Override
        public SessionFetcher getSyncManager() {
            // The SessionFetcher is memoized, but the decoration is applied afresh on each call,
            // using the same PiiRedacter instance that getSessionController uses.
            return RegistrationManagerFactory.decorateRegistrationManager((SessionFetcher) this.syncManagerProvider.get(), new ApiLoggerFactory(), (PiiRedacter) this.retryPolicyProvider.get());
        }
    }
}

/*
 * Assembles the SDK's object graph: factory() hands out a builder whose create() checks both
 * inputs and constructs SdkComponentImpl, and that constructor wires every Provider field in three
 * passes. A provider wrapped in DoubleCheck builds its object on the first get() and returns that
 * same object afterward; a bare factory calls its module or constructor again on each get().
 * Wiring stores providers without calling them, so objects are built when a getter first asks, and
 * that call builds the requested object together with every memoized dependency not built yet.
 */
package com.talvario.sdk.internal.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import app.network.EngineApi;
import app.network.EngineComponents;
import app.network.ErrorMapper;
import app.network.EventFlowSource;
import app.network.Flushable;
import app.network.LogSink;
import app.network.RecordingToggle;
import app.network.ResultListener;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.TokenSource;
import app.network.Uploader;

import com.google.gson.Gson;
import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.SdkVersions;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.mobilesdk.core.internal.SessionFlowSource;
import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.sdk.BtScan8Bootstrapper_Factory;
import com.talvario.sdk.BtScan8ConnectionUtility;
import com.talvario.sdk.BtScan8ConnectionUtilityImpl_Factory;
import com.talvario.sdk.BtScan8WorkScheduler;
import com.talvario.sdk.BtScan8WorkSchedulerImpl_Factory;
import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.BtScanExtensions;
import com.talvario.sdk.BtScanExtensionsImpl_Factory;
import com.talvario.sdk.ConfigTupleFactory;
import com.talvario.sdk.ConfigTupleFactoryImpl_Factory;
import com.talvario.sdk.CoreEnv;
import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.DefaultCoreEnv_Factory;
import com.talvario.sdk.FeConfigFactory;
import com.talvario.sdk.FeConfigFactoryImpl_Factory;
import com.talvario.sdk.ForegroundLauncherTriggerReceiver_Factory;
import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.InternalConfigExtensionsImpl_Factory;
import com.talvario.sdk.LegacyBtScanBootstrapperFactory;
import com.talvario.sdk.LegacyBtScanBootstrapperFactory_Factory;
import com.talvario.sdk.OkHttpClientCacheClearer;
import com.talvario.sdk.OkHttpClientCacheClearerImpl_Factory;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.PassThruRequester_Factory;
import com.talvario.sdk.TagEnv;
import com.talvario.sdk.TagEnvImpl_Factory;
import com.talvario.sdk.TupleWriterImpl_Factory;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.btpersistentscan.BtPersistentScanState;
import com.talvario.sdk.btpersistentscan.BtPersistentScanStateImpl_Factory;
import com.talvario.sdk.btpersistentscan.BtReactivePlanter;
import com.talvario.sdk.btpersistentscan.BtReactivePlanterImpl_Factory;
import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.hardbrake.HardBrakeDetector;
import com.talvario.sdk.hardbrake.HardBrakeDetectorImpl_Factory;
import com.talvario.sdk.internal.auth.SessionActivatorHelper;
import com.talvario.sdk.internal.auth.SessionActivatorHelper_Factory;
import com.talvario.sdk.internal.config.ConfigurationChangeListener;
import com.talvario.sdk.internal.config.ConfigurationChangeListenerImpl_Factory;
import com.talvario.sdk.internal.config.ConfigurationFlow;
import com.talvario.sdk.internal.config.ConfigurationFlowImpl_Factory;
import com.talvario.sdk.internal.config.ConfigurationPublisher;
import com.talvario.sdk.internal.crash.CmtCrashConfigurationFactory;
import com.talvario.sdk.internal.crash.CmtCrashConfigurationFactoryImpl_Factory;
import com.talvario.sdk.internal.crash.CmtCrashFactory;
import com.talvario.sdk.internal.crash.CmtCrashFactoryImpl_Factory;
import com.talvario.sdk.internal.crash.CrashModuleInitialization;
import com.talvario.sdk.internal.crash.CrashModuleInitializationImpl_Factory;
import com.talvario.sdk.internal.crash.adapters.push.CmtPushDispatcherAdapter_Factory;
import com.talvario.sdk.internal.crash.settings.CrashDetectionStatus;
import com.talvario.sdk.internal.crash.settings.CrashDetectionStatusImpl_Factory;
import com.talvario.sdk.internal.crash.settings.CrashSettingsManager;
import com.talvario.sdk.internal.crash.settings.CrashSettingsManagerImpl_Factory;
import com.talvario.sdk.internal.crash.settings.CrashSettingsTriggers;
import com.talvario.sdk.internal.crash.settings.CrashSettingsTriggersImpl_Factory;
import com.talvario.sdk.internal.datareset.DrivewellLogoutDataResetImpl_Factory;
import com.talvario.sdk.internal.datareset.LogoutDataReset;
import com.talvario.sdk.internal.distraction.DoNotDisturbMonitor;
import com.talvario.sdk.internal.distraction.DoNotDisturbMonitorImpl_Factory;
import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.engine.FilterEngineOneCmt_Factory;
import com.talvario.sdk.internal.engine.ServerTimeUpdater;
import com.talvario.sdk.internal.engine.ServerTimeUpdaterImpl_Factory;
import com.talvario.sdk.internal.impact.CrashModuleNotifier;
import com.talvario.sdk.internal.impact.CrashModuleNotifierImpl_Factory;
import com.talvario.sdk.internal.impact.CrashModuleTriggers;
import com.talvario.sdk.internal.impact.CrashModuleTriggersImpl_Factory;
import com.talvario.sdk.internal.impact.ImpactReporterRetryConfiguration;
import com.talvario.sdk.internal.impact.ImpactReporterRetryConfiguration_Factory;
import com.talvario.sdk.internal.impact.ImpactUploadExponentialBackoff_Factory;
import com.talvario.sdk.internal.impact.ImpactUploadRetryDelayProvider;
import com.talvario.sdk.internal.impact.ImpactUploadRetryDelayProviderImpl_Factory;
import com.talvario.sdk.internal.impact.SensorFlowInfoProvider;
import com.talvario.sdk.internal.impact.SensorFlowInfoProviderImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineConfigFactory;
import com.talvario.sdk.internal.onecmt.SensorEngineConfigFactoryImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineEnabler;
import com.talvario.sdk.internal.onecmt.SensorEngineEnablerImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineExt;
import com.talvario.sdk.internal.onecmt.SensorEngineExtImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineFactory;
import com.talvario.sdk.internal.onecmt.SensorEngineFactoryImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineIdProviderImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineNetworkErrorExtractorImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineOneCmtCoreLogger_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigurationImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkVersionsImpl_Factory;
import com.talvario.sdk.internal.onecmt.SensorEngineUploadConfigProxy;
import com.talvario.sdk.internal.onecmt.SensorEngineUploadConfigProxyImpl_Factory;
import com.talvario.sdk.internal.phoneonly.NoOpPhoneOnlyWiFiSuppressorImpl_Factory;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyVehicleWiFiDb;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyVehicleWiFiDbImpl_Factory;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressorImpl_Factory;
import com.talvario.sdk.internal.phoneonly.WiFiConnectionMonitor;
import com.talvario.sdk.internal.phoneonly.WiFiConnectionMonitorImpl_Factory;
import com.talvario.sdk.internal.phoneonly.WiFiLossBroadcaster;
import com.talvario.sdk.internal.phoneonly.WiFiLossBroadcasterImpl_Factory;
import com.talvario.sdk.internal.profile.DaysRemainingInTrialCalculator;
import com.talvario.sdk.internal.profile.DaysRemainingInTrialCalculator_Factory;
import com.talvario.sdk.internal.profile.ProfileManager;
import com.talvario.sdk.internal.profile.ProfileManagerImpl_Factory;
import com.talvario.sdk.internal.profile.ProfileSetter;
import com.talvario.sdk.internal.profile.ProfileSetter_Factory;
import com.talvario.sdk.internal.profile.StartRecordingDatePassedCalculator;
import com.talvario.sdk.internal.profile.StartRecordingDatePassedCalculator_Factory;
import com.talvario.sdk.internal.service.AlwaysLaunchingForegroundServiceLauncher_Factory;
import com.talvario.sdk.internal.service.Android12ForegroundServiceLauncher_Factory;
import com.talvario.sdk.internal.service.Android12ForegroundServiceUnblocker_Factory;
import com.talvario.sdk.internal.service.ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.ForegroundServiceUnblocker;
import com.talvario.sdk.internal.service.ServiceIntentFactory;
import com.talvario.sdk.internal.service.ServiceIntentFactoryImpl_Factory;
import com.talvario.sdk.internal.service.ServiceStarter;
import com.talvario.sdk.internal.service.ServiceStarterImpl_Factory;
import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.internal.tag.TagConnectionFlowImpl_Factory;
import com.talvario.sdk.internal.tag.TagMuleManager;
import com.talvario.sdk.internal.tag.TagMuleManagerImpl_Factory;
import com.talvario.sdk.internal.tag.TagScanLogger;
import com.talvario.sdk.internal.tag.TagScanLoggerImpl_Factory;
import com.talvario.sdk.internal.tag.TagWhitelistLogOnAuthUtility;
import com.talvario.sdk.internal.tag.TagWhitelistLogOnAuthUtilityImpl_Factory;
import com.talvario.sdk.internal.tag.TagWhitelistManager;
import com.talvario.sdk.internal.tag.TagWhitelistManagerImpl_Factory;
import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapper;
import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapperImpl_Factory;
import com.talvario.sdk.internal.tuplewriter.SwitchingTupleSink;
import com.talvario.sdk.internal.tuplewriter.SwitchingTupleSink_Factory;
import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.internal.user.BroadcastSender;
import com.talvario.sdk.internal.user.BroadcastSenderImpl_Factory;
import com.talvario.sdk.internal.user.OneCmtAuthStateChangeNotifier;
import com.talvario.sdk.internal.user.OneCmtAuthStateChangeNotifierImpl_Factory;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.internal.user.UserManagerOneCmt_Factory;
import com.talvario.sdk.internal.util.ApplicationInfoProvider;
import com.talvario.sdk.internal.util.DefaultApplicationInfoProvider_Factory;
import com.talvario.sdk.internal.util.DeviceIdProvider;
import com.talvario.sdk.internal.util.DeviceIdProviderImpl_Factory;
import com.talvario.sdk.internal.util.TimeProvider;
import com.talvario.sdk.internal.util.TimeProviderImpl_Factory;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlowImpl_Factory;
import com.talvario.sdk.security.OneCmtSecretsProvider_Factory;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.util.Dispatchers;
import com.talvario.sdk.util.OneCmtErrorConverter;
import com.talvario.sdk.util.OneCmtErrorConverterImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * The SDK's object graph (SdkComponent), built from the Context and ServiceConfiguration the
 * factory is given, with the bindings of SdkModule, OneCmtCoreModule, SensorEngineModule,
 * CrashModule and CoroutineModule. Objects that hold state or run (flows, listeners, the core, the
 * sensor engine, the crash module) are memoized, so every getter and every dependent shares one
 * instance; the module accessors that only read from those singletons are not.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSdkComponent {
    // Never instantiated; the class only hosts factory() and the nested implementations.
    private DaggerSdkComponent() {
    }

    // Each call returns a new Factory and each create() builds a separate graph, so memoized
    // objects are shared inside one component but never between two components.
    public static SdkComponent.Factory factory() {
        return new Factory();
    }

    // The only way to reach SdkComponentImpl, whose constructor is private.
    private static final class Factory implements SdkComponent.Factory {
        @Override
        public SdkComponent create(Context context, ServiceConfiguration serviceConfiguration) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad
            // call fails here before any provider exists.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(serviceConfiguration);
            return new SdkComponentImpl(context, serviceConfiguration);
        }
    }

    // Holds one Provider field per binding; all of them are assigned during construction and not
    // reassigned afterward, and each getter only calls get() on one of them.
    private static final class SdkComponentImpl implements SdkComponent {
        /**
         * Kept as a plain field so getServiceConfiguration returns the given object directly; the
         * same object is also wrapped by serviceConfigurationProvider for the factories that need
         * it.
         */
        private final ServiceConfiguration serviceConfiguration;

        // Inputs, system services and plain module values.
        private Provider<Context> contextProvider;
        private Provider<ServiceConfiguration> serviceConfigurationProvider;
        /**
         * Memoized, so the core, the profile store, the pass-through requester, the profile
         * setter, the user and profile managers, the tuple factory and the service starter all
         * receive one Configuration instance.
         */
        private Provider<Configuration> provideConfigurationProvider;
        /**
         * Not memoized, like the other preferences and system-service bindings beside it: this
         * component keeps no copy, so each get() goes back to the module factory.
         */
        private Provider<SharedPreferences> provideSpSharedPrefsProvider;
        /**
         * A second SharedPreferences binding from its own module factory; ConfigTupleFactory is
         * its only consumer.
         */
        private Provider<SharedPreferences> provideSpPersistedSharedPrefsProvider;
        private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
        private Provider<NotificationManager> provideNotificationManagerProvider;
        private Provider<WorkManager> getWorkManagerProvider;
        private Provider<WifiManager> provideWifiManagerProvider;
        private Provider<ConnectivityManager> provideConnectivityManagerProvider;
        private Provider<PackageManager> providePackageManagerProvider;
        /**
         * The SDK's own UserManager type, distinct from the UserManagerInterface binding further
         * down; only ConfigTupleFactory takes it.
         */
        private Provider<UserManager> provideUserManagerProvider;
        /**
         * Only ConfigTupleFactory takes the CmsProvider.
         */
        private Provider<CmsProvider> provideCmsProvider;
        /**
         * Not memoized; only the tag mule manager takes it.
         */
        private Provider<Gson> getGsonProvider;
        private Provider<Dispatchers> provideDispatchersProvider;
        /**
         * Not memoized and built over the dispatchers; the secrets provider and the upload config
         * proxy take it.
         */
        private Provider<CoroutineScope> provideCoroutineScopeProvider;
        /**
         * A separate scope binding from the one above; the user manager, the Bluetooth planter and
         * bootstrapper, and the hard brake detector take this one.
         */
        private Provider<CoroutineScope> provideGlobalScopeProvider;
        /**
         * Used only by the Android 12 foreground service launcher.
         */
        private Provider<TimeProvider> timeProvider;
        /**
         * Used by the user manager and the BtScan8 bootstrapper.
         */
        private Provider<OneCmtErrorConverter> oneCmtErrorConverterProvider;

        // The core SDK.
        private Provider<CmtCore> provideCmtCoreProvider;
        /**
         * Not memoized: every get() asks the memoized core for its gateway again, and the eight
         * core bindings declared after the HTTP client go through it.
         */
        private Provider<CoreGateway> provideCoreTmInternalApiProvider;
        /**
         * Read off the core; the user manager, secrets, auth-state notifier, sensor engine id and
         * enabler, tag whitelist log-on utility, Bluetooth bootstrapper, WiFi monitor, logout
         * reset and crash initialization all take it.
         */
        private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
        private Provider<AppInfoManager> provideAppInfoManagerProvider;
        /**
         * The core's HTTP client; the sensor engine factory, the crash factory and getOkHttpClient
         * all read it from the core.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<SdkVersions> provideSdkVersionsProvider;
        private Provider<SessionRepository> provideCmtIdProvider;
        private Provider<LoggerFactory> provideCmtApiLoggerFactoryAdapterProvider;
        private Provider<Logger> provideCmtLoggerProvider;
        private Provider<NetworkErrorMapper> provideCmtNetworkErrorExtractorProvider;
        /**
         * Taken by the user manager and SessionActivatorHelper.
         */
        private Provider<EventSubmitter> provideSessionActivatorProvider;
        /**
         * Taken only by the server time updater.
         */
        private Provider<SessionFlowSource> provideServerSyncProvider;
        private Provider<SessionEventSource> provideAuthUserProfileManagerProvider;

        // Configuration, user, secrets and profile.
        private Provider<InternalConfigExtensions> internalConfigExtensionsProvider;
        private Provider<ApplicationInfoProvider> applicationInfoProvider;
        private Provider<DeviceIdProvider> deviceIdProvider;
        /**
         * Besides serving as the publisher binding below, this provider goes straight to the
         * BtScan8 bootstrapper.
         */
        private Provider<ConfigurationFlow> configurationFlowImplProvider;
        /**
         * Taken by the configuration change listener, which publishes through it.
         */
        private Provider<ConfigurationPublisher> bindConfigRefresherProvider;
        private Provider<ConfigurationChangeListener> configurationChangeListenerProvider;
        private Provider<SecretsProvider> secretsProvider;
        /**
         * Shared by the user manager, the profile manager and logout reset.
         */
        private Provider<PassThruRequester> passThruRequesterProvider;
        /**
         * Built from the secrets provider, the main preferences, the context and the
         * configuration; the profile setter, both date calculators and the profile manager read
         * it.
         */
        private Provider<CoreProfileDataStore> provideCoreProfileDataStoreProvider;
        private Provider<ProfileSetter> profileSetterProvider;
        /**
         * Not memoized, nor is the calculator below; both feed only the profile manager.
         */
        private Provider<DaysRemainingInTrialCalculator> daysRemainingInTrialCalculatorProvider;
        private Provider<StartRecordingDatePassedCalculator> startRecordingDatePassedCalculatorProvider;
        /**
         * The UserManagerInterface, taken by the profile manager and returned by getUserManager.
         */
        private Provider<UserManagerInterface> userManagerInterfaceProvider;
        private Provider<ProfileManager> profileManagerProvider;
        private Provider<SessionActivatorHelper> sessionActivatorHelperProvider;
        private Provider<BroadcastSender> broadcastSenderProvider;
        private Provider<OneCmtAuthStateChangeNotifier> authStateChangeNotifierProvider;
        /**
         * Used only by logout reset.
         */
        private Provider<OkHttpClientCacheClearer> okHttpClientCacheClearerProvider;

        // The sensor engine.
        private Provider<TokenSource> sensorEngineIdProvider;
        /**
         * Not memoized, nor is the logger binding below; the engine factory takes both.
         */
        private Provider<ErrorMapper> sensorEngineNetworkErrorExtractorProvider;
        private Provider<LogSink> sensorEngineLoggerProvider;
        private Provider<SettingsStore> sensorEngineSdkVersionsProvider;
        /**
         * The configuration change listener reaches this field through a lambda, because
         * initialize assigns the listener before initialize2 assigns this provider.
         */
        private Provider<StateProvider> sensorEngineSdkConfigurationProvider;
        private Provider<SensorEngineFactory> sensorEngineFactoryProvider;
        private Provider<SensorEngineConfigFactory> sensorEngineConfigFactoryProvider;
        /**
         * The engine itself; all six manager bindings below are read off it.
         */
        private Provider<EngineComponents> provideSensorEngineProvider;
        private Provider<SensorEngineExt> sensorEngineExtProvider;
        private Provider<SensorEngineEnabler> sensorEngineEnablerProvider;
        /**
         * Feeds only the filter engine.
         */
        private Provider<EngineApi> provideFilterEngineManagerProvider;
        /**
         * Also feeds only the filter engine, next to the manager above.
         */
        private Provider<ResultListener> provideSensorEngineManualStateManagerProvider;
        /**
         * Feeds only the hard brake detector.
         */
        private Provider<RecordingToggle> provideSensorEngineHardBrakeDetectorProvider;
        /**
         * Feeds only the crash factory.
         */
        private Provider<EventFlowSource> provideSensorEngineImpactManagerProvider;
        /**
         * Feeds the upload config proxy and the tick file uploader wrapper.
         */
        private Provider<Uploader> provideSensorEngineTickFileUploadManagerProvider;
        /**
         * Read only by getSensorFlowManager.
         */
        private Provider<Flushable> provideSensorFlowManagerProvider;
        private Provider<FeConfigFactory> feConfigFactoryProvider;
        /**
         * Also feeds the server time updater and the switching tuple sink.
         */
        private Provider<FilterEngineInterface> filterEngineProvider;
        private Provider<ServerTimeUpdater> serverTimeUpdaterProvider;
        private Provider<SensorEngineUploadConfigProxy> sensorEngineUploadConfigProxyProvider;
        private Provider<SensorEngineTickFileUploadManagerWrapper> tickFileUploaderProvider;
        private Provider<SensorFlowInfoProvider> sensorFlowInfoProvider;
        /**
         * Memoized here, so the new detector HardBrakeDetectorImpl_Factory builds on each get() is
         * built once per component.
         */
        private Provider<HardBrakeDetector> hardBrakeDetectorProvider;

        // Tuples.
        private Provider<SwitchingTupleSink> switchingTupleSinkProvider;
        /**
         * Taken by the tuple writer.
         */
        private Provider<ConfigTupleFactory> configTupleFactoryProvider;
        /**
         * Taken by the Do Not Disturb monitor, the tag whitelist manager and the tag scan logger.
         */
        private Provider<TupleWriter> tupleWriterProvider;
        private Provider<DoNotDisturbMonitor> doNotDisturbMonitorProvider;

        // Tags and Bluetooth.
        private Provider<CoreEnv> coreEnvProvider;
        private Provider<TagEnv> tagEnvProvider;
        private Provider<BtScanExtensions> btScanExtensionsProvider;
        private Provider<BtScan8ConnectionUtility> btScan8ConnectionUtilityProvider;
        private Provider<BtScan8WorkScheduler> btScan8WorkSchedulerProvider;
        /**
         * Taken by the BtScan8 bootstrapper.
         */
        private Provider<BtReactivePlanter> btReactivePlanterProvider;
        private Provider<BtPersistentScanState> btPersistentScanStateProvider;
        /**
         * No inputs; shared by the whitelist log-on utility and the BtScan8 bootstrapper.
         */
        private Provider<TagConnectionFlow> tagConnectionFlowProvider;
        private Provider<TagWhitelistManager> tagWhitelistManagerProvider;
        private Provider<TagWhitelistLogOnAuthUtility> tagWhitelistLogOnAuthUtilityProvider;
        private Provider<TagMuleManager> tagMuleManagerProvider;
        private Provider<TagScanLogger> tagScanLoggerProvider;
        /**
         * One candidate for the bootstrapper binding; the chosen one is held by
         * getBtScanBootstrapperProvider.
         */
        private Provider<BtScanBootstrapper> btScan8BootstrapperProvider;
        /**
         * Not memoized; only the bootstrapper chooser takes it.
         */
        private Provider<LegacyBtScanBootstrapperFactory> legacyBtScanBootstrapperFactoryProvider;
        /**
         * The chosen bootstrapper, which getBtScanBootstrapper and the WiFi-loss broadcaster
         * share.
         */
        private Provider<BtScanBootstrapper> getBtScanBootstrapperProvider;

        // WiFi and the phone-only mode.
        private Provider<WiFiConnectionFlow> wiFiConnectionFlowProvider;
        /**
         * Taken by the real suppressor and returned by getPhoneOnlyVehicleWiFiDb.
         */
        private Provider<PhoneOnlyVehicleWiFiDb> phoneOnlyVehicleWiFiDbProvider;
        /**
         * The real suppressor, one candidate for the binding below.
         */
        private Provider<PhoneOnlyWiFiSuppressor> phoneOnlyWiFiSuppressorImplProvider;
        /**
         * The suppressor actually handed out, chosen between the real one and a no-op;
         * getPhoneOnlyWiFiSuppressor and logout reset get this one.
         */
        private Provider<PhoneOnlyWiFiSuppressor> getPhoneOnlyWiFiSuppressorProvider;
        private Provider<WiFiConnectionMonitor> wiFiConnectionMonitorProvider;
        private Provider<WiFiLossBroadcaster> wiFiLossBroadcasterProvider;
        /**
         * Built from core auth, the pass-through requester, the main preferences, the HTTP cache
         * clearer and the chosen suppressor.
         */
        private Provider<LogoutDataReset> logoutDataResetProvider;

        // The trip recording service.
        private Provider<ServiceIntentFactory> serviceIntentFactoryProvider;
        private Provider<ServiceStarter> serviceStarterProvider;
        private Provider<ForegroundServiceUnblocker> foregroundServiceUnblockerProvider;
        /**
         * Candidates for the launcher binding below; each is memoized on its own.
         */
        private Provider<ForegroundServiceLauncher> android12ForegroundServiceLauncherProvider;
        private Provider<ForegroundServiceLauncher> alwaysLaunchingForegroundServiceLauncherProvider;
        /**
         * The launcher getServiceLauncher returns, picked by the module from the context and the
         * two candidates.
         */
        private Provider<ForegroundServiceLauncher> getForegroundServiceLauncherProvider;

        // Crash detection and crash assist.
        private Provider<PushMessageSource> cmtPushDispatcherProvider;
        private Provider<CmtCrashFactory> cmtCrashFactoryProvider;
        private Provider<CmtCrashConfigurationFactory> cmtCrashConfigurationFactoryProvider;
        /**
         * The crash module holder; crash module initialization is its only consumer here.
         */
        private Provider<CrashComponentHolder> provideCmtCrashProvider;
        private Provider<CrashManager> provideCrashManagerProvider;
        /**
         * Fully qualified because it shares its simple name with the internal CrashSettingsManager
         * imported above; the internal manager is built from this one.
         */
        private Provider<com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager> provideCrashSettingsManagerProvider;
        /**
         * Shared by the detection status and the internal settings manager.
         */
        private Provider<CrashSettingsTriggers> crashSettingsTriggersProvider;
        private Provider<CrashDetectionStatus> crashDetectionStatusProvider;
        private Provider<CrashSettingsManager> crashSettingsManagerProvider;
        private Provider<CrashModuleInitialization> crashModuleInitializationProvider;
        private Provider<CrashModuleTriggers> crashModuleTriggersProvider;
        /**
         * Not memoized; only the crash module notifier takes it.
         */
        private Provider<ImpactReporterRetryConfiguration> impactReporterRetryConfigurationProvider;
        private Provider<CrashModuleNotifier> crashModuleNotifierProvider;
        private Provider<ImpactUploadRetryDelayProvider> impactUploadRetryDelayProvider;

        /**
         * The three passes must run in this order: initialize2 reads providers assigned in
         * initialize, such as core auth and the HTTP client, and initialize3 reads the chosen
         * bootstrapper assigned in initialize2; a pass run early would hand null providers to its
         * factories.
         */
        private SdkComponentImpl(Context contextParam, ServiceConfiguration serviceConfigurationParam) {
            this.serviceConfiguration = serviceConfigurationParam;
            initialize(contextParam, serviceConfigurationParam);
            initialize2();
            initialize3();
        }

        /** Inputs, module values, the core SDK, configuration, user, secrets and profile. */
        private void initialize(final Context contextParam, final ServiceConfiguration serviceConfigurationParam) {
            // InstanceFactory returns the same given object on every get(), so these two need no
            // DoubleCheck.
            this.contextProvider = InstanceFactory.create(contextParam);
            this.serviceConfigurationProvider = InstanceFactory.create(serviceConfigurationParam);
            // Needs only the context, so it can be wired before the core, whose factory takes it
            // as an input.
            this.provideConfigurationProvider = DoubleCheck.provider(SdkModule_Companion_ProvideConfigurationFactory.create(contextProvider));
            // Assigning a factory stores its input providers; the module method runs only when
            // something calls get().
            this.provideSpSharedPrefsProvider = SdkModule_Companion_ProvideSpSharedPrefsFactory.create(contextProvider);
            this.provideSpPersistedSharedPrefsProvider = SdkModule_Companion_ProvideSpPersistedSharedPrefsFactory.create(contextProvider);
            this.provideLocalBroadcastManagerProvider = SdkModule_Companion_ProvideLocalBroadcastManagerFactory.create(contextProvider);
            this.provideNotificationManagerProvider = SdkModule_Companion_ProvideNotificationManagerFactory.create(contextProvider);
            this.getWorkManagerProvider = SdkModule_Companion_GetWorkManagerFactory.create(contextProvider);
            this.provideWifiManagerProvider = SdkModule_Companion_ProvideWifiManagerFactory.create(contextProvider);
            this.provideConnectivityManagerProvider = SdkModule_Companion_ProvideConnectivityManagerFactory.create(contextProvider);
            this.providePackageManagerProvider = SdkModule_Companion_ProvidePackageManagerFactory.create(contextProvider);
            this.provideUserManagerProvider = SdkModule_Companion_ProvideUserManagerFactory.create(contextProvider);
            this.provideCmsProvider = SdkModule_Companion_ProvideCmsProviderFactory.create(contextProvider);
            this.getGsonProvider = SdkModule_Companion_GetGsonFactory.create();
            // The dispatchers feed the coroutine scope here and, later, the secrets provider, the
            // BtScan8 bootstrapper and the Android 12 launcher.
            this.provideDispatchersProvider = CoroutineModule_ProvideDispatchersFactory.create();
            this.provideCoroutineScopeProvider = CoroutineModule_ProvideCoroutineScopeFactory.create(provideDispatchersProvider);
            // No inputs, unlike the scope above, which is built over the dispatchers.
            this.provideGlobalScopeProvider = CoroutineModule_ProvideGlobalScopeFactory.create();
            // The raw (Provider) cast lets an implementation's factory stand in for its interface
            // type; the class-level SuppressWarnings covers the unchecked conversions this causes.
            this.timeProvider = (Provider) TimeProviderImpl_Factory.create();
            this.oneCmtErrorConverterProvider = (Provider) OneCmtErrorConverterImpl_Factory.create();

            // CmtCore.initialize runs once, on the first get(); everything read from the core
            // goes through this memoized provider.
            this.provideCmtCoreProvider = DoubleCheck.provider(OneCmtCoreModule_Companion_ProvideCmtCoreFactory.create(contextProvider, serviceConfigurationProvider, provideConfigurationProvider));
            // This binding and the next three read straight off the memoized core without caching
            // the result.
            this.provideCoreTmInternalApiProvider = OneCmtCoreModule_Companion_ProvideCoreTmInternalApiFactory.create(provideCmtCoreProvider);
            this.provideAuthenticationManagerProvider = OneCmtCoreModule_Companion_ProvideAuthenticationManagerFactory.create(provideCmtCoreProvider);
            this.provideAppInfoManagerProvider = OneCmtCoreModule_Companion_ProvideAppInfoManagerFactory.create(provideCmtCoreProvider);
            this.provideOkHttpClientProvider = OneCmtCoreModule_Companion_ProvideOkHttpClientFactory.create(provideCmtCoreProvider);
            // Two hops: the gateway provider asks the core for the gateway, then this binding
            // reads the value off it, on every get().
            this.provideSdkVersionsProvider = OneCmtCoreModule_Companion_ProvideSdkVersionsFactory.create(provideCoreTmInternalApiProvider);
            this.provideCmtIdProvider = OneCmtCoreModule_Companion_ProvideCmtIdProviderFactory.create(provideCoreTmInternalApiProvider);
            this.provideCmtApiLoggerFactoryAdapterProvider = OneCmtCoreModule_Companion_ProvideCmtApiLoggerFactoryAdapterFactory.create(provideCoreTmInternalApiProvider);
            this.provideCmtLoggerProvider = OneCmtCoreModule_Companion_ProvideCmtLoggerFactory.create(provideCoreTmInternalApiProvider);
            this.provideCmtNetworkErrorExtractorProvider = OneCmtCoreModule_Companion_ProvideCmtNetworkErrorExtractorFactory.create(provideCoreTmInternalApiProvider);
            this.provideSessionActivatorProvider = OneCmtCoreModule_Companion_ProvideSessionActivatorFactory.create(provideCoreTmInternalApiProvider);
            this.provideServerSyncProvider = OneCmtCoreModule_Companion_ProvideServerSyncFactory.create(provideCoreTmInternalApiProvider);
            this.provideAuthUserProfileManagerProvider = OneCmtCoreModule_Companion_ProvideAuthUserProfileManagerFactory.create(provideCoreTmInternalApiProvider);

            // Memoized and built from the context alone; the sensor engine, the tuple writer,
            // Bluetooth, WiFi and the Android 12 launcher all read it.
            this.internalConfigExtensionsProvider = DoubleCheck.provider((Provider) InternalConfigExtensionsImpl_Factory.create(contextProvider));
            // Combines the context with the package manager binding.
            this.applicationInfoProvider = DoubleCheck.provider((Provider) DefaultApplicationInfoProvider_Factory.create(contextProvider, providePackageManagerProvider));
            // Built over the core's app info manager binding.
            this.deviceIdProvider = DoubleCheck.provider((Provider) DeviceIdProviderImpl_Factory.create(provideAppInfoManagerProvider));
            // One ConfigurationFlowImpl is both the ConfigurationFlow its readers collect and the
            // ConfigurationPublisher the change listener publishes into.
            this.configurationFlowImplProvider = DoubleCheck.provider((Provider) ConfigurationFlowImpl_Factory.create(provideConfigurationProvider));
            // A plain assignment, not a new wrapper: a second DoubleCheck over the same factory
            // would build a second ConfigurationFlowImpl that collectors of the first never see.
            this.bindConfigRefresherProvider = (Provider) configurationFlowImplProvider;
            // The lambda reads sensorEngineSdkConfigurationProvider only when called; that field
            // is still null at this point because initialize2 assigns it later, so passing the
            // field itself would hand the listener a null provider.
            this.configurationChangeListenerProvider = DoubleCheck.provider((Provider) ConfigurationChangeListenerImpl_Factory.create(provideLocalBroadcastManagerProvider, bindConfigRefresherProvider,
                    (Provider) () -> sensorEngineSdkConfigurationProvider.get()));
            // Built over core auth, the unmemoized coroutine scope and the dispatchers; it then
            // feeds the pass-through requester, the profile store, the user manager and logout
            // reset through the requester.
            this.secretsProvider = DoubleCheck.provider((Provider) OneCmtSecretsProvider_Factory.create(provideAuthenticationManagerProvider, provideCoroutineScopeProvider, provideDispatchersProvider));
            this.passThruRequesterProvider = DoubleCheck.provider(PassThruRequester_Factory.create(contextProvider, provideConfigurationProvider, secretsProvider));
            this.provideCoreProfileDataStoreProvider = DoubleCheck.provider(SdkModule_Companion_ProvideCoreProfileDataStoreFactory.create(contextProvider, secretsProvider, provideSpSharedPrefsProvider, provideConfigurationProvider));
            this.profileSetterProvider = DoubleCheck.provider(ProfileSetter_Factory.create(provideCoreProfileDataStoreProvider, provideConfigurationProvider));
            // Not memoized: nothing here caches what this factory returns, and only the profile
            // manager takes it.
            this.daysRemainingInTrialCalculatorProvider = DaysRemainingInTrialCalculator_Factory.create(provideCoreProfileDataStoreProvider);
            this.startRecordingDatePassedCalculatorProvider = StartRecordingDatePassedCalculator_Factory.create(provideCoreProfileDataStoreProvider);
            // Ten inputs, spanning core auth and session bindings, secrets, the global scope,
            // dispatchers, the requester, configuration, the error converter and the profile
            // setter; memoized so the profile manager and getUserManager share one.
            this.userManagerInterfaceProvider = DoubleCheck.provider((Provider) UserManagerOneCmt_Factory.create(provideAuthenticationManagerProvider, provideSessionActivatorProvider, provideAuthUserProfileManagerProvider, secretsProvider, provideGlobalScopeProvider, provideDispatchersProvider, passThruRequesterProvider, provideConfigurationProvider, oneCmtErrorConverterProvider, profileSetterProvider));
            this.profileManagerProvider = DoubleCheck.provider((Provider) ProfileManagerImpl_Factory.create(userManagerInterfaceProvider, provideCoreProfileDataStoreProvider, provideConfigurationProvider, passThruRequesterProvider, daysRemainingInTrialCalculatorProvider, startRecordingDatePassedCalculatorProvider, profileSetterProvider));
            // Memoized, so SessionActivatorHelper_Factory.get() runs once here and the session
            // activator is read from the core only when that single helper is built.
            this.sessionActivatorHelperProvider = DoubleCheck.provider((Provider) SessionActivatorHelper_Factory.create(provideSessionActivatorProvider));
            this.broadcastSenderProvider = DoubleCheck.provider((Provider) BroadcastSenderImpl_Factory.create(contextProvider));
            // Built from core auth and the broadcast sender, which has no other consumer.
            this.authStateChangeNotifierProvider = DoubleCheck.provider((Provider) OneCmtAuthStateChangeNotifierImpl_Factory.create(provideAuthenticationManagerProvider, broadcastSenderProvider));
            this.okHttpClientCacheClearerProvider = DoubleCheck.provider((Provider) OkHttpClientCacheClearerImpl_Factory.create(contextProvider));
        }

        /** The sensor engine, the filter engine, tuples, tags and Bluetooth. */
        private void initialize2() {
            // Built from core auth and app info; only the engine factory takes it.
            this.sensorEngineIdProvider = DoubleCheck.provider((Provider) SensorEngineIdProviderImpl_Factory.create(provideAuthenticationManagerProvider, provideAppInfoManagerProvider));
            // Not memoized; only the engine factory takes this and the logger below.
            this.sensorEngineNetworkErrorExtractorProvider = (Provider) SensorEngineNetworkErrorExtractorImpl_Factory.create();
            this.sensorEngineLoggerProvider = (Provider) SensorEngineOneCmtCoreLogger_Factory.create();
            // Wraps the core's SDK versions; the engine factory and the sensor flow info provider
            // take it.
            this.sensorEngineSdkVersionsProvider = DoubleCheck.provider((Provider) SensorEngineSdkVersionsImpl_Factory.create(provideSdkVersionsProvider));
            // One SensorEngineSdkConfigurationImpl is both the engine's StateProvider and the
            // SensorEngineSdkConfigRefresher the component hands out.
            this.sensorEngineSdkConfigurationProvider = DoubleCheck.provider((Provider) SensorEngineSdkConfigurationImpl_Factory.create(internalConfigExtensionsProvider));
            // Takes the HTTP client binding, which reads from the memoized core, and the same
            // StateProvider instance the change listener reaches through its lambda.
            this.sensorEngineFactoryProvider = DoubleCheck.provider((Provider) SensorEngineFactoryImpl_Factory.create(contextProvider, sensorEngineIdProvider, provideOkHttpClientProvider, sensorEngineNetworkErrorExtractorProvider, sensorEngineLoggerProvider, sensorEngineSdkVersionsProvider, sensorEngineSdkConfigurationProvider));
            // Built from the service configuration and the internal config extensions.
            this.sensorEngineConfigFactoryProvider = DoubleCheck.provider((Provider) SensorEngineConfigFactoryImpl_Factory.create(serviceConfigurationProvider, internalConfigExtensionsProvider));
            // One sensor engine for the whole SDK: every manager below is read off it.
            this.provideSensorEngineProvider = DoubleCheck.provider(SensorEngineModule_Companion_ProvideSensorEngineFactory.create(sensorEngineFactoryProvider, sensorEngineConfigFactoryProvider));
            // Wraps the engine; the sensor engine enabler and the switching tuple sink take it.
            this.sensorEngineExtProvider = DoubleCheck.provider((Provider) SensorEngineExtImpl_Factory.create(provideSensorEngineProvider));
            // Pairs core auth with the engine wrapper.
            this.sensorEngineEnablerProvider = DoubleCheck.provider((Provider) SensorEngineEnablerImpl_Factory.create(provideAuthenticationManagerProvider, sensorEngineExtProvider));
            // Like the five bindings after it, not memoized: each get() reads a manager off the
            // one memoized engine.
            this.provideFilterEngineManagerProvider = SensorEngineModule_Companion_ProvideFilterEngineManagerFactory.create(provideSensorEngineProvider);
            this.provideSensorEngineManualStateManagerProvider = SensorEngineModule_Companion_ProvideSensorEngineManualStateManagerFactory.create(provideSensorEngineProvider);
            this.provideSensorEngineHardBrakeDetectorProvider = SensorEngineModule_Companion_ProvideSensorEngineHardBrakeDetectorFactory.create(provideSensorEngineProvider);
            this.provideSensorEngineImpactManagerProvider = SensorEngineModule_Companion_ProvideSensorEngineSensorSensorEngineImpactManagerFactory.create(provideSensorEngineProvider);
            this.provideSensorEngineTickFileUploadManagerProvider = SensorEngineModule_Companion_ProvideSensorEngineTickFileUploadManagerFactory.create(provideSensorEngineProvider);
            this.provideSensorFlowManagerProvider = SensorEngineModule_Companion_ProvideSensorFlowManagerFactory.create(provideSensorEngineProvider);
            // Not memoized and built over the main preferences; only the filter engine takes it.
            this.feConfigFactoryProvider = (Provider) FeConfigFactoryImpl_Factory.create(provideSpSharedPrefsProvider);
            // Combines the engine's filter engine manager and manual state manager with the fe
            // config factory.
            this.filterEngineProvider = DoubleCheck.provider((Provider) FilterEngineOneCmt_Factory.create(provideFilterEngineManagerProvider, feConfigFactoryProvider, provideSensorEngineManualStateManagerProvider));
            // Pairs the core's server sync with the filter engine.
            this.serverTimeUpdaterProvider = DoubleCheck.provider((Provider) ServerTimeUpdaterImpl_Factory.create(provideServerSyncProvider, filterEngineProvider));
            // Uses the unmemoized coroutine scope, config extensions and the engine's tick file
            // upload manager.
            this.sensorEngineUploadConfigProxyProvider = DoubleCheck.provider((Provider) SensorEngineUploadConfigProxyImpl_Factory.create(provideCoroutineScopeProvider, internalConfigExtensionsProvider, provideSensorEngineTickFileUploadManagerProvider));
            // Wraps the same upload manager binding the proxy above uses.
            this.tickFileUploaderProvider = DoubleCheck.provider((Provider) SensorEngineTickFileUploadManagerWrapperImpl_Factory.create(provideSensorEngineTickFileUploadManagerProvider));
            // Combines config extensions with the SDK versions wrapper.
            this.sensorFlowInfoProvider = DoubleCheck.provider((Provider) SensorFlowInfoProviderImpl_Factory.create(internalConfigExtensionsProvider, sensorEngineSdkVersionsProvider));
            // The scope passed is the global one, as HardBrakeDetectorImpl_Factory requires, and
            // DoubleCheck runs that factory's get() once, so one detector serves the whole
            // component.
            this.hardBrakeDetectorProvider = DoubleCheck.provider((Provider) HardBrakeDetectorImpl_Factory.create(provideSensorEngineHardBrakeDetectorProvider, provideGlobalScopeProvider));

            // The tuple writer writes into the same switching sink the component starts.
            this.switchingTupleSinkProvider = DoubleCheck.provider(SwitchingTupleSink_Factory.create(sensorEngineExtProvider, filterEngineProvider));
            // Seven inputs; the only consumer of the UserManager, CmsProvider and second
            // preferences bindings.
            this.configTupleFactoryProvider = DoubleCheck.provider((Provider) ConfigTupleFactoryImpl_Factory.create(provideUserManagerProvider, provideConfigurationProvider, provideSpSharedPrefsProvider, provideSpPersistedSharedPrefsProvider, internalConfigExtensionsProvider, provideCmsProvider, contextProvider));
            // Built from config extensions, the switching sink, the context and the config tuple
            // factory.
            this.tupleWriterProvider = DoubleCheck.provider((Provider) TupleWriterImpl_Factory.create(internalConfigExtensionsProvider, switchingTupleSinkProvider, contextProvider, configTupleFactoryProvider));
            // Feeds the tuple writer together with the notification manager binding.
            this.doNotDisturbMonitorProvider = DoubleCheck.provider((Provider) DoNotDisturbMonitorImpl_Factory.create(tupleWriterProvider, provideNotificationManagerProvider));

            // Context-only; the core env feeds only the BtScan8 bootstrapper.
            this.coreEnvProvider = DoubleCheck.provider((Provider) DefaultCoreEnv_Factory.create(contextProvider));
            // Context-only; shared by the BtScan8 connection utility, the BtScan8 bootstrapper and
            // the legacy bootstrapper factory.
            this.tagEnvProvider = DoubleCheck.provider((Provider) TagEnvImpl_Factory.create(contextProvider));
            // Only the BtScan8 connection utility takes it.
            this.btScanExtensionsProvider = DoubleCheck.provider((Provider) BtScanExtensionsImpl_Factory.create(contextProvider));
            // Taken by the reactive planter and the BtScan8 bootstrapper, and returned by
            // getBtScan8ConnectionUtility.
            this.btScan8ConnectionUtilityProvider = DoubleCheck.provider((Provider) BtScan8ConnectionUtilityImpl_Factory.create(contextProvider, tagEnvProvider, btScanExtensionsProvider));
            // Built over the WorkManager binding; only the BtScan8 bootstrapper takes it.
            this.btScan8WorkSchedulerProvider = DoubleCheck.provider((Provider) BtScan8WorkSchedulerImpl_Factory.create(getWorkManagerProvider));
            // Combines the connection utility, the context, the local broadcast manager and the
            // global scope.
            this.btReactivePlanterProvider = DoubleCheck.provider((Provider) BtReactivePlanterImpl_Factory.create(btScan8ConnectionUtilityProvider, contextProvider, provideLocalBroadcastManagerProvider, provideGlobalScopeProvider));
            // Reads config extensions; returned by getBtPersistentScanState and used nowhere else
            // in this graph.
            this.btPersistentScanStateProvider = DoubleCheck.provider((Provider) BtPersistentScanStateImpl_Factory.create(internalConfigExtensionsProvider));
            this.tagConnectionFlowProvider = DoubleCheck.provider((Provider) TagConnectionFlowImpl_Factory.create());
            // Built over the main preferences and the tuple writer; the log-on utility also takes
            // it.
            this.tagWhitelistManagerProvider = DoubleCheck.provider((Provider) TagWhitelistManagerImpl_Factory.create(provideSpSharedPrefsProvider, tupleWriterProvider));
            // Combines core auth, the whitelist manager and the tag connection flow.
            this.tagWhitelistLogOnAuthUtilityProvider = DoubleCheck.provider((Provider) TagWhitelistLogOnAuthUtilityImpl_Factory.create(provideAuthenticationManagerProvider, tagWhitelistManagerProvider, tagConnectionFlowProvider));
            // Combines the main preferences, config extensions and the Gson binding.
            this.tagMuleManagerProvider = DoubleCheck.provider((Provider) TagMuleManagerImpl_Factory.create(provideSpSharedPrefsProvider, internalConfigExtensionsProvider, getGsonProvider));
            this.tagScanLoggerProvider = DoubleCheck.provider((Provider) TagScanLoggerImpl_Factory.create(tupleWriterProvider));
            // Twelve inputs, including configurationFlowImplProvider taken directly rather than
            // through the publisher binding.
            this.btScan8BootstrapperProvider = DoubleCheck.provider((Provider) BtScan8Bootstrapper_Factory.create(btScan8WorkSchedulerProvider, btScan8ConnectionUtilityProvider, btReactivePlanterProvider, tagConnectionFlowProvider, provideAuthenticationManagerProvider, coreEnvProvider, tagEnvProvider, internalConfigExtensionsProvider, provideGlobalScopeProvider, oneCmtErrorConverterProvider, provideDispatchersProvider, configurationFlowImplProvider));
            // Not memoized; only the chooser takes it, alongside the memoized BtScan8
            // bootstrapper.
            this.legacyBtScanBootstrapperFactoryProvider = LegacyBtScanBootstrapperFactory_Factory.create(contextProvider, tagEnvProvider);
            // The choice between the two bootstrappers is made once; the component, the WiFi-loss
            // broadcaster and every other user then share the one that was chosen and started.
            this.getBtScanBootstrapperProvider = DoubleCheck.provider(SdkModule_Companion_GetBtScanBootstrapperFactory.create(internalConfigExtensionsProvider, btScan8BootstrapperProvider, legacyBtScanBootstrapperFactoryProvider));
        }

        /** WiFi, logout, the trip recording service and crash detection. */
        private void initialize3() {
            // One flow with no inputs, shared by the real suppressor, the WiFi monitor and the
            // WiFi-loss broadcaster.
            this.wiFiConnectionFlowProvider = DoubleCheck.provider((Provider) WiFiConnectionFlowImpl_Factory.create());
            // Context-only; the real suppressor and getPhoneOnlyVehicleWiFiDb share it.
            this.phoneOnlyVehicleWiFiDbProvider = DoubleCheck.provider((Provider) PhoneOnlyVehicleWiFiDbImpl_Factory.create(contextProvider));
            // The real suppressor over the shared WiFi flow and the vehicle WiFi database.
            this.phoneOnlyWiFiSuppressorImplProvider = DoubleCheck.provider((Provider) PhoneOnlyWiFiSuppressorImpl_Factory.create(wiFiConnectionFlowProvider, phoneOnlyVehicleWiFiDbProvider));
            // The module chooses using config extensions; the no-op candidate is a bare factory,
            // and the choice is memoized so every consumer gets the same suppressor.
            this.getPhoneOnlyWiFiSuppressorProvider = DoubleCheck.provider(SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory.create(internalConfigExtensionsProvider, phoneOnlyWiFiSuppressorImplProvider, NoOpPhoneOnlyWiFiSuppressorImpl_Factory.create()));
            // Combines core auth, the shared WiFi flow, the connectivity and WiFi managers and
            // config extensions.
            this.wiFiConnectionMonitorProvider = DoubleCheck.provider((Provider) WiFiConnectionMonitorImpl_Factory.create(provideAuthenticationManagerProvider, wiFiConnectionFlowProvider, provideConnectivityManagerProvider, provideWifiManagerProvider, internalConfigExtensionsProvider));
            // Takes the chosen, memoized bootstrapper, so it works with the same one the component
            // hands out.
            this.wiFiLossBroadcasterProvider = DoubleCheck.provider((Provider) WiFiLossBroadcasterImpl_Factory.create(wiFiConnectionFlowProvider, provideLocalBroadcastManagerProvider, getBtScanBootstrapperProvider));
            // Takes the chosen suppressor, not the real implementation directly.
            this.logoutDataResetProvider = DoubleCheck.provider((Provider) DrivewellLogoutDataResetImpl_Factory.create(provideAuthenticationManagerProvider, passThruRequesterProvider, provideSpSharedPrefsProvider, okHttpClientCacheClearerProvider, getPhoneOnlyWiFiSuppressorProvider));

            // Built from the service configuration alone; the starter and the Android 12 launcher
            // take it.
            this.serviceIntentFactoryProvider = DoubleCheck.provider((Provider) ServiceIntentFactoryImpl_Factory.create(serviceConfigurationProvider));
            // Combines the context, the configuration and the intent factory; both launcher
            // candidates use it.
            this.serviceStarterProvider = DoubleCheck.provider((Provider) ServiceStarterImpl_Factory.create(contextProvider, provideConfigurationProvider, serviceIntentFactoryProvider));
            // Built from the context and a ForegroundLauncherTriggerReceiver factory; only the
            // Android 12 launcher takes it.
            this.foregroundServiceUnblockerProvider = DoubleCheck.provider((Provider) Android12ForegroundServiceUnblocker_Factory.create(contextProvider, ForegroundLauncherTriggerReceiver_Factory.create()));
            // Seven inputs; the only consumer of timeProvider.
            this.android12ForegroundServiceLauncherProvider = DoubleCheck.provider((Provider) Android12ForegroundServiceLauncher_Factory.create(contextProvider, foregroundServiceUnblockerProvider, serviceStarterProvider, internalConfigExtensionsProvider, serviceIntentFactoryProvider, provideDispatchersProvider, timeProvider));
            // The simpler candidate, built over the service starter alone.
            this.alwaysLaunchingForegroundServiceLauncherProvider = DoubleCheck.provider((Provider) AlwaysLaunchingForegroundServiceLauncher_Factory.create(serviceStarterProvider));
            // The module picks using the context; the pick is memoized, so getServiceLauncher
            // returns the same launcher on every call.
            this.getForegroundServiceLauncherProvider = DoubleCheck.provider(SdkModule_Companion_GetForegroundServiceLauncherFactory.create(contextProvider, android12ForegroundServiceLauncherProvider, alwaysLaunchingForegroundServiceLauncherProvider));

            // No inputs; only the crash factory takes it.
            this.cmtPushDispatcherProvider = DoubleCheck.provider((Provider) CmtPushDispatcherAdapter_Factory.create());
            // Reaches both the core and the engine: it takes the core's id, logger-factory, logger
            // and network-error bindings and HTTP client, plus the engine's impact manager, the
            // context and the service configuration.
            this.cmtCrashFactoryProvider = DoubleCheck.provider((Provider) CmtCrashFactoryImpl_Factory.create(provideCmtIdProvider, cmtPushDispatcherProvider, provideCmtApiLoggerFactoryAdapterProvider, provideCmtNetworkErrorExtractorProvider, provideCmtLoggerProvider, provideSensorEngineImpactManagerProvider, contextProvider, provideOkHttpClientProvider, serviceConfigurationProvider));
            // Built from the service configuration alone; only the crash module holder takes it.
            this.cmtCrashConfigurationFactoryProvider = DoubleCheck.provider((Provider) CmtCrashConfigurationFactoryImpl_Factory.create(serviceConfigurationProvider));
            // The crash module is initialised once, on the first get().
            this.provideCmtCrashProvider = DoubleCheck.provider(CrashModule_Companion_ProvideCmtCrashFactory.create(cmtCrashFactoryProvider, cmtCrashConfigurationFactoryProvider));
            // Neither this nor the settings binding below takes inputs or is memoized.
            this.provideCrashManagerProvider = CrashModule_Companion_ProvideCrashManagerFactory.create();
            this.provideCrashSettingsManagerProvider = CrashModule_Companion_ProvideCrashSettingsManagerFactory.create();
            // One CrashSettingsTriggersImpl links the settings manager with the detection status.
            this.crashSettingsTriggersProvider = DoubleCheck.provider((Provider) CrashSettingsTriggersImpl_Factory.create());
            // Shares the triggers object with the internal settings manager and adds the service
            // configuration.
            this.crashDetectionStatusProvider = DoubleCheck.provider((Provider) CrashDetectionStatusImpl_Factory.create(crashSettingsTriggersProvider, serviceConfigurationProvider));
            // Wraps the crash module's settings manager binding together with the shared triggers.
            this.crashSettingsManagerProvider = DoubleCheck.provider((Provider) CrashSettingsManagerImpl_Factory.create(provideCrashSettingsManagerProvider, crashSettingsTriggersProvider));
            // Pairs core auth with the crash module holder, the only place that holder is used.
            this.crashModuleInitializationProvider = DoubleCheck.provider((Provider) CrashModuleInitializationImpl_Factory.create(provideAuthenticationManagerProvider, provideCmtCrashProvider));
            // No inputs; shared by the notifier and getCrashModuleTriggers.
            this.crashModuleTriggersProvider = DoubleCheck.provider((Provider) CrashModuleTriggersImpl_Factory.create());
            this.impactReporterRetryConfigurationProvider = ImpactReporterRetryConfiguration_Factory.create();
            // Combines the triggers, the crash manager binding and the unmemoized retry
            // configuration.
            this.crashModuleNotifierProvider = DoubleCheck.provider((Provider) CrashModuleNotifierImpl_Factory.create(crashModuleTriggersProvider, provideCrashManagerProvider, impactReporterRetryConfigurationProvider));
            // The backoff factory is passed bare, and this provider is its only consumer.
            this.impactUploadRetryDelayProvider = DoubleCheck.provider((Provider) ImpactUploadRetryDelayProviderImpl_Factory.create(ImpactUploadExponentialBackoff_Factory.create()));
        }

        /**
         * Each getter calls get() on one provider, so the first call to a memoized binding builds
         * it and its memoized dependencies, and later calls return the same object.
         */
        @Override
        public ApplicationInfoProvider getApplicationInfoProvider() {
            return applicationInfoProvider.get();
        }

        @Override
        public OneCmtAuthStateChangeNotifier getAuthStateChangeNotifier() {
            return authStateChangeNotifierProvider.get();
        }

        @Override
        public BtPersistentScanState getBtPersistentScanState() {
            return btPersistentScanStateProvider.get();
        }

        @Override
        public BtScan8ConnectionUtility getBtScan8ConnectionUtility() {
            return btScan8ConnectionUtilityProvider.get();
        }

        @Override
        public BtScanBootstrapper getBtScanBootstrapper() {
            return getBtScanBootstrapperProvider.get();
        }

        @Override
        public ConfigTupleFactory getConfigTupleFactory() {
            return configTupleFactoryProvider.get();
        }

        @Override
        public ConfigurationChangeListener getConfigurationChangeListener() {
            return configurationChangeListenerProvider.get();
        }

        @Override
        public CrashDetectionStatus getCrashDetectionStatus() {
            return crashDetectionStatusProvider.get();
        }

        @Override
        public CrashModuleInitialization getCrashModuleInitialization() {
            return crashModuleInitializationProvider.get();
        }

        @Override
        public CrashModuleNotifier getCrashModuleNotifier() {
            return crashModuleNotifierProvider.get();
        }

        @Override
        public CrashModuleTriggers getCrashModuleTriggers() {
            return crashModuleTriggersProvider.get();
        }

        @Override
        public CrashSettingsManager getCrashSettingsManager() {
            return crashSettingsManagerProvider.get();
        }

        @Override
        public DeviceIdProvider getDeviceIdProvider() {
            return deviceIdProvider.get();
        }

        @Override
        public DoNotDisturbMonitor getDoNotDisturbMonitor() {
            return doNotDisturbMonitorProvider.get();
        }

        @Override
        public FilterEngineInterface getFilterEngine() {
            return filterEngineProvider.get();
        }

        /**
         * Trace of a first call: hardBrakeDetectorProvider runs
         * HardBrakeDetectorImpl_Factory.get(), which reads the engine's RecordingToggle through
         * the unmemoized manager binding from the memoized engine, and the global scope; a second
         * call returns the stored detector without touching the engine.
         */
        @Override
        public HardBrakeDetector getHardBrakeDetector() {
            return hardBrakeDetectorProvider.get();
        }

        @Override
        public ImpactUploadRetryDelayProvider getImpactUploadRetryDelayProvider() {
            return impactUploadRetryDelayProvider.get();
        }

        @Override
        public InternalConfigExtensions getInternalConfigExtensions() {
            return internalConfigExtensionsProvider.get();
        }

        @Override
        public LogoutDataReset getLogoutDataReset() {
            return logoutDataResetProvider.get();
        }

        /**
         * Not memoized in this component: each call goes back to the core for its client.
         */
        @Override
        public OkHttpClient getOkHttpClient() {
            return provideOkHttpClientProvider.get();
        }

        @Override
        public PhoneOnlyVehicleWiFiDb getPhoneOnlyVehicleWiFiDb() {
            return phoneOnlyVehicleWiFiDbProvider.get();
        }

        @Override
        public PhoneOnlyWiFiSuppressor getPhoneOnlyWiFiSuppressor() {
            return getPhoneOnlyWiFiSuppressorProvider.get();
        }

        @Override
        public ProfileManager getProfileManager() {
            return profileManagerProvider.get();
        }

        @Override
        public ProfileSetter getProfileSetter() {
            return profileSetterProvider.get();
        }

        @Override
        public SecretsProvider getSecretsProvider() {
            return secretsProvider.get();
        }

        @Override
        public SensorEngineEnabler getSensorEngineEnabler() {
            return sensorEngineEnablerProvider.get();
        }

        /**
         * The cast succeeds only if the object behind the StateProvider binding also implements
         * SensorEngineSdkConfigRefresher; otherwise it throws ClassCastException.
         */
        @Override
        public SensorEngineSdkConfigRefresher getSensorEngineSdkConfigRefresher() {
            return (SensorEngineSdkConfigRefresher) sensorEngineSdkConfigurationProvider.get();
        }

        @Override
        public SensorEngineUploadConfigProxy getSensorEngineUploadConfigProxy() {
            return sensorEngineUploadConfigProxyProvider.get();
        }

        @Override
        public SensorFlowInfoProvider getSensorFlowInfoProvider() {
            return sensorFlowInfoProvider.get();
        }

        /**
         * Not memoized: each call reads the flow manager off the one engine.
         */
        @Override
        public Flushable getSensorFlowManager() {
            return provideSensorFlowManagerProvider.get();
        }

        @Override
        public ServerTimeUpdater getServerTimeUpdater() {
            return serverTimeUpdaterProvider.get();
        }

        /**
         * Returns the field, not serviceConfigurationProvider, though both hold the object given
         * to create().
         */
        @Override
        public ServiceConfiguration getServiceConfiguration() {
            return serviceConfiguration;
        }

        @Override
        public ServiceIntentFactory getServiceIntentFactory() {
            return serviceIntentFactoryProvider.get();
        }

        /**
         * Returns the launcher picked in initialize3, not either candidate's provider.
         */
        @Override
        public ForegroundServiceLauncher getServiceLauncher() {
            return getForegroundServiceLauncherProvider.get();
        }

        @Override
        public ServiceStarter getServiceStarter() {
            return serviceStarterProvider.get();
        }

        @Override
        public SessionActivatorHelper getSessionActivatorHelper() {
            return sessionActivatorHelperProvider.get();
        }

        @Override
        public SwitchingTupleSink getSwitchingTupleSink() {
            return switchingTupleSinkProvider.get();
        }

        @Override
        public TagConnectionFlow getTagConnectionFlow() {
            return tagConnectionFlowProvider.get();
        }

        @Override
        public TagMuleManager getTagMuleManager() {
            return tagMuleManagerProvider.get();
        }

        @Override
        public TagScanLogger getTagScanLogger() {
            return tagScanLoggerProvider.get();
        }

        @Override
        public TagWhitelistLogOnAuthUtility getTagWhitelistLogOnAuthUtility() {
            return tagWhitelistLogOnAuthUtilityProvider.get();
        }

        @Override
        public TagWhitelistManager getTagWhitelistManager() {
            return tagWhitelistManagerProvider.get();
        }

        @Override
        public SensorEngineTickFileUploadManagerWrapper getTickFileUploader() {
            return tickFileUploaderProvider.get();
        }

        @Override
        public TupleWriter getTupleWriter() {
            return tupleWriterProvider.get();
        }

        /**
         * Its ten inputs reach back to the memoized core through the auth, session and profile
         * bindings and through secrets, so a first call wires up those shared objects as well.
         */
        @Override
        public UserManagerInterface getUserManager() {
            return userManagerInterfaceProvider.get();
        }

        @Override
        public WiFiConnectionFlow getWiFiConnectionFlow() {
            return wiFiConnectionFlowProvider.get();
        }

        @Override
        public WiFiConnectionMonitor getWiFiConnectionMonitor() {
            return wiFiConnectionMonitorProvider.get();
        }

        @Override
        public WiFiLossBroadcaster getWiFiLossBroadcaster() {
            return wiFiLossBroadcasterProvider.get();
        }
    }
}

/*
 * Maps the SDK's interfaces to their implementations and builds platform and library objects for
 * them. Each abstract function takes a concrete implementation and returns the interface it is
 * exposed as, so consumers depend only on that interface. The companion object's functions get
 * Android system services, shared preferences, configuration and helper singletons from a Context.
 * Three of them choose between two javax.inject.Provider arguments when called, based on a
 * configuration flag or on the OS and target API levels. They call get() on only the chosen
 * provider, so the other implementation is never requested.
 */
package com.talvario.sdk.internal.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build

import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.talvario.sdk.AppConfiguration
import com.talvario.sdk.BtScan8ConnectionUtility
import com.talvario.sdk.BtScan8ConnectionUtilityImpl
import com.talvario.sdk.BtScan8WorkScheduler
import com.talvario.sdk.BtScan8WorkSchedulerImpl
import com.talvario.sdk.BtScanBootstrapper
import com.talvario.sdk.BtScanExtensions
import com.talvario.sdk.BtScanExtensionsImpl
import com.talvario.sdk.CoreEnv
import com.talvario.sdk.CoreProfileDataStore
import com.talvario.sdk.CoreProfileDataStoreSharedPrefs
import com.talvario.sdk.DefaultCoreEnv
import com.talvario.sdk.FeConfigFactory
import com.talvario.sdk.FeConfigFactoryImpl
import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.InternalConfigExtensionsImpl
import com.talvario.sdk.LegacyBtScanBootstrapperFactory
import com.talvario.sdk.OkHttpClientCacheClearer
import com.talvario.sdk.OkHttpClientCacheClearerImpl
import com.talvario.sdk.TagEnv
import com.talvario.sdk.TagEnvImpl
import com.talvario.sdk.UserManager
import com.talvario.sdk.btpersistentscan.BtPersistentScanState
import com.talvario.sdk.btpersistentscan.BtPersistentScanStateImpl
import com.talvario.sdk.btpersistentscan.BtReactivePlanter
import com.talvario.sdk.btpersistentscan.BtReactivePlanterImpl
import com.talvario.sdk.cms.CmsProvider
import com.talvario.sdk.internal.config.ConfigurationChangeListener
import com.talvario.sdk.internal.config.ConfigurationChangeListenerImpl
import com.talvario.sdk.internal.config.ConfigurationFlow
import com.talvario.sdk.internal.config.ConfigurationFlowImpl
import com.talvario.sdk.internal.config.ConfigurationPublisher
import com.talvario.sdk.internal.datareset.DrivewellLogoutDataResetImpl
import com.talvario.sdk.internal.datareset.LogoutDataReset
import com.talvario.sdk.internal.distraction.DoNotDisturbMonitor
import com.talvario.sdk.internal.distraction.DoNotDisturbMonitorImpl
import com.talvario.sdk.internal.impact.SensorFlowInfoProvider
import com.talvario.sdk.internal.impact.SensorFlowInfoProviderImpl
import com.talvario.sdk.internal.phoneonly.PhoneOnlyVehicleWiFiDb
import com.talvario.sdk.internal.phoneonly.PhoneOnlyVehicleWiFiDbImpl
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
import com.talvario.sdk.internal.phoneonly.WiFiConnectionMonitor
import com.talvario.sdk.internal.phoneonly.WiFiConnectionMonitorImpl
import com.talvario.sdk.internal.phoneonly.WiFiLossBroadcaster
import com.talvario.sdk.internal.phoneonly.WiFiLossBroadcasterImpl
import com.talvario.sdk.internal.profile.ProfileManager
import com.talvario.sdk.internal.profile.ProfileManagerImpl
import com.talvario.sdk.internal.service.Android12ForegroundServiceUnblocker
import com.talvario.sdk.internal.service.ForegroundServiceLauncher
import com.talvario.sdk.internal.service.ForegroundServiceUnblocker
import com.talvario.sdk.internal.service.ServiceIntentFactory
import com.talvario.sdk.internal.service.ServiceIntentFactoryImpl
import com.talvario.sdk.internal.service.ServiceStarter
import com.talvario.sdk.internal.service.ServiceStarterImpl
import com.talvario.sdk.internal.tag.TagConnectionFlow
import com.talvario.sdk.internal.tag.TagConnectionFlowImpl
import com.talvario.sdk.internal.tag.TagMuleManager
import com.talvario.sdk.internal.tag.TagMuleManagerImpl
import com.talvario.sdk.internal.tag.TagScanLogger
import com.talvario.sdk.internal.tag.TagScanLoggerImpl
import com.talvario.sdk.internal.tag.TagWhitelistLogOnAuthUtility
import com.talvario.sdk.internal.tag.TagWhitelistLogOnAuthUtilityImpl
import com.talvario.sdk.internal.tag.TagWhitelistManager
import com.talvario.sdk.internal.tag.TagWhitelistManagerImpl
import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapper
import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapperImpl
import com.talvario.sdk.internal.user.BroadcastSender
import com.talvario.sdk.internal.user.BroadcastSenderImpl
import com.talvario.sdk.internal.util.ApplicationInfoProvider
import com.talvario.sdk.internal.util.DefaultApplicationInfoProvider
import com.talvario.sdk.internal.util.DeviceIdProvider
import com.talvario.sdk.internal.util.DeviceIdProviderImpl
import com.talvario.sdk.internal.util.TimeProvider
import com.talvario.sdk.internal.util.TimeProviderImpl
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow
import com.talvario.sdk.internal.wifi.WiFiConnectionFlowImpl
import com.talvario.sdk.security.SecretsProvider
import com.talvario.sdk.types.Configuration
import com.talvario.sdk.util.GsonHelper
import com.talvario.sdk.util.Sp
import com.google.gson.Gson

import javax.inject.Provider

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Every member function has one parameter of an implementation class, returns one of its
 * interfaces, and has no body, so this interface runs no logic of its own.
 */
internal interface SdkModule {

    fun bindBroadcastSender(impl: BroadcastSenderImpl): BroadcastSender

    fun bindLogoutDataReset(impl: DrivewellLogoutDataResetImpl): LogoutDataReset

    fun bindSensorFlowInfoProvider(impl: SensorFlowInfoProviderImpl): SensorFlowInfoProvider

    fun getBtPersistentScanState(impl: BtPersistentScanStateImpl): BtPersistentScanState

    fun bindBtScanExtensions(impl: BtScanExtensionsImpl): BtScanExtensions

    fun bindWiFiConnectionMonitor(impl: WiFiConnectionMonitorImpl): WiFiConnectionMonitor

    fun bindBtScan8WorkScheduler(impl: BtScan8WorkSchedulerImpl): BtScan8WorkScheduler

    fun bindDeviceIdProvider(impl: DeviceIdProviderImpl): DeviceIdProvider

    fun bindApplicationInfoProvider(impl: DefaultApplicationInfoProvider): ApplicationInfoProvider

    fun bindCoreEnv(impl: DefaultCoreEnv): CoreEnv

    fun bindTagEnv(impl: TagEnvImpl): TagEnv

    /**
     * ConfigurationFlowImpl is exposed here as ConfigurationFlow and in the next function as
     * ConfigurationPublisher; whether both resolve to one object depends on how that
     * implementation is scoped, which this interface does not set.
     */
    fun bindConfigurationFlow(impl: ConfigurationFlowImpl): ConfigurationFlow

    /**
     * The function name mentions a refresher, but what it maps is the ConfigurationPublisher type,
     * backed by the same ConfigurationFlowImpl class as the line above.
     */
    fun bindConfigRefresher(impl: ConfigurationFlowImpl): ConfigurationPublisher

    fun bindProfileManager(impl: ProfileManagerImpl): ProfileManager

    fun bindInternalConfigExtensions(impl: InternalConfigExtensionsImpl): InternalConfigExtensions

    fun bindBtScan8ConnectionUtility(impl: BtScan8ConnectionUtilityImpl): BtScan8ConnectionUtility

    fun bindOkHttpClientCacheClearer(impl: OkHttpClientCacheClearerImpl): OkHttpClientCacheClearer

    fun bindConfigurationChangeListener(impl: ConfigurationChangeListenerImpl): ConfigurationChangeListener

    fun getTagWhitelistManager(impl: TagWhitelistManagerImpl): TagWhitelistManager

    fun getTagScanLogger(impl: TagScanLoggerImpl): TagScanLogger

    fun getDoNotDisturbMonitor(impl: DoNotDisturbMonitorImpl): DoNotDisturbMonitor

    fun bindBtReactivePlanter(impl: BtReactivePlanterImpl): BtReactivePlanter

    fun bindTimeProvider(impl: TimeProviderImpl): TimeProvider

    fun bindPhoneOnlyVehicleWiFiDb(impl: PhoneOnlyVehicleWiFiDbImpl): PhoneOnlyVehicleWiFiDb

    fun getTagWhitelistLogOnAuthUtility(impl: TagWhitelistLogOnAuthUtilityImpl): TagWhitelistLogOnAuthUtility

    fun getTagMuleManager(impl: TagMuleManagerImpl): TagMuleManager

    fun getTagConnectionFlow(impl: TagConnectionFlowImpl): TagConnectionFlow

    fun bindWiFiConnectionFlow(impl: WiFiConnectionFlowImpl): WiFiConnectionFlow

    fun bindTickFileUploader(impl: SensorEngineTickFileUploadManagerWrapperImpl): SensorEngineTickFileUploadManagerWrapper

    fun bindWiFiLossBroadcaster(impl: WiFiLossBroadcasterImpl): WiFiLossBroadcaster

    fun bindServiceStarter(impl: ServiceStarterImpl): ServiceStarter

    fun bindServiceIntentFactory(impl: ServiceIntentFactoryImpl): ServiceIntentFactory

    fun bindForegroundServiceUnblocker(impl: Android12ForegroundServiceUnblocker): ForegroundServiceUnblocker

    fun bindFeConfigFactory(impl: FeConfigFactoryImpl): FeConfigFactory

    /**
     * These functions cover objects that the abstract mappings cannot express, because they come
     * from static getters, system services or decisions made at call time.
     */
    companion object {
        /**
         * Despite the name, this returns the LocalBroadcastManager instance from
         * LocalBroadcastManager.getInstance(context).
         */
        fun provideLocalBroadcastManager(
            context: Context
        ): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

        /**
         * The Configuration from AppConfiguration.getConfiguration is also a parameter of
         * provideCoreProfileDataStore, so the profile store is built from this same configuration
         * source.
         */
        fun provideConfiguration(
            context: Context
        ): Configuration = AppConfiguration.getConfiguration(context)

        fun provideCoreProfileDataStore(
            context: Context,
            secretsProvider: SecretsProvider,
            @SpSharedPreferences
            sharedPrefs: SharedPreferences,
            configuration: Configuration
        ): CoreProfileDataStore = CoreProfileDataStoreSharedPrefs.get(
            context, secretsProvider, sharedPrefs, configuration
        )

        /**
         * Both this function and the next return SharedPreferences, and their annotations are the
         * only thing that separates the two.
         */
        @SpSharedPreferences
        fun provideSpSharedPrefs(context: Context): SharedPreferences =
            Sp.get(context)

        @SpPersistedSharedPreferences
        fun provideSpPersistedSharedPrefs(context: Context): SharedPreferences =
            Sp.getPersisted(context)

        /**
         * The cast is to a non-nullable type, so if getSystemService returns null the function
         * throws here instead of handing null to callers.
         */
        fun provideNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**
         * WorkManagerImpl.getInstance(context) is returned as the WorkManager base type, so
         * consumers see only the WorkManager API.
         */
        fun getWorkManager(context: Context): WorkManager =
            WorkManagerImpl.getInstance(context)

        /**
         * The return type is inferred as WifiManager from the cast, and a null service fails the
         * cast just as in provideNotificationManager.
         */
        fun provideWifiManager(context: Context) =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        /**
         * This UserManager is com.talvario.sdk.UserManager, obtained through its static get, not
         * the Android system UserManager.
         */
        fun provideUserManager(context: Context): UserManager = UserManager.get(context)

        /**
         * Although the parameter is named appContext, the connectivity service is looked up on
         * whatever Context is passed in.
         */
        fun provideConnectivityManager(appContext: Context): ConnectivityManager {
            return appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        fun getGson(): Gson = GsonHelper.getGson()

        /**
         * The bootstrapper is chosen anew on each call, from the value isBtPersistentScanEnabled
         * has at that moment.
         */
        fun getBtScanBootstrapper(
            internalConfigExtensions: InternalConfigExtensions,
            btScan8Bootstrapper: Provider<BtScanBootstrapper>,
            legacyBtScanBootstrapper: Provider<LegacyBtScanBootstrapperFactory>
        ): BtScanBootstrapper {
            // For example, with persistent scan enabled the btScan8Bootstrapper provider supplies
            // the result; with it disabled, btScan8Bootstrapper.get() is never invoked.
            return if (internalConfigExtensions.isBtPersistentScanEnabled()) {
                btScan8Bootstrapper.get()
            } else {
                // On the legacy path the provider yields a factory, and the result is whatever
                // create() returns on that factory.
                legacyBtScanBootstrapper.get().create()
            }
        }

        fun provideCmsProvider(context: Context) = CmsProvider(context)

        fun providePackageManager(context: Context): PackageManager = context.packageManager

        /**
         * The two providers share the type ForegroundServiceLauncher and differ only by parameter
         * position. Both checks must pass: a device at API 33 running an app whose
         * targetSdkVersion is 30 fails the second check and gets alwaysLaunchingLauncher.
         */
        fun getForegroundServiceLauncher(
            context: Context,
            android12Launcher: Provider<ForegroundServiceLauncher>,
            alwaysLaunchingLauncher: Provider<ForegroundServiceLauncher>
        ): ForegroundServiceLauncher = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S // Android 12+ device
            && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S // Targeting API 31+
        ) {
            android12Launcher.get()
        } else {
            alwaysLaunchingLauncher.get()
        }

        /**
         * Both providers yield PhoneOnlyWiFiSuppressor, so callers receive one type whatever the
         * value of isPhoneOnlySuppressOnWiFiEnabled and do not check the flag themselves.
         */
        fun getPhoneOnlyWiFiSuppressor(
            internalConfigExtensions: InternalConfigExtensions,
            wiFiScanSuppressor: Provider<PhoneOnlyWiFiSuppressor>,
            noOpWiFiScanSuppressor: Provider<PhoneOnlyWiFiSuppressor>
        ): PhoneOnlyWiFiSuppressor {
            return if (internalConfigExtensions.isPhoneOnlySuppressOnWiFiEnabled()) {
                wiFiScanSuppressor.get()
            } else {
                // When the flag is off, only the provider named noOpWiFiScanSuppressor is asked
                // for an instance.
                noOpWiFiScanSuppressor.get()
            }
        }
    }
}

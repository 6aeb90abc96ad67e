/*
 * Declares the SDK's object graph as one interface. A caller obtains a component through the
 * nested Factory by passing the Android Context and the ServiceConfiguration, then takes
 * ready-wired collaborators from it through parameterless getters. Those collaborators cover
 * authentication state, Bluetooth and tag scanning, crash detection, Wi-Fi monitoring, profiles,
 * the sensor engine, tuple writing, background services and HTTP. Nothing in the interface says
 * whether repeated calls return one shared object or new ones, so callers should assume neither.
 */
package com.talvario.sdk.internal.di;

import app.network.Flushable;

import android.content.Context;

import com.talvario.sdk.BtScan8ConnectionUtility;
import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.ConfigTupleFactory;
import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.btpersistentscan.BtPersistentScanState;
import com.talvario.sdk.hardbrake.HardBrakeDetector;
import com.talvario.sdk.internal.auth.SessionActivatorHelper;
import com.talvario.sdk.internal.config.ConfigurationChangeListener;
import com.talvario.sdk.internal.crash.CrashModuleInitialization;
import com.talvario.sdk.internal.crash.settings.CrashDetectionStatus;
import com.talvario.sdk.internal.crash.settings.CrashSettingsManager;
import com.talvario.sdk.internal.datareset.LogoutDataReset;
import com.talvario.sdk.internal.distraction.DoNotDisturbMonitor;
import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.engine.ServerTimeUpdater;
import com.talvario.sdk.internal.impact.CrashModuleNotifier;
import com.talvario.sdk.internal.impact.CrashModuleTriggers;
import com.talvario.sdk.internal.impact.ImpactUploadRetryDelayProvider;
import com.talvario.sdk.internal.impact.SensorFlowInfoProvider;
import com.talvario.sdk.internal.onecmt.SensorEngineEnabler;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher;
import com.talvario.sdk.internal.onecmt.SensorEngineUploadConfigProxy;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyVehicleWiFiDb;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor;
import com.talvario.sdk.internal.phoneonly.WiFiConnectionMonitor;
import com.talvario.sdk.internal.phoneonly.WiFiLossBroadcaster;
import com.talvario.sdk.internal.profile.ProfileManager;
import com.talvario.sdk.internal.profile.ProfileSetter;
import com.talvario.sdk.internal.service.ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.ServiceIntentFactory;
import com.talvario.sdk.internal.service.ServiceStarter;
import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.internal.tag.TagMuleManager;
import com.talvario.sdk.internal.tag.TagScanLogger;
import com.talvario.sdk.internal.tag.TagWhitelistLogOnAuthUtility;
import com.talvario.sdk.internal.tag.TagWhitelistManager;
import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapper;
import com.talvario.sdk.internal.tuplewriter.SwitchingTupleSink;
import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.internal.user.OneCmtAuthStateChangeNotifier;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.internal.util.ApplicationInfoProvider;
import com.talvario.sdk.internal.util.DeviceIdProvider;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.ServiceConfiguration;

import okhttp3.OkHttpClient;

/**
 * Implementations supply every getter. The interface holds no state of its own and declares no way
 * to release or rebuild the graph once it exists.
 */
public interface SdkComponent {

    /**
     * The Context and the ServiceConfiguration passed to create are the only inputs this interface
     * lets a caller hand to the graph. A component must come from here before any getter below can
     * be called, because they are all instance methods.
     */
    public interface Factory {
        SdkComponent create(Context context, ServiceConfiguration serviceConfiguration);
    }

    ApplicationInfoProvider getApplicationInfoProvider();

    OneCmtAuthStateChangeNotifier getAuthStateChangeNotifier();

    BtPersistentScanState getBtPersistentScanState();

    BtScan8ConnectionUtility getBtScan8ConnectionUtility();

    BtScanBootstrapper getBtScanBootstrapper();

    ConfigTupleFactory getConfigTupleFactory();

    ConfigurationChangeListener getConfigurationChangeListener();

    CrashDetectionStatus getCrashDetectionStatus();

    CrashModuleInitialization getCrashModuleInitialization();

    CrashModuleNotifier getCrashModuleNotifier();

    CrashModuleTriggers getCrashModuleTriggers();

    CrashSettingsManager getCrashSettingsManager();

    DeviceIdProvider getDeviceIdProvider();

    DoNotDisturbMonitor getDoNotDisturbMonitor();

    /**
     * Typed as FilterEngineInterface, so callers depend only on that interface and not on a
     * concrete engine class.
     */
    FilterEngineInterface getFilterEngine();

    HardBrakeDetector getHardBrakeDetector();

    ImpactUploadRetryDelayProvider getImpactUploadRetryDelayProvider();

    InternalConfigExtensions getInternalConfigExtensions();

    LogoutDataReset getLogoutDataReset();

    /**
     * Returns an OkHttpClient from the graph, for code that needs to make HTTP calls without
     * building its own client.
     */
    OkHttpClient getOkHttpClient();

    PhoneOnlyVehicleWiFiDb getPhoneOnlyVehicleWiFiDb();

    PhoneOnlyWiFiSuppressor getPhoneOnlyWiFiSuppressor();

    ProfileManager getProfileManager();

    ProfileSetter getProfileSetter();

    SecretsProvider getSecretsProvider();

    SensorEngineEnabler getSensorEngineEnabler();

    SensorEngineSdkConfigRefresher getSensorEngineSdkConfigRefresher();

    SensorEngineUploadConfigProxy getSensorEngineUploadConfigProxy();

    SensorFlowInfoProvider getSensorFlowInfoProvider();

    /**
     * Typed only as Flushable, so callers of getSensorFlowManager see just that interface and
     * nothing of the concrete manager behind it.
     */
    Flushable getSensorFlowManager();

    ServerTimeUpdater getServerTimeUpdater();

    /**
     * Returns a ServiceConfiguration, the same type that Factory.create takes as its second
     * argument.
     */
    ServiceConfiguration getServiceConfiguration();

    ServiceIntentFactory getServiceIntentFactory();

    /**
     * The getter is named getServiceLauncher but returns ForegroundServiceLauncher, the type that
     * the module's getForegroundServiceLauncher builds from a Context and two providers.
     */
    ForegroundServiceLauncher getServiceLauncher();

    ServiceStarter getServiceStarter();

    SessionActivatorHelper getSessionActivatorHelper();

    SwitchingTupleSink getSwitchingTupleSink();

    TagConnectionFlow getTagConnectionFlow();

    TagMuleManager getTagMuleManager();

    TagScanLogger getTagScanLogger();

    TagWhitelistLogOnAuthUtility getTagWhitelistLogOnAuthUtility();

    TagWhitelistManager getTagWhitelistManager();

    SensorEngineTickFileUploadManagerWrapper getTickFileUploader();

    TupleWriter getTupleWriter();

    /**
     * Typed as UserManagerInterface. The ProvideUserManagerFactory in this package returns
     * com.talvario.sdk.UserManager, a separately declared type.
     */
    UserManagerInterface getUserManager();

    WiFiConnectionFlow getWiFiConnectionFlow();

    WiFiConnectionMonitor getWiFiConnectionMonitor();

    WiFiLossBroadcaster getWiFiLossBroadcaster();
}

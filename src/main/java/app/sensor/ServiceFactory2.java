package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import java.util.HashMap;

import kotlin.Pair;

/* Provides one of several services; the variant selects which one. */
public final class ServiceFactory2 implements dagger.internal.Factory {
    /**
     * Selects the service returned by get(); 0 to 28 are explicit and any other value returns the
     * recording state manager.
     */
    public final int variant;
    public final javax.inject.Provider provider;

    public ServiceFactory2(javax.inject.Provider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    public ServiceFactory2() {
        // Variant 17 returns the SDK handler provider unchanged.
        variant = 17;
        provider = Checks.sdkHandlerProvider;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        javax.inject.Provider provider = this.provider;
        switch (variant) {
            case 0:
                {
                    androidx.work.WorkManager work = (androidx.work.WorkManager) provider.get();
                    return new WorkScheduler(work);
                }
            case 1:
                {
                    LocationClientProvider clientProvider = (LocationClientProvider) provider.get();
                    // Several variants only null-check and return the resolved object, exposing an
                    // implementation under the interface callers ask for.
                    Intrinsics.checkNotNullParameter(clientProvider, "defaultFusedLocationClientProvider");
                    return clientProvider;
                }
            case 2:
                {
                    AndroidPhoneWrapper phoneWrapper = (AndroidPhoneWrapper) provider.get();
                    Intrinsics.checkNotNullParameter(phoneWrapper, "androidPhoneWrapper");
                    return phoneWrapper;
                }
            case 3:
                {
                    DefaultWifiTupleUtil wifiTupleUtil = (DefaultWifiTupleUtil) provider.get();
                    Intrinsics.checkNotNullParameter(wifiTupleUtil, "defaultWifiTupleUtil");
                    return wifiTupleUtil;
                }
            case 4:
                {
                    // The provider is wrapped lazily, so it is not resolved until the holder first
                    // asks for it.
                    deferred.Deferred lazy = binding.Bindings.lazy(provider);
                    return new LazyServiceHolder(lazy);
                }
            case 5:
                {
                    JobRunner jobRunner = (JobRunner) provider.get();
                    return new JobMonitor(jobRunner);
                }
            case 6:
                {
                    EventReporter reporter = (EventReporter) provider.get();
                    return new EventForwarder(reporter);
                }
            case 7:
                {
                    SensorEngineComponents sources = (SensorEngineComponents) provider.get();
                    Intrinsics.checkNotNullParameter(sources, "sensorDataSources");
                    SensorSettingsSource source = sources.getActivityUpdates();
                    // The motion source is checked before it is returned, so an absent source
                    // fails here instead of at a later use.
                    dagger.internal.Preconditions.checkNotNullFromProvides(source);
                    return source;
                }
            case 8:
                {
                    TripDetectorImpl impl = (TripDetectorImpl) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 9:
                // The provider is passed unresolved; the cache decides when to call it.
                return new ProviderBackedCache(provider);
            case 10:
                {
                    GeofenceManagerImpl impl = (GeofenceManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 11:
                {
                    GpsStateProviderImpl gpsStateProvider = (GpsStateProviderImpl) provider.get();
                    Intrinsics.checkNotNullParameter(gpsStateProvider, "gpsStateProviderImpl");
                    return gpsStateProvider;
                }
            case 12:
                {
                    UploadManagerImpl impl = (UploadManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 13:
                {
                    com.google.gson.Gson gson = (com.google.gson.Gson) provider.get();
                    return new JsonConverter(gson);
                }
            case 14:
                {
                    WifiManager manager = (WifiManager) provider.get();
                    return new WifiStateReader(manager);
                }
            case 15:
                {
                    SensorEngineComponents sources = (SensorEngineComponents) provider.get();
                    Intrinsics.checkNotNullParameter(sources, "sensorDataSources");
                    GeofenceMonitor source = sources.getGeofenceMonitor();
                    dagger.internal.Preconditions.checkNotNullFromProvides(source);
                    return source;
                }
            case 16:
                {
                    DeviceIdentity identity = (DeviceIdentity) provider.get();
                    return new DeviceIdentityReader(identity);
                }
            case 17:
                {
                    SdkHandlerProvider handlerProvider = (SdkHandlerProvider) provider.get();
                    Intrinsics.checkNotNullParameter(handlerProvider, "sdkHandlerProvider");
                    return handlerProvider;
                }
            case 18:
                {
                    TriggerSensorWrapper sensorWrapper = (TriggerSensorWrapper) provider.get();
                    Intrinsics.checkNotNullParameter(sensorWrapper, "triggerSensorWrapper");
                    return sensorWrapper;
                }
            case 19:
                {
                    Context context = (Context) provider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The lookup can return null, for example if the service is unavailable.
                    ActivityManager systemService = (ActivityManager) context.getSystemService("activity");
                    // A missing service is reported with a "service"="activity" tag before the
                    // same exception is thrown, so the failure is logged and then fails injection.
                    if (systemService == null) {
                        IllegalStateException exception = new IllegalStateException("Attempted to pull system service activity and received null");
                        HashMap map = kotlin.collections.MapsKt.hashMapOf(new Pair<>("service", "activity"));
                        ErrorReporter.instance.report(modules.SystemServiceModule.class.getSimpleName(), "Could not get system service", map, exception);
                        throw exception;
                    }
                    return systemService;
                }
            case 20:
                {
                    TimeProvider timeProvider = (TimeProvider) provider.get();
                    return new VersionChecker(timeProvider);
                }
            case 21:
                {
                    HeadphoneJackAudioPost23 headphoneJackAudio = (HeadphoneJackAudioPost23) provider.get();
                    Intrinsics.checkNotNullParameter(headphoneJackAudio, "headphoneJackAudioPost23");
                    return headphoneJackAudio;
                }
            case 22:
                {
                    RecordingManagerImpl recordingManager = (RecordingManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(recordingManager, "recordingManagerImpl");
                    return recordingManager;
                }
            case 23:
                {
                    Context context = (Context) provider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    return com.google.android.gms.location.ActivityRecognition.getClient(context);
                }
            case 24:
                {
                    retrofit2.Retrofit retrofit = (retrofit2.Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(SdkApi.class);
                    // Retrofit builds the API proxy from the SdkApi interface; a null result fails
                    // here with "create(...)".
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (SdkApi) api;
                }
            case 25:
                {
                    PackageManager manager = (PackageManager) provider.get();
                    return new PackageInfoReader(manager);
                }
            case 26:
                {
                    TimeProvider timeProvider = (TimeProvider) provider.get();
                    return new ExpiryChecker(timeProvider);
                }
            case 27:
                {
                    ConfigProvider configProvider = (ConfigProvider) provider.get();
                    Intrinsics.checkNotNullParameter(configProvider, "provider");
                    return configProvider;
                }
            case 28:
                {
                    HeartbeatManagerImpl heartbeatManager = (HeartbeatManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(heartbeatManager, "heartbeatManagerImpl");
                    return heartbeatManager;
                }
            default:
                {
                    RecordingStateManagerImpl recordingStateManager = (RecordingStateManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(recordingStateManager, "recordingStateManagerImpl");
                    return recordingStateManager;
                }
        }
    }
}

/*
 * Builds single-dependency bindings for dependency injection. The variant, fixed at construction,
 * chooses which of 30 cases get() runs on the one provider. Many cases return the provided object
 * unchanged after a null check. Others wrap it in a new object, pull a member out of
 * SensorEngineComponents, or look up a platform or library service. Variants outside 0 to 28 all
 * reach the default case. The no-argument constructor fixes variant 17 with a provider that
 * constructs a DefaultHandlerProvider.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import java.util.HashMap;

import kotlin.Pair;

/* Provides one of several services; the variant selects which one. */
public final class SingleProviderServiceFactory implements dagger.internal.Factory {
    public final int variant;
    public final javax.inject.Provider provider;

    /**
     * Variant comes last. The provider's result must match the type the chosen case casts to, or
     * get() throws ClassCastException.
     */
    public SingleProviderServiceFactory(javax.inject.Provider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    public SingleProviderServiceFactory() {
        variant = 17;
        // DefaultHandlerProvider::new builds a new instance on each resolution, so every get() on
        // a factory made this way returns a different DefaultHandlerProvider.
        provider = DefaultHandlerProvider::new;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        javax.inject.Provider provider = this.provider;
        switch (variant) {
            case 0:
                {
                    androidx.work.WorkManager work = (androidx.work.WorkManager) provider.get();
                    return new DailyHeartbeatScheduler(work);
                }
            case 1:
                {
                    LocationClientProvider clientProvider = (LocationClientProvider) provider.get();
                    // checkNotNullParameter fails with the given label when the provider yields
                    // null. The same pattern recurs in each case that returns its input unchanged.
                    Intrinsics.checkNotNullParameter(clientProvider, "defaultFusedLocationClientProvider");
                    return clientProvider;
                }
            case 2:
                {
                    TelephonySignalSource phoneWrapper = (TelephonySignalSource) provider.get();
                    Intrinsics.checkNotNullParameter(phoneWrapper, "androidPhoneWrapper");
                    return phoneWrapper;
                }
            case 3:
                {
                    WifiStateSource wifiTupleUtil = (WifiStateSource) provider.get();
                    Intrinsics.checkNotNullParameter(wifiTupleUtil, "defaultWifiTupleUtil");
                    return wifiTupleUtil;
                }
            case 4:
                {
                    // DoubleCheck.provider caches the first resolved value and returns it on later
                    // calls. The wrapper is made per get(), so each ProviderHolder has its own
                    // cache, and the underlying provider is not resolved here.
                    javax.inject.Provider lazy = dagger.internal.DoubleCheck.provider(provider);
                    return new ProviderHolder(lazy);
                }
            case 5:
                {
                    LocationRecordMapper recordedLocationConverter = (LocationRecordMapper) provider.get();
                    return new RecordedGeofencingEventConverter(recordedLocationConverter);
                }
            case 6:
                {
                    TimedState filterEngineTimeProvider = (TimedState) provider.get();
                    return new GsonFactory(filterEngineTimeProvider);
                }
            case 7:
                {
                    SensorEngineComponents sources = (SensorEngineComponents) provider.get();
                    Intrinsics.checkNotNullParameter(sources, "sensorDataSources");
                    // Pulls one member out of the resolved SensorEngineComponents.
                    // checkNotNullFromProvides throws if that member is null, so a missing
                    // activity source fails at injection time.
                    SensorSettingsSource source = sources.getActivityUpdates();
                    dagger.internal.Preconditions.checkNotNullFromProvides(source);
                    return source;
                }
            case 8:
                {
                    PowerStateMonitor impl = (PowerStateMonitor) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 9:
                // The provider is passed on unresolved, so DatabaseFileFilter controls when, and
                // whether, it is resolved.
                return new DatabaseFileFilter(provider);
            case 10:
                {
                    DetectorFactorySelector impl = (DetectorFactorySelector) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 11:
                {
                    LocationAuthorizationProvider gpsStateProvider = (LocationAuthorizationProvider) provider.get();
                    Intrinsics.checkNotNullParameter(gpsStateProvider, "gpsStateProviderImpl");
                    return gpsStateProvider;
                }
            case 12:
                {
                    SensorFlowProvider impl = (SensorFlowProvider) provider.get();
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 13:
                {
                    com.google.gson.Gson gson = (com.google.gson.Gson) provider.get();
                    return new GsonHolder(gson);
                }
            case 14:
                {
                    WifiManager manager = (WifiManager) provider.get();
                    return new WifiConnectionChecker(manager);
                }
            case 15:
                {
                    SensorEngineComponents sources = (SensorEngineComponents) provider.get();
                    Intrinsics.checkNotNullParameter(sources, "sensorDataSources");
                    // Same pattern as case 7, taking the geofence monitor instead.
                    GeofenceMonitor source = sources.getGeofenceMonitor();
                    dagger.internal.Preconditions.checkNotNullFromProvides(source);
                    return source;
                }
            case 16:
                {
                    FilterEngineApi filterEngineInterface = (FilterEngineApi) provider.get();
                    return new ClockAdapter(filterEngineInterface);
                }
            case 17:
                {
                    DefaultHandlerProvider handlerProvider = (DefaultHandlerProvider) provider.get();
                    Intrinsics.checkNotNullParameter(handlerProvider, "sdkHandlerProvider");
                    return handlerProvider;
                }
            case 18:
                {
                    SensorEventSource sensorWrapper = (SensorEventSource) provider.get();
                    Intrinsics.checkNotNullParameter(sensorWrapper, "triggerSensorWrapper");
                    return sensorWrapper;
                }
            case 19:
                {
                    Context context = (Context) provider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // getSystemService can return null. That case is logged with a single
                    // service=activity entry, and the same exception is then thrown, so callers
                    // get an IllegalStateException rather than a null ActivityManager.
                    ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (systemService == null) {
                        IllegalStateException exception = new IllegalStateException("Attempted to pull system service activity and received null");
                        HashMap map = kotlin.collections.MapsKt.hashMapOf(new Pair<>("service", "activity"));
                        SdkLogger.instance.logError(app.util.LongHashing.class.getSimpleName(), "Could not get system service", map, exception);
                        throw exception;
                    }
                    return systemService;
                }
            case 20:
                {
                    BuildInfo buildMaster = (BuildInfo) provider.get();
                    return new LocationRecordMapper(buildMaster);
                }
            case 21:
                {
                    AudioRouteChecker headphoneJackAudio = (AudioRouteChecker) provider.get();
                    Intrinsics.checkNotNullParameter(headphoneJackAudio, "headphoneJackAudioPost23");
                    return headphoneJackAudio;
                }
            case 22:
                {
                    RecordingModeController recordingManager = (RecordingModeController) provider.get();
                    Intrinsics.checkNotNullParameter(recordingManager, "recordingManagerImpl");
                    return recordingManager;
                }
            case 23:
                {
                    Context context = (Context) provider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Builds an activity recognition client from the resolved context on each
                    // call.
                    return com.google.android.gms.location.ActivityRecognition.getClient(context);
                }
            case 24:
                {
                    retrofit2.Retrofit retrofit = (retrofit2.Retrofit) provider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(SensorUploadApi.class);
                    // Retrofit builds the API proxy from the SensorUploadApi interface; a null result fails
                    // here with "create(...)".
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (SensorUploadApi) api;
                }
            case 25:
                {
                    PackageManager manager = (PackageManager) provider.get();
                    return new PlayServicesVersionProvider(manager);
                }
            case 26:
                {
                    BuildInfo buildMaster = (BuildInfo) provider.get();
                    return new PermissionList(buildMaster);
                }
            case 27:
                {
                    AppSdkVersions sdkVersions = (AppSdkVersions) provider.get();
                    Intrinsics.checkNotNullParameter(sdkVersions, "provider");
                    return sdkVersions;
                }
            case 28:
                {
                    HeartbeatRecorder heartbeatManager = (HeartbeatRecorder) provider.get();
                    Intrinsics.checkNotNullParameter(heartbeatManager, "heartbeatManagerImpl");
                    return heartbeatManager;
                }
            default:
                {
                    // Variant 29 and every other value not matched above, negatives included,
                    // arrive here.
                    RecordingStateManagerImpl recordingStateManager = (RecordingStateManagerImpl) provider.get();
                    Intrinsics.checkNotNullParameter(recordingStateManager, "recordingStateManagerImpl");
                    return recordingStateManager;
                }
        }
    }
}

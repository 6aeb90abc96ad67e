/*
 * Creates one of many service objects from two injected providers, selected by an integer kind
 * fixed at construction. get switches on kind, resolves the primary and then the fallback
 * provider, casts each to the type that case needs, and constructs a new object, so every call
 * yields a fresh instance and nothing is cached. Two convenience constructors preset the kind and
 * fallback: one for the process-exit choice (kind 0) and one for sensor events (kind 24). A kind
 * paired with providers of the wrong types fails only when get runs, with ClassCastException.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.PowerManager;


public final class TwoProviderServiceFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get and never changes after construction; callers must pair it with
     * providers whose values match that branch's casts.
     */
    public final int kind;
    public final javax.inject.Provider primaryProvider;
    public final javax.inject.Provider fallbackProvider;

    public TwoProviderServiceFactory(javax.inject.Provider primaryProvider, javax.inject.Provider fallbackProvider, int kind) {
        this.kind = kind;
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
    }

    /**
     * Kind 0 pairs the given primary with the shared unavailable-exit-detail factory, which case 0
     * returns on devices below Android 11.
     */
    public TwoProviderServiceFactory(ThreeProviderServiceFactory primaryProvider) {
        this.kind = 0;
        NoArgComponentFactory unavailableProvider = Util.unavailableExitDetailFactory;
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = unavailableProvider;
    }

    /**
     * Kind 24 pairs the given provider with a constructor reference as fallback, so each
     * resolution of the fallback builds a new FakeSensorEventFactory.
     */
    public TwoProviderServiceFactory(javax.inject.Provider token) {
        this.kind = 24;
        javax.inject.Provider defaultProvider = FakeSensorEventFactory::new;
        this.primaryProvider = token;
        fallbackProvider = defaultProvider;
    }

    @Override
    public Object get() {
        // Cases 9 and 21 pass the primary provider itself, not its value, so it is resolved later.
        // Any kind not listed, including 29 or negative values, falls to the RecordingStateManagerImpl
        // default.
        switch (this.kind) {
            case 0: {
                javax.inject.Provider processExitDetailProviderImpl = this.primaryProvider;
                javax.inject.Provider processExitDetailProviderUnavailableImpl = this.fallbackProvider;
                Intrinsics.checkNotNullParameter(processExitDetailProviderImpl, "processExitDetailProviderImpl");
                Intrinsics.checkNotNullParameter(processExitDetailProviderUnavailableImpl, "processExitDetailProviderUnavailableImpl");
                // Only one of the two providers is resolved, chosen by SDK_INT: at Android 11 (API
                // 30) or later the primary, below it the fallback.
                Object provider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? processExitDetailProviderImpl.get() : processExitDetailProviderUnavailableImpl.get();
                // A null from the chosen provider throws here instead of being returned as a
                // ProviderFactory.
                Intrinsics.checkNotNull(provider);
                return (ProviderFactory) provider;
            }
            case 1: {
                // Primary supplies the SensorChecker and fallback the LocationProvider; they fill
                // the RequestingStateFactory arguments in that order.
                SensorChecker locationSettingsChecker = (SensorChecker) this.primaryProvider.get();
                LocationProvider geofenceLocationHolder = (LocationProvider) this.fallbackProvider.get();
                return new RequestingStateFactory(locationSettingsChecker, geofenceLocationHolder);
            }
            case 2: {
                // The permission predicate comes from the fallback slot and is passed second to
                // BluetoothConnectGate.
                BluetoothConnectionChecker bluetoothConnectionChecker = (BluetoothConnectionChecker) this.primaryProvider.get();
                StringPredicate stringPredicate = (StringPredicate) this.fallbackProvider.get();
                return new BluetoothConnectGate(bluetoothConnectionChecker, stringPredicate);
            }
            case 3: {
                // Primary gives the ContentResolver and fallback the Gson instance passed to
                // PlaybackSourceFactory.
                ContentResolver contentResolver = (ContentResolver) this.primaryProvider.get();
                com.google.gson.Gson gson = (com.google.gson.Gson) this.fallbackProvider.get();
                return new PlaybackSourceFactory(contentResolver, gson);
            }
            case 4: {
                // Both values are resolved now, so UserActivityFlowSource gets fixed instances
                // rather than providers.
                SensorSettingsSource delegate = (SensorSettingsSource) this.primaryProvider.get();
                UserActivityConverter converter = (UserActivityConverter) this.fallbackProvider.get();
                return new UserActivityFlowSource(delegate, converter);
            }
            case 5: {
                RecordingManager recordingManager = (RecordingManager) this.primaryProvider.get();
                // The fallback must yield the platform PowerManager.
                PowerManager powerManager = (PowerManager) this.fallbackProvider.get();
                return new WakeLockController(recordingManager, powerManager);
            }
            case 6: {
                StringPredicate permissionChecker = (StringPredicate) this.primaryProvider.get();
                BuildInfo buildMaster = (BuildInfo) this.fallbackProvider.get();
                // The null checks run after both providers are resolved, so a null from either
                // fails here rather than inside LocationPermissionChecker.
                Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
                Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
                return new LocationPermissionChecker(permissionChecker, buildMaster, Util.backoffPolicy(TimeConstants.FIFTEEN_SECONDS_MILLIS, 0L, 12, 1.0));
            }
            case 7: {
                // The coroutine scope comes from the primary slot here, the reverse of cases 11,
                // 17, 19 and 26, where it is the fallback.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.primaryProvider.get();
                PlaybackController playbackController = (PlaybackController) this.fallbackProvider.get();
                return new CollectorStateReducer(scope, playbackController);
            }
            case 8: {
                // Primary yields the PackageManager and fallback the AppApi for AutoRevokeChecker.
                PackageManager packageManager = (PackageManager) this.primaryProvider.get();
                AppApi appInfo = (AppApi) this.fallbackProvider.get();
                return new AutoRevokeChecker(packageManager, appInfo);
            }
            case 9: {
                ScopeProvider scopeProvider = (ScopeProvider) this.fallbackProvider.get();
                return new ModelSaver(this.primaryProvider, scopeProvider);
            }
            case 10: {
                RecordingManager recordingManager = (RecordingManager) this.primaryProvider.get();
                // The fallback must yield a Logger; it is resolved after the recording manager.
                Logger debugInfoPublisher = (Logger) this.fallbackProvider.get();
                return new RecordingCollector(recordingManager, debugInfoPublisher);
            }
            case 11: {
                // WorkManager comes from the primary slot and the scope from the fallback, the
                // same pairing as case 17.
                androidx.work.WorkManager workManager = (androidx.work.WorkManager) this.primaryProvider.get();
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.fallbackProvider.get();
                return new UploadScheduler(workManager, scope);
            }
            case 12: {
                // Primary gives the refresh token source and fallback the upload service.
                app.network.TokenSource refreshTokenSource = (app.network.TokenSource) this.primaryProvider.get();
                UploadService uploadService = (UploadService) this.fallbackProvider.get();
                return new ContinuationSource(refreshTokenSource, uploadService);
            }
            case 13: {
                app.network.StatusSource permissionsManager = (app.network.StatusSource) this.primaryProvider.get();
                StringPredicate stringPredicate = (StringPredicate) this.fallbackProvider.get();
                // As in case 6, both values are resolved before the null checks; the second check
                // reports the predicate under the name permissionChecker.
                Intrinsics.checkNotNullParameter(permissionsManager, "permissionsManager");
                Intrinsics.checkNotNullParameter(stringPredicate, "permissionChecker");
                return new WifiNameFilter(permissionsManager, stringPredicate, Util.backoffPolicy(TimeConstants.FIFTEEN_MINUTES_MILLIS, TimeConstants.FIVE_SECONDS_MILLIS, 8, 2.0));
            }
            case 14: {
                // Primary yields the Wi-Fi state source and fallback the recording manager.
                WifiStateSource wifiStateSource = (WifiStateSource) this.primaryProvider.get();
                RecordingManager recordingManager = (RecordingManager) this.fallbackProvider.get();
                return new WifiScanCollector(wifiStateSource, recordingManager);
            }
            case 15: {
                // Both slots must yield a RecordingSessionFactory; the primary becomes
                // ChunkEncoder's first argument and the fallback its second.
                RecordingSessionFactory eventDataPackerFactory = (RecordingSessionFactory) this.primaryProvider.get();
                RecordingSessionFactory defaultPackerFactory = (RecordingSessionFactory) this.fallbackProvider.get();
                return new ChunkEncoder(eventDataPackerFactory, defaultPackerFactory);
            }
            case 16: {
                // Primary yields the network type detector and fallback the permission predicate.
                NetworkTypeDetector networkTypeDetector = (NetworkTypeDetector) this.primaryProvider.get();
                StringPredicate stringPredicate = (StringPredicate) this.fallbackProvider.get();
                return new PhoneStateReader(networkTypeDetector, stringPredicate);
            }
            case 17: {
                androidx.work.WorkManager workManager = (androidx.work.WorkManager) this.primaryProvider.get();
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.fallbackProvider.get();
                return new MutexHolder(workManager, scope);
            }
            case 18: {
                // Both slots yield Gson; the fallback one is passed as the second argument, named
                // gsonNoNulls here.
                com.google.gson.Gson gson = (com.google.gson.Gson) this.primaryProvider.get();
                com.google.gson.Gson gsonNoNulls = (com.google.gson.Gson) this.fallbackProvider.get();
                return new TupleJsonSerializer(gson, gsonNoNulls);
            }
            case 19: {
                // Primary yields the broadcast flow source and fallback the coroutine scope.
                BroadcastActionFlowSource broadcastFlowSource = (BroadcastActionFlowSource) this.primaryProvider.get();
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.fallbackProvider.get();
                return new DrivingStateStream(broadcastFlowSource, scope);
            }
            case 20: {
                // Primary yields the activity state source and fallback the WorkManager.
                ActivityStateSource mlActivityStateFlow = (ActivityStateSource) this.primaryProvider.get();
                androidx.work.WorkManager workManager = (androidx.work.WorkManager) this.fallbackProvider.get();
                return new ModelDownloadCanceller(mlActivityStateFlow, workManager);
            }
            case 21: {
                ScopeProvider scopeProvider = (ScopeProvider) this.fallbackProvider.get();
                return new SensorDataStore(this.primaryProvider, scopeProvider);
            }
            case 22: {
                ActivityUpdateSource activityResultManager = (ActivityUpdateSource) this.primaryProvider.get();
                // The fallback yields the TimedState, as in cases 23 and 27.
                TimedState filterEngineTimeProvider = (TimedState) this.fallbackProvider.get();
                return new ScreenStateSource(activityResultManager, filterEngineTimeProvider);
            }
            case 23: {
                SensorQueries timeProvider = (SensorQueries) this.primaryProvider.get();
                TimedState filterEngineTimeProvider = (TimedState) this.fallbackProvider.get();
                return new TimestampValidator(timeProvider, filterEngineTimeProvider);
            }
            case 24: {
                // Primary must yield the platform SensorManager.
                SensorManager nativeManager = (SensorManager) this.primaryProvider.get();
                FakeSensorEventProvider sensorEventProvider = (FakeSensorEventProvider) this.fallbackProvider.get();
                return new SensorManagerEventFactory(nativeManager, sensorEventProvider);
            }
            case 25: {
                // Primary yields the Context and fallback the service start retry helper.
                Context context = (Context) this.primaryProvider.get();
                ServiceStartRetry recorderLifecycle = (ServiceStartRetry) this.fallbackProvider.get();
                return new ServiceStartController(context, recorderLifecycle);
            }
            case 26: {
                // SensorQueries comes from the primary slot, as in case 23, with the scope as
                // fallback.
                SensorQueries timeProvider = (SensorQueries) this.primaryProvider.get();
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.fallbackProvider.get();
                return new ScopedWorker(timeProvider, scope);
            }
            case 27: {
                // Builds an AudioStateCollector with the audio wrapper as primary and the time
                // provider as fallback.
                LongFlowSource audioStateWrapper = (LongFlowSource) this.primaryProvider.get();
                TimedState filterEngineTimeProvider = (TimedState) this.fallbackProvider.get();
                return new AudioStateCollector(audioStateWrapper, filterEngineTimeProvider);
            }
            case 28:
                // Arguments are resolved inline, primary first, since Java evaluates constructor
                // arguments left to right.
                return new SampleRateCollector((SensorSettingsSource) this.primaryProvider.get(), (UserActivityConverter) this.fallbackProvider.get());
            default: {
                // Primary yields the recording manager and fallback the sensor engine mode.
                RecordingManager recordingManager = (RecordingManager) this.primaryProvider.get();
                app.network.SensorEngineMode sensorEngineMode = (app.network.SensorEngineMode) this.fallbackProvider.get();
                return new RecordingStateManagerImpl(recordingManager, sensorEngineMode);
            }
        }
    }
}

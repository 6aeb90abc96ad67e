/*
 * Dagger factory that holds three dependency providers and a module id; its get switches on the id
 * to construct one of twenty-four objects, or, for ids 2, 3 and 11, to return the value of one
 * provider chosen at call time. One constructor takes all three providers from its caller, and the
 * other fills the second slot itself with a new SwitchingProvider(21). Each case resolves the
 * slots it needs and casts them, so the slot order chosen when wiring the factory must match the
 * case.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.network.DataExporter;
import app.network.OneCmtMode;
import app.network.SensorEngineMode;
import app.network.TokenSource;
import app.network.UriExporter;

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import kotlin.NoWhenBranchMatchedException;

public final class SensorEngineModuleProvider implements dagger.internal.Factory {
    /**
     * Selects the branch in get: 0 to 25 each have a case, and any other value, negative included,
     * takes the default branch.
     */
    public final int moduleId;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;

    /**
     * Whatever the id, the second slot becomes a newly made SwitchingProvider(21) while first and
     * third are kept as given; cases 1, 4, 6, 15 and 23 resolve that slot as a SensorEventMapper.
     */
    public SensorEngineModuleProvider(javax.inject.Provider first, javax.inject.Provider third, int moduleId) {
        this.moduleId = moduleId;
        javax.inject.Provider eventMapperProvider = new SwitchingProvider(21);
        if (moduleId != 4) {
            if (moduleId != 6) {
                if (moduleId != 15) {
                    if (moduleId != 23) {
                        this.first = first;
                        this.second = eventMapperProvider;
                        this.third = third;
                        return;
                    }
                    this.first = first;
                    this.second = eventMapperProvider;
                    this.third = third;
                    return;
                }
                this.first = first;
                this.second = eventMapperProvider;
                this.third = third;
                return;
            }
            this.first = first;
            this.second = eventMapperProvider;
            this.third = third;
            return;
        }
        this.first = first;
        this.second = eventMapperProvider;
        this.third = third;
    }

    /**
     * Keeps all three providers and the id as given; every provider must sit in the slot its case
     * reads.
     */
    public SensorEngineModuleProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int moduleId) {
        this.moduleId = moduleId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each get resolves its providers again and builds its result
        // again, and a slot holding the wrong type throws ClassCastException at the cast.
        switch (this.moduleId) {
            case 0:
                TokenSource tokenSource = (TokenSource) this.first.get();
                TickTask tickTask = (TickTask) this.second.get();
                SharedPreferences prefs = (SharedPreferences) this.third.get();
                // Case 0 builds TickUploadObserver from the token source, tick task and shared
                // preferences, resolved in slot order.
                return new TickUploadObserver(tokenSource, tickTask, prefs);
            case 1:
                // Cases 1, 4, 6, 15 and 23 share one layout: a sensor flow provider, an event
                // mapper and a clock, in that slot order, passed unchanged to a collector.
                SensorFlowProvider sensorFlowProvider = (SensorFlowProvider) this.first.get();
                SensorEventMapper sensorEventMapper = (SensorEventMapper) this.second.get();
                SystemClockTimeProvider queries = (SystemClockTimeProvider) this.third.get();
                return new AccelerometerCollector(sensorFlowProvider, sensorEventMapper, queries);
            case 2:
                EngineConfiguration engineConfiguration = (EngineConfiguration) this.first.get();
                Intrinsics.checkNotNullParameter(engineConfiguration, "engineConfiguration");
                Intrinsics.checkNotNullParameter(this.second, "noSensorPlayback");
                Intrinsics.checkNotNullParameter(this.third, "sensorPlayback");
                // Only the chosen provider is resolved, so the other exporter is not created on
                // this call.
                javax.inject.Provider playback = this.third;
                // PLAYBACK keeps the third slot, and every other mode, RECORD for example,
                // switches to the second; a null playbackMode throws NullPointerException at this
                // switch.
                switch (engineConfiguration.playbackMode) {
                    case PLAYBACK:
                        break;
                    default:
                        playback = this.second;
                        break;
                }
                Object exporter = playback.get();
                // A null from the chosen provider fails here instead of being returned as a
                // DataExporter.
                Intrinsics.checkNotNullExpressionValue(exporter, "get(...)");
                return (DataExporter) exporter;
            case 3:
                EngineConfiguration engineConfiguration2 = (EngineConfiguration) this.first.get();
                Intrinsics.checkNotNullParameter(engineConfiguration2, "engineConfiguration");
                Intrinsics.checkNotNullParameter(this.second, "noSensorRecorder");
                Intrinsics.checkNotNullParameter(this.third, "sensorRecorder");
                // Mirrors case 2 with RECORD as the selecting mode: RECORD resolves the third
                // slot, while PLAYBACK or any other mode resolves the second.
                javax.inject.Provider recorder = this.third;
                switch (engineConfiguration2.playbackMode) {
                    case RECORD:
                        break;
                    default:
                        recorder = this.second;
                        break;
                }
                Object uriExporter = recorder.get();
                Intrinsics.checkNotNullExpressionValue(uriExporter, "get(...)");
                return (UriExporter) uriExporter;
            case 4:
                SensorFlowProvider sensorFlowProvider2 = (SensorFlowProvider) this.first.get();
                SensorEventMapper sensorEventMapper2 = (SensorEventMapper) this.second.get();
                SystemClockTimeProvider queries2 = (SystemClockTimeProvider) this.third.get();
                return new MagnetometerSensorMapper(sensorFlowProvider2, sensorEventMapper2, queries2);
            case 5:
                // Case 5, like case 8 and the default branch, follows its source with a
                // SystemClockTimeProvider and a TimedState.
                AudioModeWrapper engineWrapper = (AudioModeWrapper) this.first.get();
                SystemClockTimeProvider clock = (SystemClockTimeProvider) this.second.get();
                TimedState timedState = (TimedState) this.third.get();
                return new AudioModeFlowFactory(engineWrapper, clock, timedState);
            case 6:
                SensorFlowProvider sensorFlowProvider3 = (SensorFlowProvider) this.first.get();
                SensorEventMapper sensorEventMapper3 = (SensorEventMapper) this.second.get();
                SystemClockTimeProvider queries3 = (SystemClockTimeProvider) this.third.get();
                return new PressureCollector(sensorFlowProvider3, sensorEventMapper3, queries3);
            case 7:
                // DoubleCheck.lazy wraps the first slot, so the HTTP client is fetched on the
                // Lazy's first get and the same instance is returned afterwards; building the
                // uploader does not fetch it.
                dagger.Lazy httpClientProvider = dagger.internal.DoubleCheck.lazy(this.first);
                TokenSource tokenSource2 = (TokenSource) this.second.get();
                com.google.gson.Gson gson = (com.google.gson.Gson) this.third.get();
                return new RequestUploader(httpClientProvider, tokenSource2, gson);
            case 8:
                TickFileSource tickFileSource = (TickFileSource) this.first.get();
                SystemClockTimeProvider queries4 = (SystemClockTimeProvider) this.second.get();
                TimedState timedState2 = (TimedState) this.third.get();
                return new TickFilePurger(tickFileSource, queries4, timedState2);
            case 9:
                // Cases 9 and 13 both put a LocationFlowSource in the second slot and a clock in
                // the third.
                TimestampValidator timestampValidator = (TimestampValidator) this.first.get();
                LocationFlowSource locationProvider = (LocationFlowSource) this.second.get();
                SystemClockTimeProvider queries5 = (SystemClockTimeProvider) this.third.get();
                return new LocationFlow(timestampValidator, locationProvider, queries5);
            case 10:
                // Cases 10 and 22 read the sensor checker, component provider and config source in
                // that slot order and pass them in the same order.
                SensorChecker sensorChecker = (SensorChecker) this.first.get();
                SdkComponentProvider sdkComponentProvider = (SdkComponentProvider) this.second.get();
                SdkConfigSource sdkConfigSource = (SdkConfigSource) this.third.get();
                return new UbiWarmupStateFactory(sensorChecker, sdkComponentProvider, sdkConfigSource);
            case 11:
                SensorEngineMode sensorEngineMode = (SensorEngineMode) this.first.get();
                Intrinsics.checkNotNullParameter(sensorEngineMode, "sensorEngineMode");
                Intrinsics.checkNotNullParameter(this.second, "trueMotionEngine");
                Intrinsics.checkNotNullParameter(this.third, "oneCmtInternalEngine");
                // Only a OneCmtMode instance is accepted; any other mode throws
                // NoWhenBranchMatchedException, and the second slot is checked but never resolved,
                // so no trueMotionEngine object is made here.
                if (!(sensorEngineMode instanceof OneCmtMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                Object engine = this.third.get();
                // A null from the third slot fails here, before the cast to CoreEngine.
                Intrinsics.checkNotNullExpressionValue(engine, "get(...)");
                return (CoreEngine) engine;
            case 12:
                Context context = (Context) this.first.get();
                HandlerProvider handlerProvider = (HandlerProvider) this.second.get();
                com.google.android.gms.location.ActivityRecognitionClient locationClient = (com.google.android.gms.location.ActivityRecognitionClient) this.third.get();
                // Case 12 builds GoogleActivityWrapper from the context, handler provider and
                // activity recognition client, resolved in slot order.
                return new GoogleActivityWrapper(context, handlerProvider, locationClient);
            case 13:
                LocationDataFactory locationUpdateSource = (LocationDataFactory) this.first.get();
                LocationFlowSource locationFlowSource = (LocationFlowSource) this.second.get();
                SystemClockTimeProvider queries6 = (SystemClockTimeProvider) this.third.get();
                return new LocationTimeCollector(locationUpdateSource, locationFlowSource, queries6);
            case 14:
                FilterEngineApi engineApi = (FilterEngineApi) this.first.get();
                SdkComponentProvider componentProvider = (SdkComponentProvider) this.second.get();
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.third.get();
                // Case 14 hands the filter engine, component provider and coroutine scope from the
                // three slots to SensorFilterProcessor unchanged.
                return new SensorFilterProcessor(engineApi, componentProvider, coroutineScope);
            case 15:
                SensorFlowProvider sensorFlowProvider5 = (SensorFlowProvider) this.first.get();
                SensorEventMapper sensorEventMapper5 = (SensorEventMapper) this.second.get();
                SystemClockTimeProvider queries7 = (SystemClockTimeProvider) this.third.get();
                return new GyroscopeCollector(sensorFlowProvider5, sensorEventMapper5, queries7);
            case 16:
                // dagger.Lazy as well, so building the uploader does not create the HTTP client.
                dagger.Lazy httpClientProvider2 = dagger.internal.DoubleCheck.lazy(this.first);
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) this.second.get();
                EnabledCheck enabledCheck = (EnabledCheck) this.third.get();
                return new CloudUploader(httpClientProvider2, deviceInfoProvider, enabledCheck);
            case 17:
                CrashDetectionEnabledSource crashDetectionEnabledSource = (CrashDetectionEnabledSource) this.first.get();
                CollectionState source = (CollectionState) this.second.get();
                FlowSupplier flowSupplier = (FlowSupplier) this.third.get();
                return new HeartbeatFeaturesProvider(crashDetectionEnabledSource, source, flowSupplier);
            case 18:
                ScopeProvider scopeProvider = (ScopeProvider) this.first.get();
                FilterEngineWrapper filterEngineWrapper = (FilterEngineWrapper) this.second.get();
                TickFileSource fileWriter = (TickFileSource) this.third.get();
                // FilterEngineRotator receives the scope provider, the filter engine wrapper and a
                // tick file source, which case 8 also reads from its first slot.
                return new FilterEngineRotator(scopeProvider, filterEngineWrapper, fileWriter);
            case 19:
                // Unlike cases 10 and 22, the first slot holds the component provider and the
                // second the sensor checker, while DrivingTripBuilder takes the checker first;
                // wiring this case in case 10's slot order would fail at these casts.
                SdkComponentProvider sdkComponentProvider2 = (SdkComponentProvider) this.first.get();
                SensorChecker sensorChecker2 = (SensorChecker) this.second.get();
                SdkConfigSource sdkConfigSource2 = (SdkConfigSource) this.third.get();
                return new DrivingTripBuilder(sensorChecker2, sdkComponentProvider2, sdkConfigSource2);
            case 20:
                Context context2 = (Context) this.first.get();
                PackageManager packageManager = (PackageManager) this.second.get();
                BuildInfo buildMaster = (BuildInfo) this.third.get();
                // AppSdkVersions gets the context, package manager and build info in slot order.
                return new AppSdkVersions(context2, packageManager, buildMaster);
            case 21:
                // Case 21 builds the diagnostics sink from the time provider holder, value
                // converter and SensorEngineDatabase in slot order.
                TimeProviderHolder timeProviderHolder = (TimeProviderHolder) this.first.get();
                ValueConverter valueConverter = (ValueConverter) this.second.get();
                SensorEngineDatabase database = (SensorEngineDatabase) this.third.get();
                return new EventDataExternalDiagnosticsSink(timeProviderHolder, valueConverter, database);
            case 22:
                SensorChecker sensorChecker3 = (SensorChecker) this.first.get();
                SdkComponentProvider sdkComponentProvider3 = (SdkComponentProvider) this.second.get();
                SdkConfigSource sdkConfigSource3 = (SdkConfigSource) this.third.get();
                return new SensorStateProvider(sensorChecker3, sdkComponentProvider3, sdkConfigSource3);
            case 23:
                SensorFlowProvider sensorFlowProvider6 = (SensorFlowProvider) this.first.get();
                SensorEventMapper sensorEventMapper6 = (SensorEventMapper) this.second.get();
                SystemClockTimeProvider queries8 = (SystemClockTimeProvider) this.third.get();
                return new UserAccelerationCollector(sensorFlowProvider6, sensorEventMapper6, queries8);
            case 24:
                SensorSettingsSource sensorSettingsSource = (SensorSettingsSource) this.first.get();
                BuildInfo buildMaster2 = (BuildInfo) this.second.get();
                StringListProcessor stringListProcessor = (StringListProcessor) this.third.get();
                // PermissionAwareFlowSource receives the settings source, build info and string
                // list processor in slot order.
                return new PermissionAwareFlowSource(sensorSettingsSource, buildMaster2, stringListProcessor);
            case 25:
                Context context3 = (Context) this.first.get();
                com.google.android.gms.location.GeofencingClient locationApi = (com.google.android.gms.location.GeofencingClient) this.second.get();
                HandlerProvider handlerProvider2 = (HandlerProvider) this.third.get();
                // Case 25 takes the context first, the geofencing client second and the handler
                // provider last: the same roles as case 12, in a different slot order.
                return new LocationServicesWrapper(context3, locationApi, handlerProvider2);
            default:
                // Any id outside 0 to 25 lands here and builds a PhoneStateFlow from a call-state
                // source, a clock and a TimedState.
                CallStateFlowSource callStateFlowSource = (CallStateFlowSource) this.first.get();
                SystemClockTimeProvider queries9 = (SystemClockTimeProvider) this.second.get();
                TimedState timedState3 = (TimedState) this.third.get();
                return new PhoneStateFlow(callStateFlowSource, queries9, timedState3);
        }
    }
}

/*
 * Dagger factory that holds five dependency providers and an integer id; its get switches on that
 * id to construct one of thirteen objects. The general constructor takes every provider and the id
 * from its caller, while the three shorter ones fix the id and fill one slot themselves with a
 * method reference or lambda. Each case resolves the slots it needs, casts them to the types it
 * expects and passes them on. The id and the slot order chosen when the factory is wired must
 * therefore agree with that case.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import app.network.ErrorMapper;
import app.network.StateProvider;
import app.network.TokenSource;

import com.talvario.sdk.sensorflowinterface.SensorFlowDelegate;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;

public final class FiveProviderSwitchingFactory implements dagger.internal.Factory {
    /**
     * Picks the branch in get: 0 to 11 each have a case, and any other value, negative included,
     * takes the default branch.
     */
    public final int providerId;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final javax.inject.Provider fifth;

    /**
     * Keeps the providers and the id exactly as given; each provider must sit in the slot that the
     * chosen case reads.
     */
    public FiveProviderSwitchingFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, int providerId) {
        this.providerId = providerId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always id 11; the fifth dependency is the stateless heartbeat reason mapper.
     */
    public FiveProviderSwitchingFactory(SensorDependencyProvider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth) {
        this.providerId = 11;
        // The method reference calls the constructor on every get, so each resolution yields a new
        // mapper.
        javax.inject.Provider heartbeatReasonMapper = HeartbeatReasonMapper::new;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = heartbeatReasonMapper;
    }

    /**
     * Always id 0: the fourth slot builds a new LogItFlowLogger on each get, and the factory
     * passed as fifth acts as the provider of the delegate, so its own get runs when case 0
     * resolves it.
     */
    public FiveProviderSwitchingFactory(ThreeProviderServiceFactory first, javax.inject.Provider second, javax.inject.Provider third, FiveProviderSwitchingFactory fifth) {
        this.providerId = 0;
        javax.inject.Provider sensorFlowLogger = LogItFlowLogger::new;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = sensorFlowLogger;
        this.fifth = fifth;
    }

    /**
     * Always id 6; the third dependency is the shared delay-until-start configuration.
     */
    public FiveProviderSwitchingFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider fourth, javax.inject.Provider fifth) {
        this.providerId = 6;
        // Reads SensorSettings.settings at each get, so factories that are already built see any
        // later change to that field.
        javax.inject.Provider delayConfig = () -> SensorSettings.settings;
        this.first = first;
        this.second = second;
        this.third = delayConfig;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call resolves its providers again and builds its result again,
        // and the casts below throw ClassCastException if a slot holds the wrong type.
        switch (this.providerId) {
            case 0:
                SensorFlowFactory factory = (SensorFlowFactory) this.first.get();
                Context context = (Context) this.second.get();
                HandlerProvider handlerProvider = (HandlerProvider) this.third.get();
                SensorFlowLogger sensorFlowLogger = (SensorFlowLogger) this.fourth.get();
                SensorFlowDelegate sensorFlowDelegate = (SensorFlowDelegate) this.fifth.get();
                // These checks run only after all five slots have been read, so a null from any of
                // them fails here with an exception naming the parameter.
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
                Intrinsics.checkNotNullParameter(sensorFlowLogger, "logger");
                Intrinsics.checkNotNullParameter(sensorFlowDelegate, "delegate");
                SensorDataListener listener = factory.create();
                // The listener is initialized at INFO log level before it is returned, so every
                // caller of this case receives it already initialized.
                listener.initialize(context, handlerProvider, SensorFlowLogLevel.INFO, sensorFlowLogger, sensorFlowDelegate);
                return listener;
            case 1:
                SharedPreferences prefs = (SharedPreferences) this.first.get();
                StringPredicate stringPredicate = (StringPredicate) this.second.get();
                GpsStateProvider gpsStateProvider = (GpsStateProvider) this.third.get();
                com.google.gson.Gson gson = (com.google.gson.Gson) this.fourth.get();
                BuildInfo buildMaster = (BuildInfo) this.fifth.get();
                // Case 1 hands the five resolved values to PermissionStateTracker in slot order,
                // with no null checks in this factory.
                return new PermissionStateTracker(prefs, stringPredicate, gpsStateProvider, gson, buildMaster);
            case 2:
                CoreEngine trueMotionEngine = (CoreEngine) this.first.get();
                EngineConfiguration initConfiguration = (EngineConfiguration) this.second.get();
                // The third slot supplies the config publisher, which is passed ahead of
                // initConfiguration from the second slot; the constructor order differs from the
                // slot order.
                SdkComponentProvider currentConfigPublisher = (SdkComponentProvider) this.third.get();
                StateProvider sdkConfiguration = (StateProvider) this.fourth.get();
                Intrinsics.checkNotNullParameter(trueMotionEngine, "delegate");
                Intrinsics.checkNotNullParameter(initConfiguration, "initConfiguration");
                Intrinsics.checkNotNullParameter(currentConfigPublisher, "currentConfigPublisher");
                Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
                // Only the provider field is checked: the fifth slot is passed unresolved, so
                // ConfiguredCoreEngine decides when to call get on the sensor flow wrapper.
                Intrinsics.checkNotNullParameter(this.fifth, "sensorFlowWrapper");
                return new ConfiguredCoreEngine(trueMotionEngine, currentConfigPublisher, initConfiguration, sdkConfiguration, this.fifth);
            case 3:
                BroadcastActionFlowSource broadcastFlow = (BroadcastActionFlowSource) this.first.get();
                BuildInfo buildMaster2 = (BuildInfo) this.second.get();
                PowerManager powerManager = (PowerManager) this.third.get();
                TimedState timedState = (TimedState) this.fourth.get();
                StickyIntentFetcher stickyIntentFetcher = (StickyIntentFetcher) this.fifth.get();
                // StickyBroadcastFlow receives the broadcast source, build info, power manager,
                // TimedState and sticky intent fetcher in slot order.
                return new StickyBroadcastFlow(broadcastFlow, buildMaster2, powerManager, timedState, stickyIntentFetcher);
            case 4:
                PlaybackController collectorStateTracker = (PlaybackController) this.first.get();
                TokenSource tokenSource = (TokenSource) this.third.get();
                DispatcherProvider scopeProvider = (DispatcherProvider) this.fourth.get();
                SensorManager sensorManager = (SensorManager) this.fifth.get();
                // The second slot is passed as a provider rather than a value, so
                // SensorTypeCollector controls when and how often it is resolved; the other four
                // slots are resolved here.
                return new SensorTypeCollector(collectorStateTracker, this.second, tokenSource, scopeProvider, sensorManager);
            case 5:
                Context context2 = (Context) this.first.get();
                ProviderHolder modelDownloadService = (ProviderHolder) this.second.get();
                ScopeProvider dispatcherProvider = (ScopeProvider) this.fourth.get();
                ErrorMapper errorMapper = (ErrorMapper) this.fifth.get();
                // Likewise the third slot reaches ModelDownloader unresolved, while the context,
                // service holder, scope provider and error mapper are resolved now.
                return new ModelDownloader(context2, modelDownloadService, this.third, dispatcherProvider, errorMapper);
            case 6:
                FilterEngineApi filterEngineInterface = (FilterEngineApi) this.first.get();
                TupleSink tupleSink = (TupleSink) this.second.get();
                // The third slot is the delay configuration that the id-6 constructor fills with
                // its SensorSettings.settings lambda.
                DelayUntilStartConfig delayUntilStartConfig = (DelayUntilStartConfig) this.third.get();
                StateProvider sdkConfiguration2 = (StateProvider) this.fourth.get();
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.fifth.get();
                return new TupleProcessor(filterEngineInterface, tupleSink, delayUntilStartConfig, sdkConfiguration2, coroutineScope);
            case 7:
                ResultCallback resultCallback = (ResultCallback) this.first.get();
                BatteryInfo batteryInfo = (BatteryInfo) this.second.get();
                SessionInfo sessionInfo = (SessionInfo) this.third.get();
                SystemClockTimeProvider timeProvider = (SystemClockTimeProvider) this.fourth.get();
                ActivityStateSource activityStateSource = (ActivityStateSource) this.fifth.get();
                // Case 7 passes its five values straight through in slot order, as cases 8, 9 and
                // 10 do.
                return new SensorFlowBridge(resultCallback, batteryInfo, sessionInfo, timeProvider, activityStateSource);
            case 8:
                RecordingSessionSource eventSource = (RecordingSessionSource) this.first.get();
                SystemClockTimeProvider timeProvider2 = (SystemClockTimeProvider) this.second.get();
                TimedState timedState2 = (TimedState) this.third.get();
                SharedPreferences prefs2 = (SharedPreferences) this.fourth.get();
                ConfigTupleSource configTupleSource = (ConfigTupleSource) this.fifth.get();
                return new DrivingStateFlowProvider(eventSource, timeProvider2, timedState2, prefs2, configTupleSource);
            case 9:
                ScopeProvider scopeProvider2 = (ScopeProvider) this.first.get();
                StateProvider sdkConfiguration3 = (StateProvider) this.second.get();
                RecordingManager recordingManager = (RecordingManager) this.third.get();
                Context context3 = (Context) this.fourth.get();
                PackageManager packageManager = (PackageManager) this.fifth.get();
                return new PermissionChecker(scopeProvider2, sdkConfiguration3, recordingManager, context3, packageManager);
            case 10:
                PlaybackExecutor controller = (PlaybackExecutor) this.first.get();
                UriResolver uriResolver = (UriResolver) this.second.get();
                ScopeProvider scopeProvider3 = (ScopeProvider) this.third.get();
                SystemClockTimeProvider timeProvider3 = (SystemClockTimeProvider) this.fourth.get();
                EngineConfiguration engineConfiguration = (EngineConfiguration) this.fifth.get();
                return new SensorPlaybackController(controller, uriResolver, scopeProvider3, timeProvider3, engineConfiguration);
            case 11:
                BroadcastActionFlowSource broadcastFlow2 = (BroadcastActionFlowSource) this.first.get();
                RecordingManager recordingManager2 = (RecordingManager) this.second.get();
                ScopeProvider scopeProvider4 = (ScopeProvider) this.third.get();
                PermissionChangeChecker configSource = (PermissionChangeChecker) this.fourth.get();
                // When the id-11 constructor built this factory, the fifth slot is the heartbeat
                // reason mapper it supplies, so each get of this case also makes a new mapper.
                HeartbeatReasonMapper heartbeatReasonMapper = (HeartbeatReasonMapper) this.fifth.get();
                return new SensorFlowHolder(broadcastFlow2, recordingManager2, scopeProvider4, configSource, heartbeatReasonMapper);
            default:
                // Reached by every id outside 0 to 11; an unexpected id builds a
                // TelephonySignalSource and fails only if a slot's value does not match one of the
                // casts below.
                BroadcastActionFlowSource broadcastFlow3 = (BroadcastActionFlowSource) this.first.get();
                TelephonyManager telephonyManager = (TelephonyManager) this.second.get();
                BuildInfo buildMaster3 = (BuildInfo) this.third.get();
                StringPredicate stringPredicate2 = (StringPredicate) this.fourth.get();
                PermissionWatcher permissionWatcher = (PermissionWatcher) this.fifth.get();
                return new TelephonySignalSource(broadcastFlow3, telephonyManager, buildMaster3, stringPredicate2, permissionWatcher);
        }
    }
}

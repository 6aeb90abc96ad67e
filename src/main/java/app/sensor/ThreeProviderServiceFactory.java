/*
 * Dagger factory that builds the result of one of thirty branches from three injected providers,
 * chosen by the integer kind fixed at construction. Each constructor stores the providers a
 * particular kind needs, sometimes filling a slot itself with a method reference, lambda or helper
 * provider. get() switches on kind, pulls the dependencies and returns the result. Most kinds
 * construct a new object on each call; some instead pick one provider by engine mode or playback
 * mode and return its value, and two pass a provider itself so the built object can fetch from it
 * later.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.talvario.FilterEngine.FilterEngineLogger;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ThreeProviderServiceFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get(). Nothing validates it, so any value outside 0 to 28, including a
     * negative one, lands in the default branch.
     */
    public final int kind;
    /**
     * The provider fields are read on every get(), not cached here; whether repeated calls share
     * instances depends on what these providers return.
     */
    public final javax.inject.Provider provider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * Only kind 22 gets the sensor flow binding as its third provider; every other kind gets the
     * metrics recorder.
     */
    public ThreeProviderServiceFactory(dagger.internal.Factory provider, javax.inject.Provider secondProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.secondProvider = secondProvider;
        if (kind != 22) {
            this.thirdProvider = new NoArgComponentFactory(7);
        } else {
            this.thirdProvider = new NoArgComponentFactory(2);
        }
    }

    public ThreeProviderServiceFactory(javax.inject.Provider provider, javax.inject.Provider dependency, int kind) {
        this.kind = kind;
        this.provider = provider;
        // With kind 9 the dependency becomes the logger in the third slot. With kind 12 it becomes
        // the purge handler in the second slot, and a fresh PriorityJobRunner is made per get().
        // Every other kind uses it as the third dependency and gets SwitchingProvider(21) second.
        if (kind == 9) {
            this.secondProvider = new SwitchingProvider(6);
            this.thirdProvider = dependency;
        } else if (kind == 12) {
            this.secondProvider = dependency;
            this.thirdProvider = PriorityJobRunner::new;
        } else {
            this.secondProvider = new SwitchingProvider(21);
            this.thirdProvider = dependency;
        }
    }

    /**
     * General form for callers that already hold all three providers; no slot is filled by
     * default.
     */
    public ThreeProviderServiceFactory(javax.inject.Provider provider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Always builds kind 3, the process exit reason provider, using a new exit reason mapper.
     */
    public ThreeProviderServiceFactory(dagger.internal.Factory provider, javax.inject.Provider secondProvider) {
        this.kind = 3;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = ExitReasonMapper::new;
    }

    public ThreeProviderServiceFactory(dagger.internal.Factory provider) {
        this.kind = 10;
        this.provider = provider;
        // Each lambda makes a new FilterEngineConfigFactory per get(), so the two configurator
        // slots never share an instance.
        this.secondProvider = () -> new FilterEngineConfigFactory(1);
        this.thirdProvider = () -> new FilterEngineConfigFactory(0);
    }

    @Override
    public Object get() {
        // Every provider value is cast to the type its branch expects. A provider wired to the
        // wrong kind fails with ClassCastException here, not at construction.
        switch (kind) {
            case 0: {
                // Kind 0 builds a Retrofit instance from the HTTP client, the engine
                // configuration's base URL and the Gson converter, after null-checking all three.
                OkHttpClient client = (OkHttpClient) provider.get();
                EngineConfiguration config = (EngineConfiguration) secondProvider.get();
                GsonConverterFactory converterFactory = (GsonConverterFactory) thirdProvider.get();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(config, "config");
                Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                builder.client(client);
                String baseUrl = config.baseUrl;
                Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                // A slash is appended unless the base URL already ends with one.
                builder.baseUrl(baseUrl.length() <= 0 || !kotlin.text.CharsKt.equals(baseUrl.charAt(kotlin.text.StringsKt.getLastIndex(baseUrl)), '/', false)
                        ? baseUrl.concat("/") : baseUrl);
                builder.addConverterFactory(converterFactory);
                return builder.build();
            }
            case 1:
                return new MetricsCollector(
                        (TickerSource) provider.get(),
                        (TimedEventSink) secondProvider.get(),
                        (DurationAggregator) thirdProvider.get());
            case 2:
                return new TripConfigurationProvider(
                        (SensorChecker) provider.get(),
                        (SdkComponentProvider) secondProvider.get(),
                        (SdkConfigSource) thirdProvider.get());
            case 3:
                return new ProcessExitReasonProvider(
                        (Context) provider.get(),
                        (ActivityManager) secondProvider.get(),
                        (ExitReasonMapper) thirdProvider.get());
            case 4:
                return new UbiMovingStateFactory(
                        (SensorChecker) provider.get(),
                        (SdkComponentProvider) secondProvider.get(),
                        (SdkConfigSource) thirdProvider.get());
            case 5:
                return new SensorDataSource(
                        (app.network.UriExporter) provider.get(),
                        (app.network.DataExporter) secondProvider.get(),
                        (EngineConfiguration) thirdProvider.get());
            case 6:
                return new StateDataRecorder(
                        (RecordingManager) provider.get(),
                        (CollectorHub) secondProvider.get(),
                        (ScopeProvider) thirdProvider.get());
            // Kind 7 hands over the first provider itself, not its value, so TripDataCleaner can
            // fetch that dependency when it needs it.
            case 7:
                return new TripDataCleaner(
                        provider,
                        (SensorQueries) secondProvider.get(),
                        (TimestampHolder) thirdProvider.get());
            case 8:
                return new SensorEventConverter(
                        (SensorEventFlowSource) provider.get(),
                        (SensorEventMapper) secondProvider.get(),
                        (SystemClockTimeProvider) thirdProvider.get());
            case 9:
                return new FilterEngineWrapper(
                        (Context) provider.get(),
                        (FilterEngineSupplier) secondProvider.get(),
                        (FilterEngineLogger) thirdProvider.get());
            case 10: {
                // Kind 10 supports only the OneCmt engine mode and throws
                // NoWhenBranchMatchedException for any other mode. For OneCmt the configurator
                // comes from the third provider, which the one-argument constructor fills with
                // FilterEngineConfigFactory(0).
                EngineConfiguration config = (EngineConfiguration) provider.get();
                Intrinsics.checkNotNullParameter(config, "internalEngineConfiguration");
                Intrinsics.checkNotNullParameter(secondProvider, "trueMotionFilterEngineConfigurator");
                Intrinsics.checkNotNullParameter(thirdProvider, "oneCmtFilterEngineConfigurator");
                if (!(config.sensorEngineMode instanceof app.network.OneCmtMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                RecordFactory configurator = (RecordFactory) thirdProvider.get();
                // Throws NullPointerException if the provider yields null, because a provided
                // value must not be null.
                dagger.internal.Preconditions.checkNotNullFromProvides(configurator);
                return configurator;
            }
            case 11:
                return new DebugStatsReporter(
                        (app.network.StateProvider) provider.get(),
                        (ScopeProvider) secondProvider.get(),
                        (EnableSwitch) thirdProvider.get());
            case 12:
                return new TickMaintenanceTask(
                        (UploadTrigger) provider.get(),
                        (TickFilePurgeHandler) secondProvider.get(),
                        (TaskRunner) thirdProvider.get());
            case 13:
                return new LocationSettingsChecker(
                        (LocationManager) provider.get(),
                        (Availability) secondProvider.get(),
                        (BuildInfo) thirdProvider.get());
            case 14:
                return new TickFileUploadManager(
                        (TickFileRotator) provider.get(),
                        (StateFlowHolder) secondProvider.get(),
                        (TickTask) thirdProvider.get());
            case 15:
                return new StateChangeHandler(
                        (kotlinx.coroutines.CoroutineScope) provider.get(),
                        (RecordingManager) secondProvider.get(),
                        (FlowSource) thirdProvider.get());
            case 16:
                return new AuxiliaryPhoneImpactProducer(
                        (RecordingSessionSource) provider.get(),
                        (TimedState) secondProvider.get(),
                        (TupleSink) thirdProvider.get());
            case 17:
                return new RotationVectorCollector(
                        (SensorEventFlowSource) provider.get(),
                        (SensorEventMapper) secondProvider.get(),
                        (SystemClockTimeProvider) thirdProvider.get());
            case 18: {
                // Kind 18 likewise accepts only OneCmt mode and returns the second provider's
                // uploader. The third provider is not consulted.
                app.network.SensorEngineMode sensorEngineMode = (app.network.SensorEngineMode) provider.get();
                Intrinsics.checkNotNullParameter(sensorEngineMode, "sensorEngineMode");
                Intrinsics.checkNotNullParameter(secondProvider, "cmtUploader");
                Intrinsics.checkNotNullParameter(thirdProvider, "truemotionUploader");
                if (!(sensorEngineMode instanceof app.network.OneCmtMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                Object uploader = secondProvider.get();
                Intrinsics.checkNotNullExpressionValue(uploader, "get(...)");
                return (FileUploader) uploader;
            }
            case 19:
                return new WifiTupleCollector(
                        (WifiStateSource) provider.get(),
                        (TimedState) secondProvider.get(),
                        (RecordingManager) thirdProvider.get());
            case 20:
                return new DefaultWifiStateSource(
                        (ConnectivityManager) provider.get(),
                        (StringPredicate) secondProvider.get(),
                        (WifiManager) thirdProvider.get());
            case 21:
                return new ManualStateCollector(
                        (DrivingStateObservable) provider.get(),
                        (FlowSource) secondProvider.get(),
                        (SourcePair) thirdProvider.get());
            case 22:
                // Kind 22 passes its third provider unresolved, so the listener factory decides
                // when, and how often, to call it.
                return new SensorDataListenerFactory(
                        (app.network.SettingsStore) provider.get(),
                        (FilterEngineSupplier) secondProvider.get(),
                        thirdProvider);
            case 23:
                return new GravityCollector(
                        (SensorEventFlowSource) provider.get(),
                        (SensorEventMapper) secondProvider.get(),
                        (SystemClockTimeProvider) thirdProvider.get());
            case 24:
                return new BatteryAwareCollector(
                        (SystemClockTimeProvider) provider.get(),
                        (TimedState) secondProvider.get(),
                        (BatteryInfo) thirdProvider.get());
            case 25:
                return new UbiDrivingStateFactory(
                        (SensorChecker) provider.get(),
                        (SdkComponentProvider) secondProvider.get(),
                        (SdkConfigSource) thirdProvider.get());
            case 26: {
                EngineConfiguration config = (EngineConfiguration) provider.get();
                Intrinsics.checkNotNullParameter(config, "engineConfiguration");
                Intrinsics.checkNotNullParameter(secondProvider, "playbackRunner");
                Intrinsics.checkNotNullParameter(thirdProvider, "noPlaybackRunner");
                // Kind 26 starts from the third provider and switches to the second only for
                // PLAYBACK, so RECORD or any other mode gets the no-playback runner. A null
                // playbackMode makes the enum switch throw NullPointerException.
                javax.inject.Provider runnerProvider = thirdProvider;
                switch (config.playbackMode) {
                    case PLAYBACK:
                        runnerProvider = secondProvider;
                        break;
                    default:
                        break;
                }
                Object runner = runnerProvider.get();
                Intrinsics.checkNotNullExpressionValue(runner, "get(...)");
                return (SensorPlaybackRunner) runner;
            }
            case 27:
                return new DisplayFlowSource(
                        (DisplayWrapper) provider.get(),
                        (SystemClockTimeProvider) secondProvider.get(),
                        (TimedState) thirdProvider.get());
            case 28: {
                // Kind 28 still calls the first provider and null-checks the mode, but returns the
                // third provider's shutdown actions whatever the mode is.
                Intrinsics.checkNotNullParameter((app.network.SensorEngineMode) provider.get(), "sensorEngineMode");
                Intrinsics.checkNotNullParameter(secondProvider, "trueMotionShutdownActions");
                Intrinsics.checkNotNullParameter(thirdProvider, "oneCmtShutdownActions");
                Object shutdownActions = thirdProvider.get();
                Intrinsics.checkNotNull(shutdownActions);
                return (SuspendJob) shutdownActions;
            }
            default: {
                // Default branch for any kind outside 0 to 28. RECORD selects the third provider's
                // recorder runner and every other playback mode the second provider's no-recorder
                // runner, the opposite default to kind 26.
                EngineConfiguration config = (EngineConfiguration) provider.get();
                Intrinsics.checkNotNullParameter(config, "engineConfiguration");
                Intrinsics.checkNotNullParameter(secondProvider, "noRecorderRunner");
                Intrinsics.checkNotNullParameter(thirdProvider, "sensorRecorderRunner");
                javax.inject.Provider runnerProvider = thirdProvider;
                switch (config.playbackMode) {
                    case RECORD:
                        break;
                    default:
                        runnerProvider = secondProvider;
                        break;
                }
                Object runner = runnerProvider.get();
                Intrinsics.checkNotNullExpressionValue(runner, "get(...)");
                return (SensorRecorderRunner) runner;
            }
        }
    }
}

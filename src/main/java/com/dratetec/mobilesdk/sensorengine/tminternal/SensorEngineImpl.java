/*
 * Implements the engine-components interface around one shared AppComponent. initialize builds
 * that component once, publishes it in both global holders, takes the core engine from it, and
 * launches background startup work. Each getter returns a manager created lazily on first access
 * by a factory that receives this instance. The engine field acts as the initialization flag:
 * initialize does nothing while it is non-null, and ensureInitialized, used by setRecording,
 * throws while it is null.
 */
package com.dratetec.mobilesdk.sensorengine.tminternal;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.AppComponent;
import app.sensor.AppApi;
import app.sensor.AppStartRecord;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.sensor.SensorEngineComponentHolder;
import app.sensor.CoreEngine;
import app.sensor.DefaultConfigHolder;
import app.sensor.EngineConfiguration;
import app.sensor.GlobalScopeHolder;
import app.sensor.InternalNotificationConfiguration;
import app.sensor.ViewLongFunction;
import app.sensor.ProcessExitDetail;
import app.sensor.RecorderRegistry;
import app.sensor.SdkLogger;

import app.network.DataExporter;
import app.network.EngineApi;
import app.network.EngineComponents;
import app.network.ErrorMapper;
import app.network.EventFlowSource;
import app.network.EventHandler;
import app.network.Flushable;
import app.network.LogSink;
import app.network.OneCmtMode;
import app.network.RecordingToggle;
import app.network.Recorder;
import app.network.ResultListener;
import app.network.SensorEngineConfiguration;
import app.network.SensorEngineMode;
import app.network.SessionController;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.StatusSource;
import app.network.TokenSource;
import app.network.UploadConfiguration;
import app.network.Uploader;
import app.network.UriExporter;

import android.content.Context;

import com.dratetec.mobilesdk.sensorengine.internal.CrashManagerFactory;
import com.dratetec.mobilesdk.sensorengine.internal.EngineAccessor;
import com.dratetec.mobilesdk.sensorengine.internal.SensorPlaybackAccessor;
import com.dratetec.mobilesdk.sensorengine.internal.EngineAccessorLambda;
import com.dratetec.mobilesdk.sensorengine.internal.EngineCheckLambda;
import com.dratetec.mobilesdk.sensorengine.internal.EngineDataProvider;
import com.dratetec.mobilesdk.sensorengine.internal.EngineLookup;
import com.dratetec.mobilesdk.sensorengine.internal.EngineResultProvider;
import com.dratetec.mobilesdk.sensorengine.internal.EngineStartupTask;
import com.dratetec.mobilesdk.sensorengine.internal.EngineStatusProvider;
import com.dratetec.mobilesdk.sensorengine.internal.HardBrakeDetectorFactory;
import com.dratetec.mobilesdk.sensorengine.internal.LogApplicationInfoLambda;
import com.dratetec.mobilesdk.sensorengine.internal.PermissionsManagerFactory;
import com.dratetec.mobilesdk.sensorengine.internal.SensorRecorderFactory;
import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.GlobalScope;

import okhttp3.OkHttpClient;

/**
 * Sensor engine implementation whose managers are created lazily.
 */
public final class SensorEngineImpl implements EngineComponents {

    /**
     * Stays null until initialize assigns it from the component's getFileHeaderFactory; non-null
     * means initialization has passed that step.
     */
    public CoreEngine engine;

    private final DefaultConfigHolder engineConfigurationFactory = new DefaultConfigHolder();
    /**
     * LazyKt.lazy uses the synchronized mode by default, so each factory runs at most once, even
     * if two threads call a getter at the same time. The getters pair with these delegates by a
     * fixed mapping, for example getRecorder reads crashManager$delegate and getStatus reads
     * permissionsManager$delegate.
     */
    private final Lazy crashManager$delegate = LazyKt.lazy(new CrashManagerFactory(this));
    private final Lazy permissionsManager$delegate = LazyKt.lazy(new PermissionsManagerFactory(this));
    private final Lazy recordingManager$delegate = LazyKt.lazy(new EngineResultProvider(this));
    private final Lazy sensorPlayback$delegate = LazyKt.lazy(new SensorPlaybackAccessor(this));
    private final Lazy sensorRecorder$delegate = LazyKt.lazy(new SensorRecorderFactory(this));
    private final Lazy filterEngineManager$delegate = LazyKt.lazy(new EngineDataProvider(this));
    private final Lazy sensorFlowManager$delegate = LazyKt.lazy(new EngineAccessorLambda(this));
    private final Lazy tickFileUploadManager$delegate = LazyKt.lazy(new EngineCheckLambda(this));
    private final Lazy hardBrakeDetector$delegate = LazyKt.lazy(new HardBrakeDetectorFactory(this));
    private final Lazy manualStateManager$delegate = LazyKt.lazy(new EngineAccessor(this));
    private final Lazy impactManager$delegate = LazyKt.lazy(new EngineLookup(this));

    /**
     * Backs getCommands.
     */
    private final Lazy externalDiagnosticsSink$delegate = LazyKt.lazy(new EngineStatusProvider(this));

    @Override
    public void initialize(Context context, OkHttpClient httpClient, TokenSource idProvider, LogSink logger,
                           SensorEngineConfiguration sensorEngineConfiguration, ErrorMapper networkErrorExtractor, SettingsStore sdkVersions, StateProvider sdkConfiguration) {
        // All eight arguments must be non-null; a null one throws before any state changes.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(sensorEngineConfiguration, "sensorEngineConfiguration");
        Intrinsics.checkNotNullParameter(networkErrorExtractor, "networkErrorExtractor");
        Intrinsics.checkNotNullParameter(sdkVersions, "sdkVersions");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");

        // Once engine is set, repeat calls return at once, and their arguments, including a
        // different logger or configuration, are ignored.
        if (this.engine == null) {
            // The sink is registered before anything else, so the log entries written further down
            // in this method can reach it.
            initLogger(logger);

            // The version entries are written into the caller's store before that same store is
            // passed to the new component.
            initSdkVersions(sdkVersions);

            EngineConfiguration createInternalEngineConfiguration = createInternalEngineConfiguration(context, sensorEngineConfiguration);

            Intrinsics.checkNotNullParameter(createInternalEngineConfiguration, "internalEngineConfiguration");
            // The global component outlives this call, so it is given the application context
            // rather than a possibly short-lived one such as an activity.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The broadcast receivers look the component up in GlobalScopeHolder; from this point
            // they act on it instead of logging that the engine is not initialized.
            GlobalScopeHolder.sensorEngineComponent = new AppComponent(applicationContext, httpClient, idProvider, createInternalEngineConfiguration, networkErrorExtractor, sdkVersions, sdkConfiguration);

            AppComponent component = SensorEngineComponentHolder.appComponent;
            AppComponent _sensorEngineComponent = GlobalScopeHolder.sensorEngineComponent;
            if (_sensorEngineComponent != null) {
                // Mirrors the component into the second holder so both globals refer to the same
                // instance.
                SensorEngineComponentHolder.appComponent = _sensorEngineComponent;

                // This runs before engine is assigned. If it throws, for example on an unsupported
                // mode in getPretty, the component is already published but engine stays null, so
                // a later initialize call runs again.
                logSdkInitialization(sensorEngineConfiguration);

                AppComponent appComponent2 = GlobalScopeHolder.sensorEngineComponent;
                if (appComponent2 != null) {
                    // From here on, repeat initialize calls return at once and setRecording no
                    // longer throws, even though the coroutines launched below may still be
                    // running.
                    engine = appComponent2.getFileHeaderFactory();

                    AppComponent _sensorEngineComponent3 = GlobalScopeHolder.sensorEngineComponent;
                    if (_sensorEngineComponent3 != null) {
                        GlobalScope scope = GlobalScope.INSTANCE;
                        // The startup task runs in GlobalScope with an empty context, which means
                        // Dispatchers.Default. initialize returns without waiting for it, and the
                        // job is tied to no lifecycle.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EngineStartupTask(this));

                        AppComponent appComponent4 = GlobalScopeHolder.sensorEngineComponent;
                        if (appComponent4 != null) {
                            // Hands the component's recorder source to the shared RecorderRegistry
                            // before battery monitoring starts.
                            RecorderRegistry.INSTANCE.dispatch(appComponent4.getRecorderSource());

                            AppComponent appComponent5 = GlobalScopeHolder.sensorEngineComponent;
                            if (appComponent5 != null) {
                                // Battery monitoring starts synchronously on the calling thread,
                                // unlike the two launched tasks.
                                appComponent5.getBatteryMonitor().start();

                                AppComponent _sensorEngineComponent6 = GlobalScopeHolder.sensorEngineComponent;
                                if (_sensorEngineComponent6 != null) {
                                    // A second background task, built from this instance, by the
                                    // same rules as the startup task.
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogApplicationInfoLambda(this));
                                } else {
                                    // Each of these else branches runs only if the global holder
                                    // reads null at that point. It throws Kotlin's
                                    // UninitializedPropertyAccessException, so the throw null
                                    // after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
                throw null;
            }
        }
    }

    /**
     * Like every getter here, this builds its manager on the first call and returns that same
     * instance afterwards; it does not check whether initialize has run.
     */
    @Override
    public EngineApi getEngineStatus() {
        return (EngineApi) this.filterEngineManager$delegate.getValue();
    }

    @Override
    public Recorder getRecorder() {
        return (Recorder) this.crashManager$delegate.getValue();
    }

    @Override
    public DataExporter getExporter() {
        return (DataExporter) this.sensorPlayback$delegate.getValue();
    }

    @Override
    public StatusSource getStatus() {
        return (StatusSource) this.permissionsManager$delegate.getValue();
    }

    @Override
    public EventHandler getCommands() {
        return (EventHandler) this.externalDiagnosticsSink$delegate.getValue();
    }

    @Override
    public EventFlowSource getStateSource() {
        return (EventFlowSource) this.impactManager$delegate.getValue();
    }

    @Override
    public SessionController getController() {
        return (SessionController) this.recordingManager$delegate.getValue();
    }

    /**
     * Builds the internal configuration from the caller's values and a notification configuration
     * made from defaults; only the two string lookups below depend on the context.
     */
    private final EngineConfiguration createInternalEngineConfiguration(Context context, SensorEngineConfiguration sensorEngineConfiguration) {
        // Both strings are formatted with the application label; the results are only checked
        Object[] formatArgs = new Object[1];
        // A labelRes of 0 means the app label is stored as plain text in nonLocalizedLabel rather
        // than as a string resource, so that text is used instead.
        int labelRes = context.getApplicationInfo().labelRes;
        String appLabel;
        if (labelRes == 0) {
            appLabel = context.getApplicationInfo().nonLocalizedLabel.toString();
        } else {
            appLabel = context.getString(labelRes);
            Intrinsics.checkNotNullExpressionValue(appLabel, "getString(...)");
        }
        formatArgs[0] = appLabel;
        Intrinsics.checkNotNullExpressionValue(context.getString(2131888064, formatArgs), "getString(...)");
        Object[] formatArgs1 = new Object[1];
        int labelRes1 = context.getApplicationInfo().labelRes;
        String appLabel1;
        if (labelRes1 == 0) {
            appLabel1 = context.getApplicationInfo().nonLocalizedLabel.toString();
        } else {
            appLabel1 = context.getString(labelRes1);
            Intrinsics.checkNotNullExpressionValue(appLabel1, "getString(...)");
        }
        formatArgs1[0] = appLabel1;
        Intrinsics.checkNotNullExpressionValue(context.getString(2131888065, formatArgs1), "getString(...)");
        // The notification configuration comes from a fresh defaults object; nothing in
        // sensorEngineConfiguration affects it.
        ViewLongFunction notificationDefaults = new ViewLongFunction();
        InternalNotificationConfiguration notificationConfiguration = new InternalNotificationConfiguration(notificationDefaults);
        SensorEngineMode mode = sensorEngineConfiguration.mode;
        UploadConfiguration uploadConfiguration = sensorEngineConfiguration.uploadConfiguration;
        // The caller's baseUrl becomes the first constructor argument. Mode, upload configuration
        // and playbackMode, used as the EngineSettings, pass through unchanged.
        String identifier = sensorEngineConfiguration.baseUrl;
        EngineSettings settings = sensorEngineConfiguration.playbackMode;
        return new EngineConfiguration(identifier, notificationConfiguration, settings, mode, uploadConfiguration);
    }

    @Override
    public Uploader getUploader() {
        return (Uploader) this.tickFileUploadManager$delegate.getValue();
    }

    @Override
    public Object setRecording(boolean recording, Continuation<? super Unit> continuation) {
        Object suspended;
        // Before initialize has assigned engine, this throws IllegalStateException instead of
        // touching the engine.
        ensureInitialized();
        CoreEngine engine = this.engine;
        if (engine != null) {
            // Under Kotlin's suspend convention, setEnabled returns COROUTINE_SUSPENDED when it
            // suspends; that marker is passed up so the caller suspends too. Any other return
            // means it finished, and its value is replaced by Unit.
            Object result = engine.setEnabled(recording, continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;

        }
        Intrinsics.throwUninitializedPropertyAccessException("engine");
        throw null;
    }

    @Override
    public UriExporter getExportController() {
        return (UriExporter) this.sensorRecorder$delegate.getValue();
    }

    @Override
    public RecordingToggle getRecording() {
        return (RecordingToggle) this.hardBrakeDetector$delegate.getValue();
    }

    @Override
    public Flushable getFinisher() {
        return (Flushable) this.sensorFlowManager$delegate.getValue();
    }

    @Override
    public ResultListener getListener() {
        return (ResultListener) this.manualStateManager$delegate.getValue();
    }

    /**
     * Only setRecording calls this check; the lazy getters can build their managers before
     * initialize has run.
     */
    public final void ensureInitialized() {
        if (this.engine == null) {
            throw new IllegalStateException("The Acme Sensor Engine has not been initialized!");
        }
    }

    /**
     * Gives the label used in the initialization log. OneCmtMode yields "OneCmt"; any other mode,
     * including null, since instanceof is false for null, throws NoWhenBranchMatchedException.
     */
    private final String getPretty(SensorEngineMode sensorEngineMode) {
        if (sensorEngineMode instanceof OneCmtMode) {
            return "OneCmt";
        }
        throw new NoWhenBranchMatchedException();
    }

    private final void initLogger(LogSink logSink) {
        SdkLogger.instance.register(logSink);
    }

    /**
     * Writes four fixed name-to-version pairs into the caller-supplied store; the values are
     * literal strings, not read from anywhere.
     */
    private final void initSdkVersions(SettingsStore core) {
        core.putValue("sensor_engine", "6.1.0");
        core.putValue("pablo", "3.2.4");
        core.putValue("filter_engine", "1.7.4498");
        core.putValue("sensorflow_interface", "0.2.1");
    }

    /**
     * Throws if no global component exists; otherwise logs the app's target, compile and minimum
     * SDK levels and its info flags, each converted to a string, at debug level.
     */
    public final void logApplicationInfo() {
        AppComponent app = GlobalScopeHolder.sensorEngineComponent;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
            throw null;
        }
        Pair[] pArray = new Pair[4];
        AppApi appInfo = app.getAppInfoProvider();
        pArray[0] = new Pair<>("target_sdk", String.valueOf(appInfo.targetSdkVersion()));
        pArray[1] = new Pair<>("compile_sdk", String.valueOf(appInfo.compileSdkVersion()));
        pArray[2] = new Pair<>("min_sdk", String.valueOf(appInfo.minSdkVersion()));
        pArray[3] = new Pair<>("app_info_flags", String.valueOf(appInfo.flags()));
        Map map = MapsKt.mapOf(pArray);
        SdkLogger.instance.logDebug("SensorEngineImpl", "Logging application info", map, null);
    }

    /**
     * Logs one debug entry describing this start: the engine mode label, plus details of the last
     * process exit and of the current app start when the component can supply them.
     */
    private final void logSdkInitialization(SensorEngineConfiguration sensorEngineConfiguration) {
        Pair[] pArray = new Pair[1];
        String pretty = this.getPretty(sensorEngineConfiguration.mode);
        pArray[0] = new Pair<>("sensor_engine_mode", pretty);

        // The map is mutable because the optional keys below are added only when their source
        // returns a value.
        Map mutableMap = MapsKt.mutableMapOf(pArray);

        AppComponent app = GlobalScopeHolder.sensorEngineComponent;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
            throw null;
        }

        // A null result omits all three process-exit keys instead of logging empty values.
        ProcessExitDetail processExitDetails = app.getNetworkMonitor().create();

        if (processExitDetails != null) {
            mutableMap.put("last_process_exit_reason", processExitDetails.reason);
            mutableMap.put("last_process_exit_description", processExitDetails.description);
            mutableMap.put("last_process_exit_timestamp", String.valueOf(processExitDetails.timestamp));
        }

        AppComponent appComponent = GlobalScopeHolder.sensorEngineComponent;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_sensorEngineComponent");
            throw null;
        }
        AppStartRecord currentAppInfo = appComponent.getProcessExitMonitor().get();
        if (currentAppInfo != null) {
            mutableMap.put("application_start_reason", currentAppInfo.reason);
            mutableMap.put("application_start_type", currentAppInfo.type);

            String intentAction = currentAppInfo.intentAction;
            // The intent-action key is added only when the action is non-null, so the entry is
            // missing rather than holding "null".
            if (intentAction != null) {
                mutableMap.put("application_start_intent_action", intentAction);
            }
            // The boolean is stored as "true" or "false", like the other values, which are all
            // strings.
            mutableMap.put("application_was_force_stopped", String.valueOf(currentAppInfo.wasForceStopped));
        }

        SdkLogger.instance.logDebug("SensorEngineImpl", "Sensor Engine initialized", mutableMap, null);
    }
}

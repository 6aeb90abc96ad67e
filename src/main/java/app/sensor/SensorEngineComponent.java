/*
 * Dependency container interface that exposes the engine's shared services through getters. Its
 * nested Factory builds it from an Android context, an OkHttp client, a token source, an engine
 * configuration, an error mapper, a settings store and a state provider. Several getter names do
 * not match their return types; for example, getTimeProvider returns SensorQueries and
 * getNetworkMonitor returns ProviderFactory. Callers should therefore go by the type.
 */
package app.sensor;

import android.content.Context;

import app.network.ErrorMapper;
import app.network.Recorder;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.TokenSource;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

public interface SensorEngineComponent {
    Uploader getRecordingStore();

    Classifier getSensorChecker();

    /**
     * getSensorSink and getBatchFlusher both return SuspendJob, so the type alone does not tell
     * the two apart.
     */
    SuspendJob getSensorSink();

    CoroutineScope getCoroutineScope();

    PayloadProcessor getUploadScheduler();

    TickTask getPayloadBuilder();

    CollectorLifecycle getLifecycleObserver();

    Scheduler getAlarmScheduler();

    SdkConfigSource getDeviceInfoProvider();

    ServiceControl getServiceManager();

    SuspendJob getBatchFlusher();

    HeartbeatCycle getSensorCollectorFactory();

    BatteryMonitor getBatteryMonitor();

    EmptyHolder getCrashReporter();

    RecordingManager getRecordingManager();

    SensorQueries getTimeProvider();

    ProviderFactory getNetworkMonitor();

    Recorder getSdkConfigurationFlow();

    SuspendAction2 getRouteMonitor();

    SensorEventMapper getDataConverter();

    ServiceIdProvider getUploadRetryPolicy();

    SessionInfo getIdProvider();

    Provider getProcessExitMonitor();

    SensorStateSource getNetworkClient();

    PermissionChecker getPermissionChecker();

    StateStream getWakeupManager();

    ConfigStore getSessionLogger();

    TimedState getCollectorRegistry();

    SensorLifecycle getStateProvider();

    InternalNotificationConfiguration getEngineService();

    BuildInfo getBuildMaster();

    CoreEngine getEngineController();

    public interface Factory {
        SensorEngineComponent create(Context context, OkHttpClient okHttpClient, TokenSource tokenSource, EngineConfiguration engineConfiguration, ErrorMapper errorMapper, SettingsStore settingsStore, StateProvider stateProvider);
    }
}

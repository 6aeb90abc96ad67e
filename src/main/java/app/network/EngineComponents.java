/*
 * Registry of engine parts: initialize receives the context, HTTP client, token source, logger,
 * sensor configuration, error mapper, settings store and state provider, and the getters hand out
 * the controller, exporters, recorder, uploader, status, event and command interfaces.
 */
package app.network;

import android.content.Context;


import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;

public interface EngineComponents {
    void initialize(Context context, OkHttpClient httpClient, TokenSource tokenSource, LogSink logSink, SensorEngineConfiguration sensorEngineConfiguration, ErrorMapper errorMapper, SettingsStore settingsStore, StateProvider stateProvider);

    SessionController getController();

    DataExporter getExporter();

    UriExporter getExportController();

    ResultListener getListener();

    Flushable getFinisher();

    RecordingToggle getRecording();

    Recorder getRecorder();

    /**
     * Suspend call, unlike RecordingToggle.setRecording, which returns without a Continuation.
     */
    Object setRecording(boolean enabled, Continuation<? super kotlin.Unit> continuation);

    StatusSource getStatus();

    Uploader getUploader();

    EngineApi getEngineStatus();

    EventFlowSource getStateSource();

    EventHandler getCommands();
}

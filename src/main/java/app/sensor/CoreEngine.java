package app.sensor;

import common.VoidResult;

import app.network.EngineApi;
import engine.EngineMonitor;
import app.network.EventFlowSource;
import app.network.EventHandler;
import engine.FlushHandler;
import app.network.Recorder;
import app.network.RecordingToggle;
import app.network.ResultListener;
import app.network.SessionController;
import app.network.StatusSource;
import app.network.Uploader;
import app.network.UriExporter;

import kotlin.coroutines.Continuation;

/**
 * Top-level engine surface: suspend calls to start and to enable or disable, plus getters for its
 * collaborators.
 */
public interface CoreEngine {

    Object setEnabled(boolean enabled, Continuation<? super VoidResult> continuation);

    EngineApi getEngineApi();

    EventFlowSource getEventFlowSource();

    EventHandler getEventHandler();

    FlushHandler getFlushHandler();

    Recorder getRecorder();

    RecordingToggle getRecordingToggle();

    ResultListener getResultListener();

    SessionController getSessionController();

    StatusSource getStatusSource();

    UriExporter getUriExporter();

    Uploader getUploader();

    EngineMonitor getEngineMonitor();

    Object start(Continuation<? super VoidResult> continuation);
}

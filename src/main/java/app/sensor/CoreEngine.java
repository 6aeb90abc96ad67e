/*
 * Top-level engine contract: accessors that hand out each sub-component, from the recorder and
 * uploader to the exporters, plus suspend calls that start the engine and switch it on or off.
 */
package app.sensor;


import app.network.EngineApi;
import app.network.DataExporter;
import app.network.EventFlowSource;
import app.network.EventHandler;
import app.network.Flushable;
import app.network.Recorder;
import app.network.RecordingToggle;
import app.network.ResultListener;
import app.network.SessionController;
import app.network.StatusSource;
import app.network.Uploader;
import app.network.UriExporter;

import kotlin.coroutines.Continuation;

public interface CoreEngine {

    /**
     * Kotlin suspend function in compiled form; the Object result may be the coroutine-suspended
     * marker rather than a value.
     */
    Object setEnabled(boolean enabled, Continuation<? super kotlin.Unit> continuation);

    EngineApi engineApi();

    EventFlowSource eventFlowSource();

    EventHandler eventHandler();

    Flushable flushable();

    Recorder recorder();

    RecordingToggle recordingToggle();

    ResultListener resultListener();

    SessionController sessionController();

    StatusSource statusSource();

    UriExporter uriExporter();

    Uploader uploader();

    DataExporter dataExporter();

    Object start(Continuation<? super kotlin.Unit> continuation);
}

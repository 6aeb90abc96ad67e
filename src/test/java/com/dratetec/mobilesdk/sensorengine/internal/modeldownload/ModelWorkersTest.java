/*
 * Signs in so the engine runs, hands its model-request listener a download request, and waits for
 * two work items carrying that request's Id, a download and a save. Running the download against
 * the model stored in the backend, then feeding its output data to the save, must leave the model
 * bytes in the destination directory. A second test builds both work specs by hand for a version
 * the backend lacks and expects each to fail outright, with no file written.
 */
package com.dratetec.mobilesdk.sensorengine.internal.modeldownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import app.sensor.ActivityStateSource;
import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import app.sensor.ModelDownloadRequest;
import app.sensor.ModelInfo;

import backend.BackendCalls;

import com.dratetec.mobilesdk.sensorengine.tminternal.EngineWork;
import com.talvario.sdk.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * SensorFlow's model downloads: a request from the sensor-flow engine becomes a chain of
 * ModelDownloadWorker (fetch from the backend) and ModelSaveWorker (move into place).
 */
@RunWith(RobolectricTestRunner.class)
public class ModelWorkersTest {
    /**
     * Tag carried by the enqueued download and save work; chain() filters the waiting work by it.
     */
    private static final String REQUEST = "com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request";
    private BackendCalls calls;
    private UserManager users;
    private Context engine;
    private File models;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        users = UserManager.get(RuntimeEnvironment.getApplication());
        // the engine, switched on at sign-in, collects SensorFlow's model requests while it runs
        calls.signIn(users, "+15550143");
        EngineWork.waitFor("engine on", () -> EngineWork.pipelineLogged("OneCmt pipeline start"));
        engine = GlobalScopeHolder.sensorEngineComponent.context;
        // Destination directory under the engine's files directory.
        models = new File(engine.getFilesDir(), "sensorflow-models");
    }

    @After
    public void tearDown() {
        BackendCalls.signOut(users);
        calls.stop();
    }

    /**
     * Builds worker input for one request; for version "3" the file name would be hb-net-3.bin.
     */
    private static Data input(int id, String version, String destination) {
        return new Data.Builder().putInt("Id", id).putString("ModelType", "speed").putString("ModelName", "hb-net")
                .putString("ModelVersion", version).putString("FileName", "hb-net-" + version + ".bin").putString("DestinationDirectory", destination).build();
    }

    @Test
    public void requestedModelIsDownloadedAndSaved() throws Exception {
        byte[] model = "model-bytes-3".getBytes(StandardCharsets.US_ASCII);
        // Keyed as type/name/version, matching the speed, hb-net and 3 of the request below.
        calls.server.store().models.put("speed/hb-net/3", model);
        AppComponent component = GlobalScopeHolder.sensorEngineComponent;
        // what SensorFlowBridge.requestModelServiceDownload hands on for the sensor-flow engine
        ActivityStateSource requests = (ActivityStateSource) component.mapperProvider.get();
        requests.addListener(new ModelDownloadRequest(31, new ModelInfo("speed", "hb-net", "3"), models.getAbsolutePath(), "hb-net.bin"));
        // The chain is enqueued asynchronously, so the test waits until both items with Id 31
        // exist.
        EngineWork.waitFor("download and save enqueued", () -> chain(31).size() == 2);
        List<WorkSpec> chain = chain(31);
        WorkSpec download = chain.stream().filter(w -> w.workerClassName.equals(ModelDownloadWorker.class.getName())).findFirst().get();
        WorkSpec save = chain.stream().filter(w -> w.workerClassName.equals(ModelSaveWorker.class.getName())).findFirst().get();

        ListenableWorker.Result downloaded = EngineWork.run(engine, download, Data.EMPTY);
        // Compared by class rather than by equality, because this success carries output data that
        // the save step needs.
        assertEquals(ListenableWorker.Result.Success.class, downloaded.getClass());
        // The download's output data becomes the save's input.
        assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, save, downloaded.getOutputData()));
        // The saved name is the request's hb-net.bin, not a versioned name.
        assertArrayEquals(model, Files.readAllBytes(new File(models, "hb-net.bin").toPath()));
    }

    @Test
    public void modelTheServerLacksFailsWithoutRetry() throws Exception {
        WorkSpec download = new WorkSpec("download", ModelDownloadWorker.class.getName());
        // The backend holds no model under this version.
        download.input = input(32, "404", models.getAbsolutePath());
        // A missing model gives failure, not retry, so WorkManager would not run the work again.
        assertEquals(ListenableWorker.Result.failure(), EngineWork.run(engine, download, Data.EMPTY));
        // the save step of a chain gets no download output and fails rather than save a partial path
        WorkSpec save = new WorkSpec("save", ModelSaveWorker.class.getName());
        save.input = input(32, "404", models.getAbsolutePath());
        assertEquals(ListenableWorker.Result.failure(), EngineWork.run(engine, save, Data.EMPTY));
        // The versioned file name built by input() must not exist.
        assertFalse(new File(models, "hb-net-404.bin").exists());
    }

    private List<WorkSpec> chain(int id) {
        try {
            // Work without an Id reads as -1 and never matches; exceptions become AssertionError
            // so that lambdas can call this without declaring them.
            return EngineWork.waiting(engine, REQUEST).stream().filter(w -> w.input.getInt("Id", -1) == id).collect(Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

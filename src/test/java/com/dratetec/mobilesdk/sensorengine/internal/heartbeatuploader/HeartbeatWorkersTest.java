package com.dratetec.mobilesdk.sensorengine.internal.heartbeatuploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import app.sensor.RecorderControl;

import backend.BackendCalls;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.heartbeat.DailyHeartbeatWorker;
import com.dratetec.mobilesdk.sensorengine.tminternal.EngineWork;
import com.talvario.sdk.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * The daily heartbeat: DailyHeartbeatWorker triggers a heartbeat, the engine's heartbeat recorder
 * stores it and schedules HeartbeatUploadWorker, which posts the stored heartbeats to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatWorkersTest {
    private static final String UPLOAD = HeartbeatUploadWorker.class.getName();
    private BackendCalls calls;
    private Context engine;
    private Job recorder;
    private UserManager users;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        users = UserManager.get(RuntimeEnvironment.getApplication());
        // heartbeats are posted for the signed-in device
        calls.signIn(users, "+15550144");
        // the engine, switched on at sign-in, settles its work before the test's own runs
        EngineWork.waitFor("engine on", () -> EngineWork.pipelineLogged("OneCmt pipeline start"));
        AppComponent component = GlobalScopeHolder.sensorEngineComponent;
        engine = component.context;
        // the recorder observes heartbeat triggers for the life of the engine (ObserverRoutine)
        RecorderControl heartbeats = (RecorderControl) component.cachedServiceFactory2Case28.get();
        recorder = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> heartbeats.flush((Continuation) continuation));
    }

    @After
    public void tearDown() {
        recorder.cancel(null);
        BackendCalls.signOut(users);
        EngineWork.waitFor("engine off", () -> EngineWork.pipelineLogged("OneCmt pipeline stop"));
        calls.stop();
    }

    /** Runs the daily heartbeat job and returns the upload that the recorder scheduled after storing it. */
    private WorkSpec dailyHeartbeat() throws Exception {
        int before = waitingUploads();
        long end = System.currentTimeMillis() + 30_000;
        // the recorder launched in setUp may not observe the triggers yet on a slow machine: the job runs again until it does
        do {
            assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, new WorkSpec("daily", DailyHeartbeatWorker.class.getName()), Data.EMPTY));
            for (int i = 0; i < 60 && waitingUploads() <= before; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } while (waitingUploads() <= before && System.currentTimeMillis() < end);
        assertTrue("upload enqueued", waitingUploads() > before);
        List<WorkSpec> uploads = EngineWork.waiting(engine, UPLOAD);
        return uploads.get(uploads.size() - 1);
    }

    @Test
    public void dailyHeartbeatIsStoredAndUploaded() throws Exception {
        WorkSpec upload = dailyHeartbeat();
        assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, upload, Data.EMPTY));
        List<byte[]> posted = calls.server.store().heartbeats.values().iterator().next();
        assertTrue(new String(posted.get(posted.size() - 1), StandardCharsets.UTF_8).contains("TIMER_DAILY"));
    }

    @Test
    public void heartbeatUploadIsRetriedWhileTheServerIsDown() throws Exception {
        WorkSpec upload = dailyHeartbeat();
        calls.stop();
        assertEquals(ListenableWorker.Result.retry(), EngineWork.run(engine, upload, Data.EMPTY));

        calls = new BackendCalls().start();
        assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, upload, Data.EMPTY));
        assertFalse(calls.server.store().heartbeats.isEmpty());
    }

    private int waitingUploads() {
        try {
            return EngineWork.waiting(engine, UPLOAD).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Runs the engine's tick-file purge and upload workers against the backend and checks which files
 * remain in the engine's uploads directory. Each test first plants a file, signs in, and waits
 * until the engine has started and purged that file. Afterwards it signs out and waits for the
 * engine to stop. Tick files are named by their epoch second and given a chosen modification time,
 * which the purge test uses to make one file 20 days old.
 */
package com.dratetec.mobilesdk.sensorengine.internal.tickuploader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import app.sensor.GlobalScopeHolder;
import app.sensor.MutexHolder;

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
import java.util.concurrent.TimeUnit;

/** The engine's tick files: the periodic purge and the upload, run as the work the engine enqueues. */
@RunWith(RobolectricTestRunner.class)
public class TickWorkersTest {
    private static final String PURGE = TickFilePurgeWorker.class.getName();
    private static final String UPLOAD = TickUploadWorker.class.getName();
    private BackendCalls calls;
    private UserManager users;
    private Context engine;
    private File uploads;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        users = UserManager.get(RuntimeEnvironment.getApplication());
        engine = GlobalScopeHolder.sensorEngineComponent.context;
        // the engine's closed tick files wait in its "uploads" directory
        uploads = engine.getDir("uploads", Context.MODE_PRIVATE);
        // Written before sign-in, so it counts as the previous user's file and must vanish once
        // the engine starts.
        File lastUsers = tickFile(System.currentTimeMillis(), "BZh91AY&SYlast");
        calls.signIn(users, "+15550142");
        // the engine, switched on at sign-in, first purges all tick files of the last user (scope ALL)
        EngineWork.waitFor("engine on", () -> EngineWork.pipelineLogged("OneCmt pipeline start"));
        EngineWork.waitFor("last user's files purged", () -> !lastUsers.exists());
    }

    @After
    public void tearDown() {
        BackendCalls.signOut(users);
        // a quick sign-in after the sign-out could leave the engine running with no new start
        EngineWork.waitFor("engine off", () -> EngineWork.pipelineLogged("OneCmt pipeline stop"));
        calls.stop();
    }

    private File tickFile(long millis, String content) throws Exception {
        // Named by whole seconds: 5 500 ms gives 5.tick, so two files made within one second would
        // share a name.
        File file = new File(uploads, TimeUnit.MILLISECONDS.toSeconds(millis) + ".tick");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        // The modification time, not the name, sets the file's age; assertTrue fails if the file
        // system refuses to set it.
        assertTrue(file.setLastModified(millis));
        return file;
    }

    @Test
    public void purgeRemovesStaleTickFilesOnly() throws Exception {
        // while it runs, the engine keeps the periodic purge scheduled
        EngineWork.waitFor("purge enqueued", () -> waiting(PURGE).size() == 1);
        // Twenty days old, next to a file from now; only the old one may be removed.
        File stale = tickFile(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(20), "BZh91AY&SYold");
        File today = tickFile(System.currentTimeMillis(), "BZh91AY&SYnew");

        // Runs the purge work the engine enqueued rather than a spec built here.
        assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, waiting(PURGE).get(0), Data.EMPTY));
        assertFalse(stale.exists());
        assertTrue(today.exists());
    }

    @Test
    public void uploadSendsTickFilesToTheBackend() throws Exception {
        File tick = tickFile(System.currentTimeMillis(), "BZh91AY&SYtick");
        byte[] content = Files.readAllBytes(tick.toPath());
        // the engine's tick upload scheduler, as the recorder starts it when a recording state ends
        ((MutexHolder) GlobalScopeHolder.sensorEngineComponent.cachedProviderFactory2Case17.get()).enqueueUploadWork();
        EngineWork.waitFor("upload enqueued", () -> !waiting(UPLOAD).isEmpty());
        // Takes the first waiting upload.
        WorkSpec work = waiting(UPLOAD).get(0);

        assertEquals(ListenableWorker.Result.success(), EngineWork.run(engine, work, Data.EMPTY));
        // The stored bytes are looked up under the file's name.
        assertArrayEquals(content, calls.user().uploads.get(tick.getName()));
        // A file is deleted after a successful upload.
        assertFalse(tick.exists());
    }

    @Test
    public void uploadIsRetriedAndTheFileKeptWhileTheServerIsDown() throws Exception {
        File tick = tickFile(System.currentTimeMillis(), "BZh91AY&SYdown");
        // The server is already down when the worker runs.
        calls.stop();
        // A fresh spec with the upload worker's class is run directly, without waiting for
        // enqueued work.
        ListenableWorker.Result result = EngineWork.run(engine, new WorkSpec("id", UPLOAD), Data.EMPTY);
        assertEquals(ListenableWorker.Result.retry(), result);
        // Retry keeps the file for the next attempt.
        assertTrue(tick.exists());
    }

    private List<WorkSpec> waiting(String tag) {
        try {
            // Checked exceptions become AssertionError, so the waitFor lambdas can call this.
            return EngineWork.waiting(engine, tag);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Signs a user in against the test backend, waits for the collector pipeline's start log, then
 * writes one tick file into the engine's private "uploads" directory and starts UploadWorker by
 * hand. The worker is built with the app's own worker factory, as WorkManager would build it. The
 * test passes once the backend holds that file under its name with the same bytes and the file is
 * gone from disk. The finally block cancels the worker, signs out and stops the backend even when
 * an assertion fails.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import app.sensor.GlobalScopeHolder;

import backend.BackendCalls;

import com.dratetec.mobilesdk.sensorengine.tminternal.EngineWork;
import com.google.common.util.concurrent.ListenableFuture;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.sdk.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The OneCmt engine's upload job (its batch flusher, run by UploadWorker and, while the engine is on, by the engine):
 * it uploads the waiting tick files to the backend and removes them, every minute while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class TickFileUploadLoopTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Test
    public void uploadWorkerUploadsWaitingTickFiles() throws Exception {
        BackendCalls calls = new BackendCalls().start();
        UserManager users = UserManager.get(RuntimeEnvironment.getApplication());
        calls.signIn(users, "+15550147");
        ListenableFuture<ListenableWorker.Result> worker = null;
        try {
            EngineWork.waitFor("engine on", () -> EngineWork.pipelineLogged("OneCmt pipeline start"));
            Context engine = GlobalScopeHolder.sensorEngineComponent.context;
            // The file is named after the current epoch second plus ".tick", and the checks below
            // look up the backend's uploads by this name.
            File tick = new File(engine.getDir("uploads", Context.MODE_PRIVATE), System.currentTimeMillis() / 1000 + ".tick");
            byte[] content = "BZh91AY&SYloop".getBytes(StandardCharsets.US_ASCII);
            Files.write(tick.toPath(), content);

            DwApplication app = (DwApplication) engine.getApplicationContext();
            // The worker is started directly because Robolectric's process schedules none of the
            // work the app enqueues.
            worker = TestListenableWorkerBuilder.from(engine, UploadWorker.class)
                    .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).build().startWork();
            EngineWork.waitFor("tick file uploaded", () -> calls.user().uploads.containsKey(tick.getName()));
            assertArrayEquals(content, calls.user().uploads.get(tick.getName()));
            EngineWork.waitFor("uploaded file removed", () -> !tick.exists());
        } finally {
            if (worker != null) {
                // Cancelling the worker's future, with interruption, keeps the worker from running
                // past the end of the test.
                worker.cancel(true);
            }
            BackendCalls.signOut(users);
            calls.stop();
        }
    }
}

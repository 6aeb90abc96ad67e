package com.dratetec.mobilesdk.sensorengine.tminternal;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.talvario.drivewell.app.DwApplication;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the engine's background jobs. The engine enqueues its work in the app's WorkManager
 * (initialized on demand from DwApplication's configuration). Robolectric's process is not the app's
 * main process, so WorkManager schedules nothing; a test takes the work the program enqueued and runs
 * it as WorkManager would: its worker class and input, made by the configuration's worker factory.
 */
public final class EngineWork {
    private EngineWork() {
    }

    /** The work with this tag (every request is tagged with its worker's class name) waiting to run. */
    public static List<WorkSpec> waiting(Context context, String tag) throws Exception {
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(context);
        List<WorkSpec> specs = new ArrayList<>();
        for (WorkInfo info : workManager.getWorkInfosByTag(tag).get()) {
            if (!info.getState().isFinished()) {
                // Room refuses queries on the main thread
                specs.add(Executors.newSingleThreadExecutor().submit(() ->
                        workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get());
            }
        }
        return specs;
    }

    public static List<WorkInfo.State> states(Context context, String tag) throws Exception {
        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosByTag(tag).get()) {
            states.add(info.getState());
        }
        return states;
    }

    /** Runs enqueued work; extra input stands for the output of the work it was chained after. */
    @SuppressWarnings("unchecked")
    public static ListenableWorker.Result run(Context context, WorkSpec spec, Data chainedInput) throws Exception {
        DwApplication app = (DwApplication) context.getApplicationContext();
        Class<? extends ListenableWorker> worker = (Class<? extends ListenableWorker>) Class.forName(spec.workerClassName);
        return TestListenableWorkerBuilder.from(context, worker)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setInputData(new Data.Builder().putAll(spec.input).putAll(chainedInput).build())
                .build().startWork().get();
    }

    /** Whether the engine's collector pipeline logged this (its start or stop) during the test. */
    public static boolean pipelineLogged(String message) {
        return ShadowLog.getLogsForTag("CollectorPipeline").stream().anyMatch(item -> item.msg.startsWith(message));
    }

    /** Idles the main looper until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }
}

/*
 * Calls the scheduler's suspending startUpload through runBlocking, then reads WorkManager's
 * unique work named "UploadWorker". Exactly one request must exist, still ENQUEUED, with a
 * CONNECTED network constraint. The request stays enqueued because WorkManager runs nothing in
 * Robolectric's process.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.sensor.GlobalScopeHolder;
import app.sensor.UploadScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The engine's upload scheduler queues one UploadWorker under its unique name, to run once a network is connected. */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkerTest {

    @Test
    public void startingUploadsQueuesTheUploadWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UploadScheduler scheduler = (UploadScheduler) GlobalScopeHolder.sensorEngineComponent.cachedProviderFactory2Case11.get();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> scheduler.startUpload((Continuation) k));

        // The query future is given up to 10 s to complete.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UploadWorker").get(10, TimeUnit.SECONDS);
        // A single entry shows that the unique name holds one request and no duplicates.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());
    }
}

/*
 * Signs in, waits for the collector pipeline's start log and checks that the periodic tick purge
 * work is ENQUEUED. It then signs out, waits for the stop log and checks that no purge request is
 * ENQUEUED and at least one is CANCELLED. The backend is stopped in the finally block whatever the
 * outcome.
 */
package com.dratetec.mobilesdk.sensorengine.tminternal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;

import app.sensor.GlobalScopeHolder;

import backend.BackendCalls;

import com.talvario.sdk.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's stop as the program does it: the SDK keeps the engine on while a user is signed in
 * (SensorEngineEnabler -> SensorEngineImpl.setRecording); signing out switches it off.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorEngineStopTest {
    /**
     * The purge work is looked up by tag, and each request is tagged with its worker's fully
     * qualified class name.
     */
    private static final String PURGE = "com.dratetec.mobilesdk.sensorengine.internal.tickuploader.TickFilePurgeWorker";

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Test
    public void signingOutStopsTheEngine() throws Exception {
        BackendCalls calls = new BackendCalls().start();
        UserManager users = UserManager.get(RuntimeEnvironment.getApplication());
        Application engineApp = (Application) GlobalScopeHolder.sensorEngineComponent.context;
        try {
            calls.signIn(users, "+15550141");
            EngineWork.waitFor("engine on", () -> EngineWork.pipelineLogged("OneCmt pipeline start"));
            // while it runs, the periodic tick purge waits
            assertTrue(EngineWork.states(engineApp, PURGE).contains(WorkInfo.State.ENQUEUED));

            BackendCalls.signOut(users);
            EngineWork.waitFor("pipeline stopped", () -> EngineWork.pipelineLogged("OneCmt pipeline stop"));
            // Both checks are needed, because the tag may match several requests from earlier runs
            // in the same database.
            assertFalse(EngineWork.states(engineApp, PURGE).contains(WorkInfo.State.ENQUEUED));
            assertTrue(EngineWork.states(engineApp, PURGE).contains(WorkInfo.State.CANCELLED));
        } finally {
            calls.stop();
        }
    }
}

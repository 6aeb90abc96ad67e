package com.dratetec.mobilesdk.sensorengine.tminternal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.sensor.AppComponent;
import app.sensor.CoreEngine;
import app.sensor.GlobalScopeHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sensor engine as the program builds it: DwApplication starts the SDK, whose graph creates and
 * initializes the engine; switching it on (what the SDK does at sign-in) starts its collectors.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorEngineStartTest {

    @Test
    public void switchingTheEngineOnStartsItsCollectors() throws Exception {
        RuntimeEnvironment.getApplication();
        AppComponent component = GlobalScopeHolder.sensorEngineComponent;
        CoreEngine engine = component.getFileHeaderFactory();
        Application app = (Application) component.context;

        setEnabled(engine, false);
        assertFalse(screenCollectorRegistered(app));

        setEnabled(engine, true);
        for (int i = 0; i < 50 && !screenCollectorRegistered(app); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(screenCollectorRegistered(app));
    }

    private static void setEnabled(CoreEngine engine, boolean enabled) throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> engine.setEnabled(enabled, (kotlin.coroutines.Continuation) continuation));
    }

    /** The screen-state collector listens for the screen going on and off. */
    private static boolean screenCollectorRegistered(Application app) {
        for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter != null && wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_ON)) {
                return true;
            }
        }
        return false;
    }
}

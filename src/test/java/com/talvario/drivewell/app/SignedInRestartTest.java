package com.talvario.drivewell.app;

import static org.junit.Assert.assertNotNull;

import backend.BackendServer;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.util.DataCache;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app reopened for a driver who is already signed in: DwApp, started after the sign-in, is
 * handed the signed-in state by the SDK bus and sets up the driver's managers.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInRestartTest {
    private static final BackendServer backend = new BackendServer();
    private ActivityController<DwApp> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void signedInDriverGetsManagersWhenAppStarts() throws Exception {
        FeatureSession.signIn(backend, "+15550760001");
        controller = Robolectric.buildActivity(DwApp.class).setup();
        FeatureSession.await(() -> DataCache.get().friendManager.getValue());
        assertNotNull(DataCache.get().scoreManager.getValue());
        assertNotNull(DataCache.get().leaderboardManager.getValue());
    }
}

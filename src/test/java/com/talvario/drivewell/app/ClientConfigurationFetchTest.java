package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;

import com.talvario.drivewell.app.configuration.ConfigType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mobile configuration fetch at the start: what the backend serves becomes the app's active configuration. */
@RunWith(RobolectricTestRunner.class)
public class ClientConfigurationFetchTest {
    private static final String KEY = "welcome_dialog_config_key";
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // The key is served as the string false, and the test expects getBoolean to turn it into
        // Boolean.FALSE.
        backend.store().mobileConfiguration.put(KEY, "false");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void splashActivatesTheServedConfiguration() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // About one second in all (20 × 50 ms): work on other threads posts back to the main
        // looper, which is idled until it is handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The splash starts the main activity only after its start work is done, so a started
        // activity shows the fetch has ended.
        assertNotNull("the splash started no main activity", shadowOf(splash).getNextStartedActivity());
        // The served configuration must now be the active type.
        assertEquals(ConfigType.REMOTE_COMPANY_CONFIG, DwApplication.mClientConfigManager.getActiveConfigType());
        assertEquals(Boolean.FALSE, DwApplication.mClientConfigManager.getBoolean(KEY));
    }
}

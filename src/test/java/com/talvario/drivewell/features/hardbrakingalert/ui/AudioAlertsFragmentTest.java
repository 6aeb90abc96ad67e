package com.talvario.drivewell.features.hardbrakingalert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Audio-alert settings: with hard-braking alerts in the mobile configuration, the driver turns them on and off (opt-out). */
@RunWith(RobolectricTestRunner.class)
public class AudioAlertsFragmentTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static boolean alertsOn(HardBrakeDataStoreManager store) throws Exception {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.getHBAUserPreference(c));
    }

    @Test
    public void driverTurnsHardBrakingAlertsOnAndOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        backend.store().mobileConfiguration.put(app.getString(R.string.audio_alert_config),
                "[{\"alert_id\":\"" + app.getString(R.string.fragment_audio_alert_config_hard_braking_id) + "\",\"default_to_on\":false}]");
        DwApp main = MainScreen.show(backend, "+15551304", AudioAlertsFragment.TAG);
        AudioAlertsFragment screen = MainScreen.fragment(main, AudioAlertsFragment.class);
        assertEquals(View.VISIBLE, screen.getBinding().hardBrakingToggleLayout.getVisibility());
        SwitchCompat toggle = screen.getBinding().fragmentAudioAlertToggle;
        HardBrakeDataStoreManager store = HardBrakeDataStoreManager.get(app);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        FeatureSession.await(() -> alertsOn(store));
        toggle.performClick();
        FeatureSession.await(() -> !alertsOn(store));
        assertFalse(toggle.isChecked());
    }
}

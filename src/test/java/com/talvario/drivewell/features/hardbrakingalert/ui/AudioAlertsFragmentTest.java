package com.talvario.drivewell.features.hardbrakingalert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.SettingsFragment;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager;
import com.talvario.drivewell.features.hardbrakingalert.data.model.HardBrakePreference;
import com.talvario.drivewell.features.hardbrakingalert.data.repo.HardBrakeNotifier;
import com.talvario.sdk.hardbrake.HardBrakeEvent;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Audio-alert settings: with hard-braking alerts in the mobile configuration, the driver turns them on and off (opt-out);
 * an alert that comes after the driver left the screen plays without a crash.
 */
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

    /** The configuration's default is stored (the server preference, written after the user's), so no later write of it comes. */
    private static boolean defaultStored(HardBrakeDataStoreManager store) throws Exception {
        return ((HardBrakePreference) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(store.getPreferences(), c))).getHardBrakeNotificationsServerEnabled() != null;
    }

    @Test
    public void driverTurnsHardBrakingAlertsOnAndOffThenAnAlertAfterLeavingTheScreenPlaysWithoutACrash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        backend.store().mobileConfiguration.put(app.getString(R.string.audio_alert_config),
                "[{\"alert_id\":\"" + app.getString(R.string.fragment_audio_alert_config_hard_braking_id) + "\",\"default_to_on\":false}]");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // what would stop the app: an exception that reaches its main thread's handler
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash.set(e));
        // Settings, its Audio alerts row
        DwApp main = MainScreen.show(backend, "+15551304", "SettingsFragment");
        View row = MainScreen.fragment(main, SettingsFragment.class).requireView().findViewById(R.id.audio_alerts_container);
        FeatureSession.await(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        AudioAlertsFragment screen = MainScreen.fragment(main, AudioAlertsFragment.class);
        assertEquals(View.VISIBLE, screen.getBinding().hardBrakingToggleLayout.getVisibility());
        SwitchCompat toggle = screen.getBinding().fragmentAudioAlertToggle;
        HardBrakeDataStoreManager store = HardBrakeDataStoreManager.get(app);
        // the toggle follows the stored default (false) once the store's next value reaches the main thread
        FeatureSession.await(() -> defaultStored(store) && !toggle.isChecked());

        toggle.performClick();
        FeatureSession.await(() -> alertsOn(store));
        toggle.performClick();
        FeatureSession.await(() -> !alertsOn(store));
        assertFalse(toggle.isChecked());

        // on again; the driver goes on to More (Audio alerts stays on the back stack without its view); then a hard brake
        toggle.performClick();
        FeatureSession.await(() -> alertsOn(store) && toggle.isChecked());
        MainScreen.screenshot(main, "audio_alerts");
        main.showFragment("MoreFragment");
        FeatureSession.await(() -> screen.getView() == null);
        HardBrakeNotifier.get(app).onHardBrake(new HardBrakeEvent(new Date(), "trip-1-brake-1"));
        FeatureSession.await(() -> (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.getHBALastExecutedTime(c)) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(String.valueOf(crash.get()), crash.get());
        // More is a tab page: it shows on the tabs
        assertEquals("TabFragment", main.getCurrentFragmentTag());
    }

    @Test
    public void hardBrakingDefaultListedAfterAnotherAlertIsStored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HardBrakeDataStoreManager store = HardBrakeDataStoreManager.get(app);
        // a default other than the stored one (off when none is stored yet)
        Boolean stored = serverDefault(store);
        boolean wanted = stored != null && !stored;
        String alerts = "[{\"alert_id\":\"speeding\",\"default_to_on\":" + !wanted + "},{\"alert_id\":\""
                + app.getString(R.string.hba_athena_alert_id) + "\",\"default_to_on\":" + wanted + "}]";
        backend.store().mobileConfiguration.put(app.getString(R.string.audio_alert_config), alerts);
        store.updateServerConfig(new JSONObject().put(app.getString(R.string.athena_config_key), alerts));
        FeatureSession.await(() -> Boolean.valueOf(wanted).equals(serverDefault(store)));
    }

    private static Boolean serverDefault(HardBrakeDataStoreManager store) throws Exception {
        return ((HardBrakePreference) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(store.getPreferences(), c))).getHardBrakeNotificationsServerEnabled();
    }
}

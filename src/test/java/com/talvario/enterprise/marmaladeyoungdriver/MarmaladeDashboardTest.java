package com.talvario.enterprise.marmaladeyoungdriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.ProvideEmailFragment;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The insurer flavour: its Application starts the SDK and model, and its main activity leads a
 * signed-in driver from the safety reminder to the tabs, where its own dashboard opens (which first
 * asks a driver without a vehicle class for it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarmaladeydApplication.class)
public class MarmaladeDashboardTest {
    private static final BackendServer backend = new BackendServer();
    private static final int[] OFF = {R.string.ln_feature_career_group, R.string.key_rewards, R.string.key_familysharing,
            R.string.family_sharing_enabled_key, R.string.enable_vehicle_card_name, R.string.enable_embedded_learning_card,
            R.string.dash_is_rewards_card_enabled, R.string.config_key_rewards_enabled, R.string.config_key_family_mode_enabled,
            R.string.enable_tappingevents_beta_flag, R.string.pref_dashboard_footer_text_card};

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"SHARE_TITLE_SCORE\":{\"text\":\"Share\"},\"SHARE_URL\":{\"text\":\"https://example.org\"},"
                + "\"SHARE_TEXT_SCORE\":{\"text\":\"My score\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void flavourStartsAndLeadsToItsDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MarmaladeydApplication);
        assertNotNull(((DwApplication) app).getModel());
        for (int key : OFF) {
            backend.store().mobileConfiguration.put(app.getString(key), "false");
        }
        backend.store().mobileConfiguration.put(app.getString(R.string.enable_marmalade_trip_history_card), "true");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        FeatureSession.signIn(backend, "+15550801");
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(ConfigType.USER_CONFIG).fetchConfiguration());
        MarketingMaterialsManager.get(app).setupOnBackgroundThread();

        // the flavour's main activity, with the theme the main activity has in the manifest
        ActivityController<DwApp> controller = Robolectric.buildActivity(DwApp.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        DwApp main = controller.setup().get();
        // in the first session after registering (no safety reminder yet), the flavour's dashboard opens and
        // first asks a driver without a vehicle class for it
        MainScreen.fragment(main, com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment.class);
        assertTrue(main.getNewFragment("DashboardFragment") instanceof DashboardFragment);
    }
}

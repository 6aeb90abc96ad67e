package com.talvario.drivewell.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.talvario.drivewell.features.FeatureSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H12ProbeTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        StringBuilder m = new StringBuilder("{\"sequence\":1,\"materials\":{");
        for (String k : new String[]{"SHARE_TITLE_LEADERBOARD", "SHARE_URL", "SHARE_TEXT_LEADERBOARD", "DRIVE_WELL_AND_WIN", "SHARE_TITLE_SCORE", "SHARE_TEXT_SCORE"}) {
            m.append('"').append(k).append("\":{\"text\":\"").append(k.toLowerCase()).append("\"},");
        }
        m.setLength(m.length() - 1);
        backend.store().marketingMaterials = com.google.gson.JsonParser.parseString(m + "}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void probe() throws Exception {
        FeatureSession.signIn(backend, "+15550901");
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.ACTIVITY_RECOGNITION, android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        for (String k : new String[]{"enable_tappingevents_beta_flag", "pref_dashboard_footer_text_card", "ln_feature_career_group", "key_rewards",
                "family_sharing_enabled_key", "enable_vehicle_card_name", "enable_embedded_learning_card", "dash_is_rewards_card_enabled",
                "config_key_rewards_enabled", "config_key_family_mode_enabled", "key_familysharing"}) {
            android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
            backend.store().mobileConfiguration.put(c.getString(c.getResources().getIdentifier(k, "string", c.getPackageName())), "true");
        }
        DwApplication.mClientConfigManager.setActiveConfiguration(DwApplication.mClientConfigManager
                .getProvider(com.talvario.drivewell.app.configuration.ConfigType.USER_CONFIG).fetchConfiguration());
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String[] tags = System.getProperty("probe.tags", "TabFragment,DashboardFragment,TripListFragment,SummaryTripListFragment,RewardsFragment,AchievementsFragment,LeaderboardFragment,VariableLeaderboardFragment,AddFriendFragment,InviteFriendsFragment,InviteDriversFragment,ProfileFragment,EditProfileFragment,VehiclesFragment,AddVehicleFragment,EditVehicleFragment,VehicleDetailFragment,SettingsFragment,HelpFragment,ContactUsByEmailFragment,LinkTagSuccessFragment,TagStatementFragment,CrashRequirementsFragment,CrashAssistFragment,CrashAssistInfoFragment,CrashAssistSceneTipsFragment,FeedbackFragment,MoreFragment,ContestInfoFragment,DistractionSummaryFragment,TipsViewPagerFragment,SafetyReminderFragment").split(",");
        for (String tag : tags) {
            try {
                DwApp app = Robolectric.buildActivity(DwApp.class).setup().get();
                idle();
                String first = app.getCurrentFragmentTag();
                app.showFragment(tag);
                idle();
                StringBuilder sb = new StringBuilder();
                texts(app.getWindow().getDecorView(), sb);
                String s = sb.toString();
                System.out.println("PROBE OK " + tag + " first=" + first + " current=" + app.getCurrentFragmentTag() + " " + (s.length() > 300 ? s.substring(0, 300) : s).replace("\n", " "));
            } catch (Throwable t) {
                System.out.println("PROBE FAIL " + tag + " " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(8, st.length); i++) System.out.println("PROBE    at " + st[i]);
                Throwable c = t.getCause();
                while (c != null) { System.out.println("PROBE  caused " + c); StackTraceElement[] cs = c.getStackTrace(); for (int i = 0; i < Math.min(6, cs.length); i++) System.out.println("PROBE    at " + cs[i]); c = c.getCause(); }
            }
        }
    }
}

package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.talvario.drivewell.R;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tabs: a new driver's way onto them, and the More tab, whose rows read as their titles and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    /** Each test's app closes: left running, it would follow the next test's sign-in on the process-wide bus. */
    @After
    public void closeTheApp() {
        MainScreen.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNewDriverAnswersTheVehicleClassPromptThenTapsTheTripsAndProfileTabsAndBackLeavesTheApp() throws Exception {
        DwApp main = MainScreen.show(backend, "+15552003", "DashboardFragment");
        MainScreen.chooseVehicleClass(main);
        // the dashboard comes back on its tabs
        MainScreen.fragment(main, DashboardFragment.class);
        MainScreen.screenshot(main, "dashboard-after-vehicle-class");
        TripListFragment trips = MainScreen.tab(main, R.string.trips_list_title, TripListFragment.class);
        FeatureSession.await(trips.requireView().findViewById(R.id.nodata_caption)::isShown);
        // a tab page shows its tab's title and no Up
        MainScreen.tab(main, R.string.profile, ProfileFragment.class);
        Toolbar bar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.profile), ((TextView) bar.getChildAt(0)).getText().toString());
        assertNull(bar.getNavigationIcon());
        // Back returns to the dashboard's tab, then leaves the app (the answered prompt is not under the tabs)
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.dashboard), ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("TabFragment", main.getCurrentFragmentTag());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachRowShowsItsTitleAndOpensItsScreen() throws Exception {
        DwApp main = MainScreen.show(backend, "+15552001", "TabFragment");
        ListView rows = MainScreen.moreRows(main);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            MoreFragment.MoreItem item = (MoreFragment.MoreItem) rows.getAdapter().getItem(i);
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(item.text, ((TextView) row.findViewById(R.id.more_label)).getText().toString());
            assertFalse(item.text, item.text.isEmpty() || item.text.startsWith("more_item"));
            tags.add(item.tag);
        }
                for (String tag : tags) {
            MainScreen.fromMore(main, tag, Fragment.class);
            // a tab page opens on the tabs (More's profile row opens a profile screen of its own)
            FeatureSession.await(() -> tag.equals(main.getCurrentFragmentTag())
                    || main.isTabFragment(tag) && "TabFragment".equals(main.getCurrentFragmentTag()));
        }
    }

    @Test
    public void profileEditedFromMoreThenBackAndUpLandOnTheTabs() throws Exception {
        DwApp main = MainScreen.show(backend, "+15552002", "TabFragment");
        ProfileFragment profile = MainScreen.fromMore(main, "ProfileFragment", ProfileFragment.class);
        android.view.ViewGroup rows = FeatureSession.await(() -> {
            android.view.ViewGroup r = profile.requireView().findViewById(R.id.profile_rows_layout);
            return r.getChildCount() > 1 ? r : null;
        });
        rows.getChildAt(0).findViewById(R.id.edit_profile_layout).performClick();
        EditProfileFragment edit = MainScreen.fragment(main, EditProfileFragment.class);
        ((android.widget.EditText) edit.requireView().findViewById(R.id.edit_field)).setText("Bea");
        edit.requireView().findViewById(R.id.save_button_container).performClick();
        // the server keeps the new name (the form's success note can go again in the same turn: the profile's cache
        // emission that follows resets the field, and any change of the field hides the note)
        FeatureSession.await(() -> backend.store().users.values().stream().anyMatch(u -> u.profile.toString().contains("\"Bea\"")));
        main.onBackPressed();
        MainScreen.fragment(main, ProfileFragment.class);
        MainScreen.up(main);
        // Up: back on the More tab, with no lockout pushed over it (the phone's Bluetooth is on)
        assertEquals("TabFragment", FeatureSession.await(main::getCurrentFragmentTag));
        MainScreen.fragment(main, MoreFragment.class);
    }

    @Test
    public void safetyReminderFromMoreShowsItsTextAndItsWordedButtonLeadsToTheTabs() throws Exception {
        DwApp main = MainScreen.show(backend, "+15552004", "TabFragment");
        SafetyReminderFragment reminder = MainScreen.fromMore(main, "SafetyReminderFragment", SafetyReminderFragment.class);
        MainScreen.screenshot(main, "safety-reminder");
        // the texts the reminder reads from the marketing materials: its page and its button's word
        android.webkit.WebView page = reminder.requireView().findViewById(R.id.safety_reminder_text);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Drive safely"));
        TextView button = reminder.requireView().findViewById(R.id.safety_reminder_continue_button);
        assertEquals("I will drive safely", button.getText().toString());
        // the button leads to the dashboard on its tabs (or to the one-time vehicle-class prompt it opens over itself)
        button.performClick();
        FeatureSession.await(() -> List.of("TabFragment", "VehicleClassFragment").contains(main.getCurrentFragmentTag()));
    }
}

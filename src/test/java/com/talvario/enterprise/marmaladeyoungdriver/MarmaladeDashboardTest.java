/*
 * Opens the insurer flavour's More screen for a signed-in driver and follows its footer link. The
 * flavour runner makes the application the flavour's own. A local backend is started once for the
 * class and made the app's endpoint. The test puts the Accelerate URL into the backend's mobile
 * configuration before the main screen is shown. It then expects exactly one list footer with the
 * insurer's text. Clicking the footer's first clickable span must start an activity carrying that
 * URL.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The insurer flavour's main screen for a signed-in driver, started from its launcher activity: its own More screen,
 * whose footer offers the insurer's Accelerate page when the configuration names it.
 */
@RunWith(FlavourTestRunner.class)
public class MarmaladeDashboardTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        // The server must be running before the app is pointed at it.
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void moreScreenOffersAccelerate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Guards that the runner really loaded the flavour's application; otherwise the assertions
        // below would run against the plain app.
        assertTrue(app instanceof MarmaladeydApplication);
        // Set before the screen is shown, so the More screen finds the URL when it builds its
        // footer.
        backend.store().mobileConfiguration.put(app.getString(R.string.config_accelerate_url_key), "https://accelerate.example/young");
        DwApp main = (DwApp) MainScreen.show(backend, "+15550801", "MoreFragment");

        MoreFragment more = MainScreen.fragment(main, MoreFragment.class);
        ListView list = more.getView().findViewById(R.id.moreList);
        // The footer exists only when the configuration names the URL, so a count of 1 also proves
        // the key was read.
        assertEquals(1, list.getFooterViewsCount());
        TextView footer = list.findViewById(R.id.marmalade_footer);
        assertEquals("Want to pay less? See how Accelerate works", footer.getText().toString());
        ((Spanned) footer.getText()).getSpans(0, footer.getText().length(), ClickableSpan.class)[0].onClick(footer);
        // Robolectric records the intent instead of launching anything; its data string is the URL
        // the link opened.
        assertEquals("https://accelerate.example/young", shadowOf(main).getNextStartedActivity().getDataString());
    }
}

/*
 * Walks a new driver of the insurer flavour from the launcher activity to registration, against a
 * local backend started once for the class. The splash activity is built through its lifecycle,
 * and FeatureSession.await polls until it has started the next activity. That recorded intent is
 * used to build the main activity, which must be the flavour's DwApp. The welcome screen's
 * register button then opens registration. Its checkbox group holds an unchecked terms box and a
 * terms text with two clickable spans. Each span is clicked, and the URL of the activity it starts
 * is checked in turn.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.SplashActivity;
import com.talvario.drivewell.app.WelcomeFragment;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A new young driver of the insurer flavour: its launcher activity leads to the flavour's main activity, whose
 * registration asks for the insurer's terms with the flavour's own terms field, and its links open the insurer's pages.
 */
@RunWith(FlavourTestRunner.class)
public class MarmaladeRegistrationTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void registrationAsksForTheInsurersTerms() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash does not necessarily start the next activity synchronously, so the test polls
        // until an intent is recorded.
        Intent next = FeatureSession.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(DwApp.class.getName(), next.getComponent().getClassName());
        // Building with the splash's own intent gives the main activity the same extras a real
        // launch would.
        DwApp main = Robolectric.buildActivity(DwApp.class, next).setup().get();
        MainScreen.fragment(main, WelcomeFragment.class).getView().findViewById(R.id.register).performClick();

        RegistrationFragment registration = MainScreen.fragment(main, RegistrationFragment.class);
        LinearLayout checkboxes = registration.getView().findViewById(R.id.checkboxes);
        CheckBox accept = checkboxes.findViewById(R.id.chk_tos_accept);
        // The box starts unchecked, so the driver must accept the terms actively.
        assertFalse(accept.isChecked());
        TextView terms = checkboxes.findViewById(R.id.txt_tos_acceptance_desc);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        // The test expects the first span to open the insurer's terms page and the second its data
        // policy page.
        links[0].onClick(terms);
        assertEquals("https://www.insurer.example/about-us/terms-and-conditions",
                shadowOf(main).getNextStartedActivity().getDataString());
        // getNextStartedActivity removes the intent it returns, so this second read sees only what
        // the second click started.
        links[1].onClick(terms);
        assertEquals("https://www.insurer.example/about-us/data-policy", shadowOf(main).getNextStartedActivity().getDataString());
        // MainScreen.texts gathers the texts under the checkbox group, and the terms wording must
        // appear among them.
        assertTrue(MainScreen.texts(checkboxes).contains("terms and conditions"));
    }
}

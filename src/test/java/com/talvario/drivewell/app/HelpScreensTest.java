/*
 * Robolectric tests of the Help screen opened from More, run against one local backend server
 * shared by the whole class. Each test signs in a new driver and gives the profile an e-mail
 * address. It then refetches the marketing materials and waits for the FAQ link before opening
 * Help. Tests click Help's views, wait with FeatureSession.await for asynchronous work to finish,
 * and check either the screens shown or the support mails the server stored for that driver.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Help, opened from More: "Email us" reaches support at the backend; FAQ and terms show the backend's pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    /**
     * Started once for the class, so every test's driver is stored in the same server.
     */
    private static final BackendServer backend = new BackendServer();
    /**
     * Suffix of each test's phone number, raised on every call to help, so no two tests share a
     * driver: the first gets "+15552100", the next "+15552101".
     */
    private static int driver;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        // Points the app's requests at this server, which must happen before any test signs in.
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A driver with an e-mail address, on Help opened from More. */
    private static HelpFragment help(DwApp[] main) throws Exception {
        // The activity is handed back through the one-element array, because the method's return
        // value is the Help fragment.
        main[0] = MainScreen.show(backend, "+1555210" + driver++, "TabFragment");
        Profile withEmail = new Profile();
        withEmail.email = "ann@example.org";
        // Blocks until setProfile calls back, so the address is saved before Help is opened.
        BackendCalls.await(o -> UserManager.get(main[0]).setProfile(withEmail, o));
        // the materials manager outlives each test's application: fetch the stand-in's materials again
        MarketingMaterialsManager.get(main[0]).fetchOnBackgroundThread();
        // Waits until FAQ_LINK resolves, so the FAQ entry has a link by the time a test clicks it.
        FeatureSession.await(() -> MarketingMaterialsManager.get(main[0]).resolve("FAQ_LINK"));
        return MainScreen.fromMore(main[0], "HelpFragment", HelpFragment.class);
    }

    private static BackendStore.User user() {
        // Matches the app's current profile to the server's stored user by short user id; get()
        // fails the test if no stored user matches.
        long id = DataCache.get().currentProfile.getValue().shortUserId;
        return backend.store().users.values().stream().filter(u -> u.shortUserId == id).findFirst().get();
    }

    /** Types the message on the contact screen that "Email us" opens and taps Done. */
    private static void emailUs(DwApp main, HelpFragment help, String message) throws Exception {
        help.requireView().findViewById(R.id.email_us).performClick();
        ContactUsByEmailFragment contact = MainScreen.fragment(main, ContactUsByEmailFragment.class);
        ((EditText) contact.requireView().findViewById(R.id.user_contact_body)).setText(message);
        // Done is a menu item of the activity, not a view of the contact fragment, so it is
        // clicked through the activity's shadow.
        shadowOf(main).clickMenuItem(R.id.action_done);
    }

    @Test
    public void emailUsSendsTheMessageToSupport() throws Exception {
        DwApp[] main = new DwApp[1];
        HelpFragment help = help(main);
        emailUs(main[0], help, "My trip is missing");
        // Sending is asynchronous, so the test waits for the first stored mail before checking its
        // text.
        FeatureSession.await(() -> !user().supportMails.isEmpty());
        assertTrue(user().supportMails.toString(), user().supportMails.get(0).toString().contains("My trip is missing"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        DwApp[] main = new DwApp[1];
        HelpFragment help = help(main);
        emailUs(main[0], help, "");
        String invalid = main[0].getString(R.string.contact_us_message_invalid);
        // The toast shows the empty message was rejected; only after it appears is the server
        // checked for mails.
        FeatureSession.await(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user().supportMails.isEmpty());
    }

    @Test
    public void theRatingPromptStillWorksAfterTheScreenIsRecreated() throws Exception {
        DwApp[] main = new DwApp[1];
        HelpFragment help = help(main);
        help.requireView().findViewById(R.id.rate_app).performClick();
        // The rating prompt is a dialog, so it is awaited until it is showing before the activity
        // is recreated.
        FeatureSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the phone is turned while the prompt shows: the system builds the screen and the prompt anew
        main[0].recreate();
        AlertDialog ask = FeatureSession.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The rebuilt prompt is told apart from the first one by an owner other than the
            // activity held in main[0].
            return d instanceof AlertDialog && d.isShowing() && d.getOwnerActivity() != main[0] ? (AlertDialog) d : null;
        });
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String storePrompt = main[0].getString(R.string.app_ratings_appraisal_dialog_title);
        // The positive answer must lead to a different, showing dialog that carries the store
        // prompt's title.
        FeatureSession.await(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()
                && MainScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(storePrompt));
    }

    @Test
    public void faqAndTermsShowTheBackendsPages() throws Exception {
        DwApp[] main = new DwApp[1];
        HelpFragment help = help(main);
        help.requireView().findViewById(R.id.faq).performClick();
        DwWebViewFragment faq = MainScreen.fragment(main[0], DwWebViewFragment.class);
        // Waits until the web view has loaded a URL, since it stays null until the FAQ page starts
        // loading.
        String url = FeatureSession.await(() -> shadowOf(faq.webView).getLastLoadedUrl());
        assertEquals(backend.getBaseUrl() + "/pages/faq", url);
        // Fetches the same URL straight from the server to confirm it serves the FAQ page.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Frequently asked questions"));
        }

        main[0].onBackPressed();
        // Help is looked up again after going back, since the terms entry is clicked on the screen
        // that is shown now.
        MainScreen.fragment(main[0], HelpFragment.class).requireView().findViewById(R.id.terms).performClick();
        TermsAndConditionsViewFragment terms = MainScreen.fragment(main[0], TermsAndConditionsViewFragment.class);
        assertEquals(backend.getBaseUrl() + "/pages/terms",
                FeatureSession.await(() -> shadowOf(terms.getBinding().termsWebView).getLastLoadedUrl()));
    }
}

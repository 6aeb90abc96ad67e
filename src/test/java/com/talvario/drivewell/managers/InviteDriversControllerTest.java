/*
 * Checks the default methods of InviteDriversController through Screen, a stub whose only working
 * parts record dialog messages and return a settable marketing text. isValidForm is given the
 * user's profile, the connected and pending drivers, and EditTexts built on the Robolectric
 * application. Each rejection that has a reason is expected to show one dialog, recorded in order.
 * sendInvitationSMS is expected to build an SMSTO intent from the non-blank fields and to use the
 * marketing text in place of the given default.
 */
package com.talvario.drivewell.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.models.GroupUserProfile;
import com.talvario.sdk.types.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inviting drivers: numbers checked for format and against known numbers, and the SMS addressed to every filled field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InviteDriversControllerTest {

    /** The invite screen's part that these rules report to: the dialogs shown. */
    private static final class Screen implements InviteDriversController {
        /**
         * Holds the message resource id of each showDialogUI call, in call order; the title and
         * the cancellable flag are not kept.
         */
        final List<Integer> dialogs = new ArrayList<>();
        /**
         * Returned as the marketing text. It stays null until a test sets it, which lets the
         * default text through.
         */
        String marketing;

        public void showDialogUI(int title, int message, boolean cancellable) { dialogs.add(message); }
        public String resolveMarketingMaterialTextIfAvailable() { return marketing; }
        public void getAllDrivers() { }
        public void showConnectedDrivers(List<GroupUserProfile> d) { }
        public void handleProgressUserOnContinue(Profile p, List<GroupUserProfile> a, List<GroupUserProfile> b, List<EditText> c) { }
        public void createInvitationFields(List<GroupUserProfile> g) { }
        public void handleIntentResults(int requestCode) { }
        public void updateBackendWithData(Map<GroupUserProfile, Boolean> data) { }
        public void continueRegistration() { }
        public void handleSkipInvitation(List<GroupUserProfile> a, List<GroupUserProfile> b) { }
        public void performSetupResults(boolean valid) { }
        public void shouldDisableNavigation(ActionBar compat, boolean allFilled) { }
        public void showAllDriversConnected() { }
        public void performSetupResultsPair(Map<EditText, Boolean> pair) { }
    }

    /**
     * Builds one EditText per number, in order; each field needs a Context, hence the Robolectric
     * application.
     */
    private static List<EditText> inputs(String... numbers) {
        List<EditText> list = new ArrayList<>();
        for (String n : numbers) {
            EditText e = new EditText(RuntimeEnvironment.getApplication());
            e.setText(n);
            list.add(e);
        }
        return list;
    }

    private static GroupUserProfile driver(String mobile) {
        GroupUserProfile p = new GroupUserProfile();
        p.setPhoneNumber(mobile);
        return p;
    }

    @Test
    public void formRejectsBadFormatAndKnownOrRepeatedNumbers() {
        Profile me = new Profile();
        // The user's own number, with the leading country 1. The form entry 555-000-1111 must
        // still be treated as equal to it.
        me.mobile = "15550001111";
        List<GroupUserProfile> connected = Collections.singletonList(driver("15552223333"));
        List<GroupUserProfile> pending = Collections.singletonList(driver("15556667777"));
        Screen screen = new Screen();

        // a pending driver's own number left as it was, a new number, and a blank field pass
        assertTrue(screen.isValidForm(me, connected, pending, inputs("555-666-7777", "(555) 444-5555", " ")));
        assertFalse(screen.isValidForm(me, connected, pending, inputs("", "555 222 3333"))); // a connected driver's number
        assertFalse(screen.isValidForm(me, connected, pending, inputs("", "555-000-1111"))); // the user's own number
        // 5554445555 and 15554445555 differ only by the country 1, so they count as the same
        // number entered twice.
        assertFalse(screen.isValidForm(me, connected, pending, inputs("", "5554445555", "15554445555"))); // the same number twice
        // Letters fail the format check, which gives the bad-format dialog instead of the
        // number-exists one.
        assertFalse(screen.isValidForm(me, connected, pending, inputs("", "555-CALL-NOW")));
        // With no profile the form is rejected but no dialog is recorded, which is why only four
        // messages are expected below.
        assertFalse(screen.isValidForm(null, connected, pending, inputs("5554445555")));
        int exists = R.string.registration_invite_dialog_number_exists;
        assertEquals(List.of(exists, exists, exists, R.string.registration_invite_dialog_bad_format), screen.dialogs);
    }

    @Test
    public void smsGoesToEveryFilledFieldWithMarketingTextOrTheDefault() {
        Screen screen = new Screen();
        // The blank middle field is skipped, and every kept number is followed by a semicolon,
        // including the last one.
        Intent sms = screen.sendInvitationSMS(inputs("5551234567", " ", "5559876543"), "Join me");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5551234567;5559876543;", sms.getData().toString());
        assertEquals("Join me", sms.getStringExtra("sms_body"));

        // Once marketing text is available, it replaces the "Join me" argument.
        screen.marketing = "Drive with us";
        assertEquals("Drive with us", screen.sendInvitationSMS(inputs("5551234567"), "Join me").getStringExtra("sms_body"));
    }
}

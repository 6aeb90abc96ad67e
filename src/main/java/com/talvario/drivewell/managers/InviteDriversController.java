/*
 * Declares what a screen that invites drivers to a group by SMS must do, and holds the shared
 * invite logic in default methods. When the user continues, isValidForm checks the phone-number
 * inputs. handleContinueUpdateData then turns changed numbers into invitations and passes them to
 * updateBackendWithData, while sendInvitationSMS builds the SMS intent from the same inputs. Both
 * default methods that read drivers by position need the list of number inputs to line up by index
 * with the list of drivers not yet in the app. Text changes reach a reactive subject through
 * getTextWatcher.
 */
package com.talvario.drivewell.managers;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.models.GroupUserProfile;
import com.talvario.drivewell.util.SMSUtils;
import com.talvario.sdk.types.Profile;

import androidx.appcompat.app.ActionBar;

import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface InviteDriversController {

    ///////////////////////////////////////////////////
    // Fields

    final static int REQUEST_CODE = 1234;
    /**
     * Interface fields are implicitly public static final, so this one map is shared by every
     * implementing class rather than held per screen.
     */
    final static Map<EditText, Boolean> editTextBooleanPair = new HashMap<>();

    ///////////////////////////////////////////////////
    // Initial Setup

    void getAllDrivers();

    /**
     * Displays the drivers that are already connected to the group.
     */
    void showConnectedDrivers(List<GroupUserProfile> connectedDrivers);


    ///////////////////////////////////////////////////
    // User Action

    void handleProgressUserOnContinue(Profile profile, List<GroupUserProfile> confirmedPendingName, List<GroupUserProfile> confirmedApp, List<EditText> totalCheckInvites);


    ///////////////////////////////////////////////////
    // Invite Action
    void createInvitationFields(List<GroupUserProfile> groupUserProfiles);

    /**
     * Builds a SENDTO intent addressed to each non-blank input, trimmed but not reformatted, with
     * a semicolon after every number. For example, inputs " 5551234 ", "" and "5559876" give
     * "smsto:5551234;5559876;". The body is the marketing text when one is available, otherwise
     * the given default text.
     */
    default Intent sendInvitationSMS(List<EditText> totalCheckInvites, String resolveIfMarketingMaterialNotAvailableShowDefault) {
        StringBuilder recipients = new StringBuilder("smsto:");
        for (EditText invite : totalCheckInvites) {
            String number = invite.getText().toString().trim();
            if (!number.isEmpty()) {
                recipients.append(number);
                recipients.append(";");
            }
        }
        String marketingText = resolveMarketingMaterialTextIfAvailable();
        String body = marketingText != null ? marketingText : resolveIfMarketingMaterialNotAvailableShowDefault;
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse(recipients.toString()));
        intent.putExtra("sms_body", body);
        intent.putExtra("exit_on_sent", true);
        return intent;
    }

    /**
     * A null return makes sendInvitationSMS use the caller's default body instead.
     */
    String resolveMarketingMaterialTextIfAvailable();


    ///////////////////////////////////////////////////
    // Send All Data

    void handleIntentResults(int requestCode);

    void updateBackendWithData(Map<GroupUserProfile, Boolean> data);

    void continueRegistration();

    /**
     * Fails at once without a profile. It seeds a set with the user's own mobile and every known
     * driver number, then walks the inputs in order and skips blank ones. The first badly
     * formatted entry shows the format dialog and returns false. Stored numbers enter the set as
     * they are, so a match needs them to be in the same form that formatInputToUSCanadianNumber
     * produces.
     */
    default boolean isValidForm(Profile mProfile, List<GroupUserProfile> groupUserProfiles, List<GroupUserProfile> notInApp, List<EditText> allNumInputs) {
        if (mProfile == null)
            return false;

        Set<String> seenNumbers = new HashSet<>();
        if (mProfile.mobile != null) {
            seenNumbers.add(mProfile.mobile);
        }
        for (GroupUserProfile groupUserProfile : groupUserProfiles) {
            seenNumbers.add(groupUserProfile.phoneNumber());
        }
        for (GroupUserProfile groupUserProfile : notInApp) {
            seenNumbers.add(groupUserProfile.phoneNumber());
        }
        // loop over the invitation input fields
        for (int i = 0; i < allNumInputs.size(); i++) {
            EditText numInput = allNumInputs.get(i);
            String unformattedInput = numInput.getText().toString().trim();
            if (!unformattedInput.isEmpty()) {
                // check format first
                if (!SMSUtils.isValidUSCanadianNumber(unformattedInput)) {
                    showDialogUI(R.string.registration_invite_dialog_title, R.string.registration_invite_dialog_bad_format, true);
                    return false;
                }

                // check whether the entry keeps the number already stored for this driver
                String input = SMSUtils.formatInputToUSCanadianNumber(unformattedInput);
                // Index i must refer to the same driver in allNumInputs and notInApp. A pre-filled
                // number left as it is is already in seenNumbers from the notInApp loop, so
                // without this check every untouched field would fail as a duplicate. Inputs past
                // the end of notInApp always count as new.
                boolean isUnchanged = i < notInApp.size() && notInApp.get(i).hasPhoneNumber() && input.equalsIgnoreCase(notInApp.get(i).phoneNumber());

                // check against seen numbers
                if (!isUnchanged && seenNumbers.contains(input)) {
                    showDialogUI(R.string.registration_invite_dialog_title_exists, R.string.registration_invite_dialog_number_exists, true);
                    return false;
                }
                // Adding each accepted number catches repeats among the inputs themselves: if two
                // fields format to the same number, the first passes and the second shows the
                // "number exists" dialog.
                seenNumbers.add(input);
            }
        }

        return true;
    }

    void showDialogUI(int title, int message, boolean cancellable);

    void handleSkipInvitation(List<GroupUserProfile> HoldAllConnectedEditTextFields, List<GroupUserProfile> HoldAllNotConnectedEditTextFields);

    ///////////////////////////////////////////////////
    // UI States

    void performSetupResults(boolean valid);

    void shouldDisableNavigation(ActionBar compat, boolean allEditTextFilled);


    ///////////////////////////////////////////////////
    // Debounce

    int DEBOUNCE_DEFAULT_VALUE = 200;

    /**
     * Pushes the whole current text to the subject on every change and ignores the before and
     * after callbacks, so the subject sees each keystroke and any debouncing has to happen in its
     * subscriber.
     */
    default TextWatcher getTextWatcher(Subject<String> stringSubject) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                stringSubject.onNext(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    void showAllDriversConnected();

    /**
     * Returns true as soon as any one input holds a valid number, and false for an empty list or
     * when none is valid; unlike isValidForm, it does no formatting or duplicate check.
     */
    default boolean validateNumberEntry(List<EditText> numberInputs) {
        for (EditText n : numberInputs) {
            final String number = n.getText().toString().trim();
            if (SMSUtils.isValidUSCanadianNumber(number))
                return true;
        }
        return false;
    }

    /**
     * Marks each input valid or not in a new map built for this call and returns it.
     */
    default Map<EditText, Boolean> validateNumberEntryPair(List<EditText> numberInputs) {
        // Each EditText is a key, so the result holds one entry per distinct input, and an empty
        // list yields an empty map.
        final Map<EditText, Boolean> editTextBooleanPair = new HashMap<>();

        for (EditText n : numberInputs) {
            final String number = n.getText().toString().trim();
            if (SMSUtils.isValidUSCanadianNumber(number)) {
                editTextBooleanPair.put(n, true);
            } else {
                editTextBooleanPair.put(n, false);
            }
        }

        return editTextBooleanPair;
    }

    void performSetupResultsPair(Map<EditText,Boolean> editTextMap);


    /**
     * Reads allNotConnectedDrivers by the same index as the inputs, so that list must be at least
     * as long as allNumInputs or get(i) throws IndexOutOfBoundsException.
     */
    default void handleContinueUpdateData(List<EditText> allNumInputs, List<GroupUserProfile> allNotConnectedDrivers) {
        HashMap<GroupUserProfile, Boolean> invitations = new HashMap<>();

        for (int i = 0; i < allNumInputs.size(); i++) {
            EditText driverInput = allNumInputs.get(i);
            GroupUserProfile pendingGroupUser = allNotConnectedDrivers.get(i);

            String unformattedInput = driverInput.getText().toString().trim();

            // skip blank entries
            if (unformattedInput.isEmpty()) continue;

            String input = SMSUtils.formatInputToUSCanadianNumber(unformattedInput);

            // Three cases: a driver with no number plus any input gives an entry with value false;
            // a stored number that differs from the formatted input gives value true; an equal
            // number (compared case-insensitively) is skipped. A fresh GroupUserProfile carries
            // the new number, so the pending driver object is not modified.
            if (!pendingGroupUser.hasPhoneNumber() || (pendingGroupUser.hasPhoneNumber() && !pendingGroupUser.phoneNumber().equalsIgnoreCase(input))) {
                final GroupUserProfile gUser = new GroupUserProfile(pendingGroupUser.getProfileFields(), pendingGroupUser.shortUserId());
                gUser.setPhoneNumber(input);
                // the value tells whether an existing number is being replaced
                invitations.put(gUser, pendingGroupUser.hasPhoneNumber());
            } // else phone # unchanged; nothing to do
        }
        // Called even when no entry changed, in which case the map is empty.
        updateBackendWithData(invitations);
    }
}

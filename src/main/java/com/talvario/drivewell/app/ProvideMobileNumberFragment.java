/*
 * Reuses the email screen's flow to collect a mobile phone number. It replaces the layout, title
 * and analytics screen, the input type and formatting, the validation rule, the prefill source,
 * the skip flag and how the input is written into the profile. The parent still drives the button,
 * skip, push and error handling, and calls these overrides at the matching points.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.SMSUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;

public class ProvideMobileNumberFragment extends ProvideEmailFragment{

    /**
     * Preference key set to true when the user skips the number step.
     */
    public static final String MOBILE_COLLECTION_SKIPPED = "mobile_collection_skipped";
    public static final String TAG = "ProvideMobileNumberFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the values the parent's onCreate just set.
        mLayoutResId = R.layout.fragment_provide_mobileno;
        SCREEN = AppAnalyticsScreenDw.PROVIDE_MOBILE_NUMBER_SCREEN;
        mTitleResId = R.string.action_provide_mobile_no_screen;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the parent has wired the field, prefilled it and validated it. The formatting
        // watcher is therefore added after the parent's validation watcher.
        setupInputField();
    }

    public void setupInputField() {
        // Switches to a phone keypad and reformats digits as they are typed.
        mEmailEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        mEmailEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    public static ProvideMobileNumberFragment newInstance() {
        ProvideMobileNumberFragment fg = new ProvideMobileNumberFragment();
        CLog.v(TAG, "ProvideMobileNumberFragment newInstance");
        return fg;
    }

    @Override
    public boolean isSkipEnabled() {
        return mActivity.getResources().getBoolean(R.bool.enable_skip_for_provide_number);
    }

    @Override
    public void setEmailPhone() {
        // Prefills from the cached profile's mobile field instead of from UserManager.
        Profile profile = DataCache.get().currentProfile.getValue();

        String phoneNumber = profile.mobile;
        if (phoneNumber != null) {
            mEmailEditText.setText(phoneNumber);
        }
    }

    @Override
    public boolean isValidInput(CharSequence charSequence) {
        // Checks the raw field text, including any characters the formatting watcher inserted.
        return SMSUtils.isValidUSCanadianNumber(charSequence.toString());
    }

    @Override
    public void onCollectionSkipped() {
        SharedPreferences preferences = mActivity.getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MOBILE_COLLECTION_SKIPPED, true);
        // Writes the mobile-specific key, so the email skip flag is left untouched.
        editor.apply();

        handleSuccess();
    }

    @Override
    public void updateProfile(Profile profile) {
        // Trims the text and normalizes it before storing. Only profile.mobile changes, and the
        // email is kept as it was.
        String formattedPhoneNumber = SMSUtils.formatInputToUSCanadianNumber(mEmailEditText.getText().toString().trim());
        profile.mobile = formattedPhoneNumber;
    }

}

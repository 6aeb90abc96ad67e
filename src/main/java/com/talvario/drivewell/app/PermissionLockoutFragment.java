/*
 * Shows a full-screen lockout that names the permission or setting blocking the app and guides the
 * user to fix it. On every resume, updateLockoutState checks the location and motion permissions
 * and the activity's Bluetooth check, then stores one of four lockout kinds in lockoutType. From
 * that field it logs analytics and fills the title, description and step texts, choosing string
 * resources by lockout kind, configured program variant, the HIG flag and precise-location
 * language. When nothing is missing it shows a fragment picked from the back stack, unless the
 * activity presents the lockout itself. The Fix it button opens this app's settings page or asks
 * to enable Bluetooth, and a bus subscriber re-checks the lockout when Bluetooth state changes.
 */
package com.talvario.drivewell.app;

import androidx.activity.result.contract.ActivityResultContracts;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.PermissionVariantUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionLockoutFragment extends DwFragment {
    public static final String TAG = "PermissionsLockout";
    private TextView mTitleView, detailsView;

    private Subscriber mSubscriber;

    /**
     * One of the four LOCKOUT_ constants below, or -1 when nothing is missing; analytics, text
     * selection and the grant check all read it, so updateLockoutState must set it before any of
     * them runs.
     */
    private int lockoutType;
    static final int LOCKOUT_MOTION = 0;
    static final int LOCKOUT_LOCATION = 1;
    static final int LOCKOUT_LOCATION_AND_MOTION = 2;
    static final int LOCKOUT_DISABLED_BLUETOOTH = 3;

    /**
     * Set together by logScreenAnalytics from lockoutType and read again by onFixItClicked, so a
     * Fix it tap is logged against the lockout most recently mapped; they keep old values when
     * lockoutType is -1.
     */
    private AppAnalyticsScreen SCREEN;
    private AppAnalyticsScreen EVENT;
    /**
     * Refreshed at the start of setupLockout, before getProgramDescription and the step texts read
     * it, so the chosen strings match the current precise-location setting.
     */
    private boolean mShouldUsePreciseLocationLanguage = false;
    private ImageView mImageView;

    /**
     * Read once in onCreate; it selects the layout and, throughout, the HIG or non-HIG family of
     * colours, titles and strings.
     */
    private boolean mIsHIGScreenEnabled = false;

    /**
     * Registered in onCreate because AndroidX only allows activity-result registration while the
     * fragment is being initialised; used by startBluetoothEnable to ask for BLUETOOTH_CONNECT.
     */
    private ActivityResultLauncher<String> checkPermissionLauncher;

    public class Subscriber {
        @Subscribe
        public void onBluetoothStateChanged(Device.BluetoothState state) {
            // Rebuilds the screen only while a Bluetooth lockout is shown and the Bluetooth check
            // now passes; permission lockouts are instead re-evaluated in onResume.
            CLog.v(TAG, "onBluetoothStateChanged " + state);
            if (checkBluetoothLockout(PermissionLockoutFragment.this)
                    && checkPermissionGranted(PermissionLockoutFragment.this)) {
                refreshLockoutState(PermissionLockoutFragment.this);
            }
        }
    }

    /**
     * Chooses lockoutType by precedence: missing location and motion first, Bluetooth only when
     * both permissions are held, e.g. missing motion with Bluetooth off gives LOCKOUT_MOTION.
     */
    private void updateLockoutState() {
        if (!allPermissionsGranted()) {
            boolean needsMotionPermission = !PermissionUtils.hasUserActivityPermissions(mActivity);
            boolean needsLocationPermission = !PermissionUtils.hasFullLocationPermissions(mActivity);
            if (needsLocationPermission || needsMotionPermission) {
                if (needsLocationPermission && needsMotionPermission) {
                    lockoutType = LOCKOUT_LOCATION_AND_MOTION;
                } else if (needsLocationPermission) {
                    lockoutType = LOCKOUT_LOCATION;
                } else {
                    lockoutType = LOCKOUT_MOTION;
                }

            } else if (mActivity.shouldShowBluetoothLockout()) {
                lockoutType = LOCKOUT_DISABLED_BLUETOOTH;
            } else {
                // Reached when allPermissionsGranted failed only on the Bluetooth check but the
                // second shouldShowBluetoothLockout call answers false.
                lockoutType = -1;
            }

            // Analytics and the view texts are set up only when some lockout applies.
            if (lockoutType != -1) {
                logScreenAnalytics(true);

                setupLockout();
            }
        } else {
            lockoutType = -1;
        }
        // With nothing missing, the lockout is left by showing the fragment named by
        // selectFragmentToDisplay, unless the activity reports that it presents the lockout
        // itself.
        if (lockoutType == -1 && !mActivity.isLockoutShownThroughActivity()) {
            mActivity.showFragment(selectFragmentToDisplay());
        }
    }

    public static PermissionLockoutFragment newInstance() {
        PermissionLockoutFragment f = new PermissionLockoutFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * True only when both location and motion permissions are held and the activity asks for no
     * Bluetooth lockout.
     */
    private boolean allPermissionsGranted() {
        return PermissionUtils.hasFullLocationPermissions(mActivity)
                && PermissionUtils.hasUserActivityPermissions(mActivity)
                && !mActivity.shouldShowBluetoothLockout();
    }

    /**
     * Formats the full string with the highlight word as its format argument, then colours and
     * bolds the first occurrence of that word; e.g. a 5-character word found at index 4 gets spans
     * over 4 to 9. The full string must contain the word, since a -1 index would give invalid span
     * bounds.
     */
    private void setWordSpan(TextView textView,
                             int fullStringResId,
                             int wordToBeHighlightedResId,
                             ForegroundColorSpan foregroundSpan,
                             StyleSpan boldSpan) {

        String wordToBeHighlighted = getResources().getString(wordToBeHighlightedResId);

        String wholeString = getResources().getString(fullStringResId, wordToBeHighlighted);
        SpannableString spannableString = new SpannableString(wholeString);

        int start = wholeString.indexOf(wordToBeHighlighted);
        int end = start + wordToBeHighlighted.length();
        spannableString.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Builds the combined-lockout step two text with nounPart as the format argument, then styles
     * both the given word and nounPart; a word absent from the result is logged and skipped rather
     * than producing invalid span bounds.
     */
    private void comboLockoutStepTwo(TextView textView,
                                     String firstWordToHighlight,
                                     ForegroundColorSpan span,
                                     StyleSpan boldSpan) {
        String nounPart = getResources().getString(R.string.combo_lockout_step_noun_part);
        String wholeString = getResources().getString(R.string.combo_lockout_step_two, nounPart);

        SpannableString spannableString = new SpannableString(wholeString);

        List<String> wordsToBeHighlighted = new ArrayList<>(Arrays.asList(firstWordToHighlight, nounPart));

        for (String eachWordToHighlight : wordsToBeHighlighted) {
            int refIndex = wholeString.indexOf(eachWordToHighlight);
            if (refIndex != -1) {
                spannableString.setSpan(span, refIndex, refIndex + eachWordToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(boldSpan, refIndex, refIndex + eachWordToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                CLog.e(TAG, "Word to be highlighted not in the parent string");
            }
        }

        textView.setText(spannableString);
    }

    /**
     * Opens settings first, then logs EVENT under SCREEN as last set by logScreenAnalytics.
     */
    private void onFixItClicked(View v) {
        launchSettings();
        analyticsLogger.logEvent(SCREEN, EVENT);
    }

    /**
     * The package: URI selects this app's details page in system settings, where its permissions
     * can be changed.
     */
    private void launchSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Called with true from updateLockoutState on each resume that finds a lockout and with false
     * from onPause, so each visit logs an enter and a leave; nothing is logged while lockoutType
     * is -1.
     */
    private void logScreenAnalytics(boolean isEntering) {

        if (lockoutType == -1) return;

        switch (lockoutType) {
            case LOCKOUT_DISABLED_BLUETOOTH:
                SCREEN = AppAnalyticsScreenDw.BLUETOOTH_DISABLED_LOCKOUT;
                EVENT = AppAnalyticsScreenDw.BLUETOOTH_DISABLED_LOCKOUT_FIX_IT;
                break;
            case LOCKOUT_MOTION:
                SCREEN = AppAnalyticsScreenDw.MOTION_LOCKOUT;
                EVENT = AppAnalyticsScreenDw.MOTION_LOCKOUT_FIX_IT;
                break;
            case LOCKOUT_LOCATION:
                SCREEN = AppAnalyticsScreenDw.LOCATION_LOCKOUT;
                EVENT = AppAnalyticsScreenDw.LOCATION_LOCKOUT_FIX_IT;
                break;
            case LOCKOUT_LOCATION_AND_MOTION:
                SCREEN = AppAnalyticsScreenDw.COMBO_LOCKOUT;
                EVENT = AppAnalyticsScreenDw.COMBO_LOCKOUT_FIX_IT;
                break;
        }
        // Guards a first call whose lockoutType matched none of the four cases, since SCREEN is
        // otherwise left with its earlier value.
        if (SCREEN == null) {
            CLog.e(TAG, "Screen for analytics was null. Should not have happened");
            return;
        }
        analyticsLogger.logAnalytics(SCREEN, isEntering);
    }

    /**
     * Fills every text on the lockout screen for the current lockoutType. A Bluetooth lockout
     * returns early through configureBtLockoutScreen, leaving the step views untouched.
     */
    private void setupLockout() {
        int blueSpanColor;
        if (mIsHIGScreenEnabled) {
            blueSpanColor = ContextCompat.getColor(mActivity, R.color.discount60);
        } else {
            blueSpanColor = ContextCompat.getColor(mActivity, R.color.colorBlue);
        }
        ForegroundColorSpan span = new ForegroundColorSpan(blueSpanColor);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        mShouldUsePreciseLocationLanguage = Utils.shouldDisplayPreciseLocationLanguage(mActivity);

        // This title can be replaced in the next steps: getProgramDescriptionForHIGScreens sets it
        // again in HIG mode and configureBtLockoutScreen for Bluetooth, so the order of these
        // calls decides the final title.
        mTitleView.setText(mIsHIGScreenEnabled ? getString(R.string.permission_screen_hig_turn_app_on) : getString(R.string.your_app_setup));

        String appName = getResources().getString(R.string.app_name);
        // The pronoun is both a format argument of the description and the word highlighted in it:
        // location lockouts use location_pronoun, others the your string.
        String pronoun = getResources().getString(isLocationLockout() ? R.string.location_pronoun : R.string.your);
        // Must run after mShouldUsePreciseLocationLanguage is refreshed above, because the
        // location descriptions depend on it.
        int description = getProgramDescription();

        if (isBluetoothLockout()) {
            configureBtLockoutScreen(appName, pronoun, description, span, boldSpan);
            return;
        }

        // Showing relevant details group
        mFragmentView.findViewById(R.id.relevant_details_group).setVisibility(View.VISIBLE);

        // Combined-lockout descriptions take only the app name; the other descriptions also take
        // the pronoun.
        String s1;
        if (isComboLockout()) {
            s1 = getResources().getString(description, appName);
        } else {
            s1 = getResources().getString(description, appName, pronoun);
        }
        // creating spannable string
        if (!isComboLockout()) {
            SpannableString spannableString = new SpannableString(s1);
            // getting the index of word to be highlighted
            int start = s1.indexOf(pronoun);
            // Assumes the formatted description contains the pronoun; the first occurrence is
            // coloured and bolded.
            spannableString.setSpan(span, start, start + pronoun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldSpan, start, start + pronoun.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            detailsView.setText(spannableString);
        } else {
            detailsView.setText(s1);
        }

        // Setting the step one text header
        TextView stepOneTextHeader = (TextView) mFragmentView.findViewById(R.id.step_one_header);
        // Step one names the app through the format argument.
        String stepOneHeaderTitle = getResources().getString(R.string.permission_lock_screen_step_one, appName);
        stepOneTextHeader.setText(stepOneHeaderTitle);

        // step 2
        String actionStringWord = getResources().getString(R.string.permission_lockout_tap_word);
        // On the non-HIG layout a combined lockout highlights two words in step two; every other
        // case highlights only the tap word in the shared tap template.
        TextView step2allowWord = (TextView) mFragmentView.findViewById(R.id.location_permane_dari_allow_word);
        if (isComboLockout() && !mIsHIGScreenEnabled) {
            comboLockoutStepTwo(step2allowWord, actionStringWord, span, boldSpan);
        } else {
            setWordSpan(step2allowWord, R.string.permission_screen_hig_screen_tap_on, R.string.permission_lockout_tap_word, span, boldSpan);
        }

        // step 3
        TextView step3LocWord = (TextView) mFragmentView.findViewById(R.id.location_in_step_three_word);
        // Step three highlights the motion word for motion lockouts, the location pronoun for
        // combined lockouts, and the location word otherwise; combined lockouts also take their
        // template from getComboLockoutLocationRes.
        int toBeHighlightedWord = isMotionLockout() ? R.string.permission_lockout_motion_accesses : (isComboLockout() ? R.string.location_pronoun : R.string.permission_lockout_location_accesses);
        int step3LocFullString = isComboLockout() ? getComboLockoutLocationRes() : R.string.permission_screen_hig_screen_tap_on;
        setWordSpan(step3LocWord, step3LocFullString, toBeHighlightedWord, span, boldSpan);

        // step 4
        TextView step4motionWord = (TextView) mFragmentView.findViewById(R.id.location_in_step_four_word);
        // Step four uses the tap template for motion, the combo step four string for combined
        // lockouts, and the always string for location; the highlighted word is your except for
        // location lockouts.
        int motionOrCombo = isMotionLockout() ? R.string.permission_screen_hig_screen_tap_on : (isComboLockout() ? R.string.permission_lockout_combo_step_four : R.string.permission_screen_hig_step_three_always);

        setWordSpan(step4motionWord, motionOrCombo, !isLocationLockout() ? R.string.your : R.string.location_pronoun, span, boldSpan);

        if (isLocationLockout()) {
            // Showing precise location group
            if (mShouldUsePreciseLocationLanguage) {
                // The precise location group is made visible only for location lockouts when
                // precise-location language applies; this method never hides it.
                mFragmentView.findViewById(R.id.precise_location_group).setVisibility(View.VISIBLE);
            }
        }

        // Fix it listener
        mFragmentView.findViewById(R.id.fix_it_button_id).setOnClickListener(view -> handleFixItClick(this, view));
    }

    /**
     * Chooses the combined-lockout step three template by whether precise-location language
     * applies.
     */
    private int getComboLockoutLocationRes() {
        return mShouldUsePreciseLocationLanguage ? R.string.permission_screen_hig_location_first_option_precise_on : R.string.permission_screen_hig_location_first_option;
    }

    /**
     * Maps a program variant to the location-lockout description: each named variant has HIG and
     * non-HIG strings split by precise-location language, except text_without_score, which ignores
     * the HIG flag. Any other variant, including neutral, falls through to the default strings at
     * the end.
     */
    private int selectLocationLockoutDetailResId(String variant) {
        switch (variant) {
            case "discount":
                if (mIsHIGScreenEnabled)
                    return mShouldUsePreciseLocationLanguage ? R.string.permission_screen_hig_location_discount_program_enabled : R.string.permission_screen_hig_location_name;
                return mShouldUsePreciseLocationLanguage ? R.string.permission_lockout_location_discount_program : R.string.permission_lockout_location_discount_program_precise_off;
            case "mileage":
                if (mIsHIGScreenEnabled)
                    return mShouldUsePreciseLocationLanguage ? R.string.permission_screen_hig_location_mileage_program_enabled : R.string.permission_screen_hig_location_mileage_program;
                return mShouldUsePreciseLocationLanguage ? R.string.permission_lockout_location_mileage_program : R.string.permission_lockout_location_mileage_program_precise_off;
            case "rewards":
                if (mIsHIGScreenEnabled)
                    return mShouldUsePreciseLocationLanguage ? R.string.permission_screen_hig_location_rewards_program_enabled : R.string.permission_screen_hig_location_rewards_program;
                return mShouldUsePreciseLocationLanguage ? R.string.permission_lockout_location_rewards_program : R.string.permission_lockout_location_rewards_program_precise_off;
            case "text_without_score":
                return mShouldUsePreciseLocationLanguage ? R.string.permission_lockout_location_non_score : R.string.permission_lockout_location_non_score_precise_off;
        }

        // Variant = neutral / default
        if (mIsHIGScreenEnabled)
            return mShouldUsePreciseLocationLanguage ? R.string.permission_screen_hig_location_no_name : R.string.permission_screen_hig_location;

        return mShouldUsePreciseLocationLanguage ? R.string.permission_lockout_location : R.string.permission_lockout_location_precise_off;
    }

    /**
     * In HIG mode it delegates; otherwise it picks a default by lockout kind and lets the
     * configured program variant override it. A detached fragment has no context, so the default
     * is returned.
     */
    private int getProgramDescription() {
        if (mIsHIGScreenEnabled) return getProgramDescriptionForHIGScreens();
        else {
            int defaultResId;

            if (isComboLockout()) {
                defaultResId = R.string.permission_lockout_const_location_motion;
            } else if (isMotionLockout()) {
                defaultResId = R.string.permission_lockout_permission_motion;
            } else if (isLocationLockout()) {
                defaultResId = selectLocationLockoutDetailResId("neutral");
            } else {
                // This branch covers the Bluetooth lockout, and -1.
                defaultResId = R.string.permission_lockout_const_location_no_motion;
            }

            Context context = getContext();
            if (context == null) return defaultResId;

            // An unrecognised variant matches no case and falls back to defaultResId below;
            // text_without_score keeps the default string for the Bluetooth case.
            switch (PermissionVariantUtils.getConfiguredVariant(context)) {
                case "discount":
                    return isComboLockout()
                            ? R.string.permission_lockout_const_location_motion_discount_program
                            : isMotionLockout()
                            ? R.string.permission_lockout_permission_motion_discount_program
                            : isLocationLockout() ? selectLocationLockoutDetailResId("discount") : R.string.permission_lockout_const_location_no_motion_discount_program;
                case "mileage":
                    return isComboLockout()
                            ? R.string.permission_lockout_const_location_motion_mileage_program
                            : isMotionLockout()
                            ? R.string.permission_lockout_permission_motion_mileage_program
                            : isLocationLockout() ? selectLocationLockoutDetailResId("mileage") : R.string.permission_lockout_const_location_no_motion_mileage_program;
                case "rewards":
                    return isComboLockout()
                            ? R.string.permission_lockout_const_location_motion_rewards_program
                            : isMotionLockout()
                            ? R.string.permission_lockout_permission_motion_rewards_program
                            : isLocationLockout() ? selectLocationLockoutDetailResId("rewards") : R.string.permission_lockout_const_location_no_motion_rewards_program;
                case "text_without_score":
                    return isComboLockout()
                            ? R.string.permission_lockout_const_location_motion_non_score
                            : isMotionLockout()
                            ? R.string.permission_lockout_permission_motion_non_score
                            : isLocationLockout() ? selectLocationLockoutDetailResId("text_without_score") : R.string.permission_lockout_const_location_no_motion;
            }

            return defaultResId;
        }
    }

    /**
     * Also updates the view: it sets the title by lockout kind and the icon before choosing the
     * description, so setupLockout relies on calling it after setting its own title.
     */
    private int getProgramDescriptionForHIGScreens() {
        mTitleView.setText(isComboLockout() ? getString(R.string.phone_location_turned_off)
                : isMotionLockout() ? getString(R.string.phone_motion_turned_off) : getString(R.string.location_turned_off));

        int defaultResId;

        if (isComboLockout()) {
            defaultResId = R.string.hig_permission_lockout_const_location_motion;
        } else if (isMotionLockout()) {
            defaultResId = R.string.hig_permission_lockout_permission_motion;
        } else if (isLocationLockout()) {
            defaultResId = selectLocationLockoutDetailResId("neutral");
        } else {
            defaultResId = R.string.hig_permission_lockout_const_location_no_motion;
        }

        // Combined and location lockouts share the location icon, motion gets the phone icon, and
        // anything else the Bluetooth icon.
        int drawableId = isComboLockout() || isLocationLockout() ? R.drawable.ic_edit_location_red_line_round : isMotionLockout() ? R.drawable.ic_phone_extension_red_line_round : R.drawable.ic_bluetooth_red_line_round;
        Drawable computedDrawable = isComboLockout() || isLocationLockout() ? mActivity.getDrawable(drawableId) : isMotionLockout() ? mActivity.getDrawable(drawableId) : mActivity.getDrawable(drawableId);

        // The icon is applied only when the is_hig_enabled resource flag is true, which is read
        // separately from mIsHIGScreenEnabled.
        if (getResources().getBoolean(R.bool.is_hig_enabled)) {
            mImageView.setImageDrawable(computedDrawable);
        }

        // Same variant fallback as getProgramDescription, using the hig_ strings.
        Context context = getContext();
        if (context == null) return defaultResId;

        switch (PermissionVariantUtils.getConfiguredVariant(context)) {
            case "discount":
                return isComboLockout()
                        ? R.string.hig_permission_lockout_const_location_motion_discount_program
                        : isMotionLockout()
                        ? R.string.hig_permission_lockout_permission_motion_discount_program
                        : isLocationLockout() ? selectLocationLockoutDetailResId("discount") : R.string.hig_permission_lockout_const_location_no_motion_discount_program;
            case "mileage":
                return isComboLockout()
                        ? R.string.hig_permission_lockout_const_location_motion_mileage_program
                        : isMotionLockout()
                        ? R.string.hig_permission_lockout_permission_motion_mileage_program
                        : isLocationLockout() ? selectLocationLockoutDetailResId("mileage") : R.string.hig_permission_lockout_const_location_no_motion_mileage_program;
            case "rewards":
                return isComboLockout()
                        ? R.string.hig_permission_lockout_const_location_motion_rewards_program
                        : isMotionLockout()
                        ? R.string.hig_permission_lockout_permission_motion_rewards_program
                        : isLocationLockout() ? selectLocationLockoutDetailResId("rewards") : R.string.hig_permission_lockout_const_location_no_motion_rewards_program;
            case "text_without_score":
                return isComboLockout()
                        ? R.string.hig_permission_lockout_const_location_motion_non_score
                        : isMotionLockout()
                        ? R.string.hig_permission_lockout_permission_motion_non_score
                        : isLocationLockout() ? selectLocationLockoutDetailResId("text_without_score") : R.string.hig_permission_lockout_const_location_no_motion;
        }

        return defaultResId;
    }

    private boolean isBluetoothLockout() {
        return lockoutType == LOCKOUT_DISABLED_BLUETOOTH;
    }

    private boolean isComboLockout() {
        return lockoutType == LOCKOUT_LOCATION_AND_MOTION;
    }

    private boolean isLocationLockout() {
        return lockoutType == LOCKOUT_LOCATION;
    }

    private boolean isMotionLockout() {
        return lockoutType == LOCKOUT_MOTION;
    }

    /**
     * Reports whether the cause of the current lockout is gone; a combined lockout counts as
     * resolved once either permission is held, and -1 gives false. Within this class it is called
     * only from the Subscriber after checkBluetoothLockout is true.
     */
    private boolean isPermissionGranted() {
        switch (lockoutType) {
            case LOCKOUT_MOTION:
                return PermissionUtils.hasUserActivityPermissions(mActivity);
            case LOCKOUT_LOCATION:
                return PermissionUtils.hasFullLocationPermissions(mActivity);
            case LOCKOUT_LOCATION_AND_MOTION:
                return PermissionUtils.hasUserActivityPermissions(mActivity) || PermissionUtils.hasFullLocationPermissions(mActivity);
            case LOCKOUT_DISABLED_BLUETOOTH:
                return !mActivity.shouldShowBluetoothLockout();
        }

        return false;
    }

    /**
     * Static forwarders such as this take the fragment instance and call its private method; the
     * Subscriber and the click lambdas go through them.
     */
    public static boolean checkBluetoothLockout(PermissionLockoutFragment dwPermissionLockoutFragment) {
        return dwPermissionLockoutFragment.isBluetoothLockout();

    }

    public static boolean checkPermissionGranted(PermissionLockoutFragment dwPermissionLockoutFragment) {
        return dwPermissionLockoutFragment.isPermissionGranted();
    }

    public static void refreshLockoutState(PermissionLockoutFragment dwPermissionLockoutFragment) {
        dwPermissionLockoutFragment.updateLockoutState();
    }

    /**
     * The second parameter is the pronoun from setupLockout; it is the format argument and the
     * highlighted word of the description. Both step groups are hidden, which undoes visibility
     * set by an earlier permission lockout on the same view, and Fix it is rewired to enabling
     * Bluetooth.
     */
    private void configureBtLockoutScreen(String appName, String packageWhatWeHaveDeclared, int description, ForegroundColorSpan span, StyleSpan boldSpan) {
        String desc = getResources().getString(description, appName, packageWhatWeHaveDeclared);
        SpannableString spannableString = new SpannableString(desc);

        int start = desc.indexOf(packageWhatWeHaveDeclared);
        int end = start + packageWhatWeHaveDeclared.length();
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        detailsView.setText(spannableString);

        // Replaces any title set earlier in setupLockout, including the HIG title.
        mTitleView.setText(getString(R.string.hig_permission_screen_title_bluetooth, appName));
        mFragmentView.findViewById(R.id.relevant_details_group).setVisibility(View.GONE);
        mFragmentView.findViewById(R.id.precise_location_group).setVisibility(View.GONE);

        mFragmentView.findViewById(R.id.fix_it_button_id).setOnClickListener(view -> startBluetoothEnableFromClick(this, view));
    }

    public static void handleFixItClick(PermissionLockoutFragment dwPermissionLockoutFragment, View view) {
        dwPermissionLockoutFragment.onFixItClicked(view);
    }

    /**
     * With an empty back stack returns TabFragment. Otherwise it looks at the entry below the top
     * one and returns its name only when the top name is non-null and that entry exists and is not
     * TabFragment, a lockout fragment or LoginAuthPinFragment, compared case-insensitively; e.g. a
     * stack A, B, C returns B if B qualifies, and a single-entry stack returns TabFragment.
     */
    private String selectFragmentToDisplay() {
        int backStackEntryCount = mActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0) return "TabFragment";
        String mostRecentAdditionToBackStack = mActivity.getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1).getName();
        String backStackEntryBelowMostRecentAddition = backStackEntryCount > 1 ? mActivity.getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 2).getName() : null;
        return mostRecentAdditionToBackStack != null && backStackEntryBelowMostRecentAddition != null && !"TabFragment".equalsIgnoreCase(backStackEntryBelowMostRecentAddition) && !mActivity.isLockoutFragment(backStackEntryBelowMostRecentAddition) && !"LoginAuthPinFragment".equalsIgnoreCase(backStackEntryBelowMostRecentAddition) ? backStackEntryBelowMostRecentAddition : "TabFragment";
    }

    private void startBluetoothEnable(final View v) {
        // From Android 12 the enable-Bluetooth request needs the BLUETOOTH_CONNECT runtime
        // permission, so when it is missing the permission is requested and the launcher callback
        // sends the intent on grant; older versions send it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            checkPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mActivity.startActivity(intent);
    }

    public static void startBluetoothEnableFromClick(PermissionLockoutFragment dwPermissionLockoutFragment, View view) {
        dwPermissionLockoutFragment.startBluetoothEnable(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is read before the layout is chosen, since the layout ids differ in HIG mode.
        mIsHIGScreenEnabled = ConfigUtils.isHIGPermissionScreenEnabled();
        mLayoutResId = mIsHIGScreenEnabled ? R.layout.frag_permission_lockout_hig : R.layout.frag_permission_lockout;
        mTitleResId = R.string.background_location_activity_track_driving;

        // Created once per fragment and registered or unregistered with the bus in onStart and
        // onStop.
        mSubscriber = new Subscriber();

        checkPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // The permission is re-checked before sending the enable request; a denial does
                // nothing, so the lockout stays until the user taps again.
                if (result && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mActivity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shows the action bar again after onResume hid it; the activity may be gone or destroyed
        // by now, hence the guard.
        if (mActivity != null && !mActivity.isDestroyed() && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs leaving the screen for whichever lockout type was last set.
        logScreenAnalytics(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar is hidden so the lockout fills the screen.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
        }

        // Runs on each resume, so returning from the settings page or the Bluetooth prompt
        // re-evaluates the lockout and can dismiss it.
        updateLockoutState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bluetooth state events are received only while the fragment is started.
        BusProvider.getInstance().register(mSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(mSubscriber);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press, whatever the lockout type.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views are looked up here, before onResume, because updateLockoutState and
        // setupLockout write to them there.
        mTitleView = (TextView) mFragmentView.findViewById(R.id.main_title);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        detailsView = (TextView) mFragmentView.findViewById(R.id.description);
        mImageView = (ImageView) mFragmentView.findViewById(R.id.main_image_icon);
    }
}

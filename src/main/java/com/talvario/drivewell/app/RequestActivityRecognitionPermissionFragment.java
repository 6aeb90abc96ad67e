/*
 * Shows the onboarding or settings screen that asks for the physical-activity (motion) permission,
 * choosing one of three layouts from the HIG config flag and the Android 11 check. Lifecycle
 * callbacks share work in a fixed order: onCreate picks the layout, onViewCreated binds title and
 * description, onActivityCreated reads the registration flag, wires the continue button and fills
 * the text, and onResume hides the action bar and decides navigation. mFirstDisplayP ties onPause
 * to onResume, so the first resume and any later resume lead to different next screens. The
 * more-info dialog and the runtime permission request both start from button listeners set up
 * here.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.PermissionVariantUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.util.PermissionUtils;

/**
 * A fragment with no arguments, as built by newInstance, runs in non-registration mode.
 */
public class RequestActivityRecognitionPermissionFragment extends DwFragment {

    public static final String TAG = "RequestActivityRecognitionPermissionFragment";

    /**
     * Starts true and is cleared by the first onPause, so a later onResume treats the screen as
     * already shown, for example when the permission dialog returns.
     */
    boolean mFirstDisplayP = true;
    /**
     * Set in onActivityCreated, which runs before onResume, so updateState always sees the final
     * value.
     */
    private boolean mIsRegistration;
    /**
     * Must be assigned before getInfoText runs, because it is both a format argument and the
     * substring to highlight.
     */
    protected String mAllowText;
    private Button mContinueButton;
    /**
     * Bound only when the HIG layout is used, so only HIG branches touch it.
     */
    private ImageView activityPermissionIcon;
    /**
     * Bound to a different view id per layout: why_need_permission on older devices, more_info on
     * Android 11.
     */
    private TextView whyNeedPermission;
    /**
     * In the non-HIG layouts this is the R.id.required view, the same one
     * configureNonRegistrationUI colours red.
     */
    private TextView title;
    private TextView description;

    private boolean mShouldShowAndroid11Features = false;
    private boolean mIsHIGScreenEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are fixed here, before any view exists, because the layout id chosen below
        // depends on them.
        mShouldShowAndroid11Features = isAndroid11OrAbove();
        mIsHIGScreenEnabled = ConfigUtils.isHIGPermissionScreenEnabled();
        // HIG takes precedence, so an Android 11 device with HIG enabled still gets the HIG
        // layout.
        mLayoutResId = mIsHIGScreenEnabled ? R.layout.request_user_activity_permission_hig :
                mShouldShowAndroid11Features ?
                        R.layout.request_activity_recognition_permission_android_11
                        : R.layout.request_activity_recognition_permission;
        mTitleResId = R.string.permissions;
        mShowMenuManualRecord = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // show the action bar again
        if (mActivity != null && !mActivity.isDestroyed() && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.v(TAG, "onPause()");
        // Only the first pause logs the screen as hidden, matching the single visible log in
        // onActivityCreated.
        if (mFirstDisplayP) {
            mFirstDisplayP = false;
            analyticsLogger.logAnalytics(SCREEN, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.v(TAG, "onResume()");
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
        }
        // Runs on every resume, including the return from the system permission dialog.
        updateState();
    }

    private final AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.MOTION_PERMISSION;
    /**
     * This screen's step number in the registration header.
     */
    private final int SCREEN_POSITION = 2;

    private void configureAndroid10UI() {
        // In HIG mode the registration flow needs no extra setup; only the non-registration
        // variant changes views.
        if (mIsHIGScreenEnabled) {
            if (!mIsRegistration) {
                configureNonRegistrationUI();
            }
        } else {
            whyNeedPermission = mFragmentView.findViewById(R.id.why_need_permission);
            whyNeedPermission.setOnClickListener(this::onWhyNeedPermissionClicked);
            if (mIsRegistration) {
                // The "step 2 of N" header appears only while the permission is still missing. For
                // example, if getNumPermissionScreens returns 3, the header format gets 2 and 3.
                if (!PermissionUtils.hasUserActivityPermissions(mActivity)) {
                    TextView screenStatus = (TextView) mFragmentView.findViewById(R.id.screenStatus);
                    screenStatus.setVisibility(View.VISIBLE);

                    String header = String.format(getResources().getString(R.string.reg_screen_header), SCREEN_POSITION, getNumPermissionScreens());
                    screenStatus.setText(HtmlCompat.fromHtml(header, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            } else {
                configureNonRegistrationUI();
            }
        }
    }

    private void configureAndroid11UI() {
        // Assigned first because getInfoText formats this word into the text that is searched
        // next.
        mAllowText = getResources().getString(R.string.allow_in_permission_popup);
        String text = getInfoText();

        // indexOf returns -1 when the word is absent, so the startIndex check below leaves the
        // text unstyled. If the word starts at 40 with length 5, the span covers 40 to 45, end
        // exclusive.
        int startIndex = text.indexOf(mAllowText);
        int endIndex = startIndex + mAllowText.length();
        Spannable spannable = new SpannableString(text);

        int color = mIsHIGScreenEnabled ? R.color.dw_hig_orange : R.color.dw_orange;

        if (startIndex >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mActivity, color)),
                    startIndex,
                    endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            CLog.e(TAG,"Word to be highlighted not in the parent string");
        }

        // HIG layouts have no more-info link, so the dialog is reachable there only on older
        // devices.
        if (!mIsHIGScreenEnabled) {
            whyNeedPermission = mFragmentView.findViewById(R.id.more_info);
            whyNeedPermission.setOnClickListener(this::onAndroid11MoreInfoClicked);
        }

        title.setText(getString(mIsHIGScreenEnabled ? R.string.allow_phone_motion_activity : R.string.phone_motion_activity_permission));
        description.setText(spannable);
    }

    private void configureNonRegistrationUI() {
        // Entry from outside registration offers a way back to the tabs, shown only when an action
        // bar exists to hide.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
            View backToTabs = mFragmentView.findViewById(R.id.skip_back_to_tabs);
            backToTabs.setVisibility(View.VISIBLE);
            mFragmentView.findViewById(R.id.back_to_tabs_button).setOnClickListener(this::onNonRegistrationBackToTabClicked);
        }
        if (mIsHIGScreenEnabled) {
            title.setText(R.string.request_motion_permission);
            description.setText(HtmlCompat.fromHtml(getPermissionDescription(false), HtmlCompat.FROM_HTML_MODE_LEGACY));
            activityPermissionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_motion_settings));
            if (getResources().getBoolean(R.bool.is_reward)) {
                activityPermissionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_motion_icon));
            }
            mContinueButton.setText(R.string.next);
            // Returning early keeps the HIG layout from looking up the required label, which only
            // the other layouts use.
            return;
        }

        TextView requiredLabel = mFragmentView.findViewById(R.id.required);
        requiredLabel.setTextColor(getResources().getColor(R.color.dw_red));
    }

    private String getPermissionDescription(boolean showInDialog) {
        String locationDescription;
        Context context = getContext();
        // Without a context the method returns an empty string, which then renders as blank text.
        if (context == null) {return "";}
        String variant = PermissionVariantUtils.getConfiguredVariant(context);
        String appName = context.getString(R.string.app_name_label);
        int descriptionId;

        // The dialog text depends on the configured variant and the Android 11 check, while the
        // on-screen text depends on the variant and the HIG flag. text_without_score uses the same
        // string in both.
        if (showInDialog) {
            switch (variant) {
                case "mileage":
                    descriptionId = R.string.activity_permission_mileage_info_desc;
                    break;
                case "text_without_score":
                    descriptionId = R.string.activity_permission_without_score_desc;
                    break;
                case "discount":
                    descriptionId = R.string.activity_permission_discount_info_desc;
                    break;
                case "rewards":
                    descriptionId = R.string.activity_permission_rewards_info_desc;
                    break;
                default:
                    descriptionId = mShouldShowAndroid11Features ?
                            R.string.activity_permission_android11_info_desc
                            : R.string.activity_permission_info_desc;
                    break;
            }
        } else {
            switch (variant) {
                case "mileage":
                    descriptionId = mIsHIGScreenEnabled ?
                            R.string.activity_permission_mileage_desc_simple :
                            R.string.activity_permission_mileage_desc;
                    break;
                case "text_without_score":
                    descriptionId = R.string.activity_permission_without_score_desc;
                    break;
                case "discount":
                    descriptionId = mIsHIGScreenEnabled ?
                            R.string.activity_permission_discount_desc_simple :
                            R.string.activity_permission_discount_desc;
                    break;
                case "rewards":
                    descriptionId = mIsHIGScreenEnabled ?
                            R.string.activity_permission_rewards_desc_simple :
                            R.string.activity_permission_rewards_desc;
                    break;
                default:
                    descriptionId = mIsHIGScreenEnabled ?
                            R.string.activity_permission_desc_simple :
                            R.string.activity_permission_desc;
                    break;
            }
        }

        // The app name is the single format argument for every description string.
        locationDescription = context.getString(descriptionId, appName);
        return locationDescription;
    }

    private void onWhyNeedPermissionClicked(View v) {
        showMoreInfoDialog();
    }

    private void onAndroid11MoreInfoClicked(View v) {
        showMoreInfoDialog();
    }

    private void onNonRegistrationBackToTabClicked(View v) {
        mActivity.showFragment("TabFragment");
    }

    private void onContinueButtonClicked(View v) {
        // The event is logged before the request, so it is recorded even if the system shows no
        // dialog.
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.REQUESTED_MOTION_PERMISSION);

        // request user activity permission
        mActivity.setActivityPermViewedDuringOnboarding();
        String[] permission = new String[] {Manifest.permission.ACTIVITY_RECOGNITION};
        ActivityCompat.requestPermissions(mActivity, permission, 204);
    }

    static void onMoreInfoDialogCancelClicked(DialogInterface d, int which) {
        // Cancelling also dismisses the dialog, so onMoreInfoDialogDismissed logs the screen as
        // hidden on this path too.
        d.cancel();
    }

    private void onMoreInfoDialogDismissed(DialogInterface d) {
        // Pairs with the visible log in showMoreInfoDialog, so each dialog shown gets both a show
        // and a hide event.
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.MOTION_PERMISSION_ADDL_INFO, false, "user_requested", null);
    }

    public static RequestActivityRecognitionPermissionFragment newInstance() {
        RequestActivityRecognitionPermissionFragment fragment = new RequestActivityRecognitionPermissionFragment();
        CLog.v(TAG, "RequestActivityRecognitionPermissionFragment newInstance");
        return fragment;
    }

    private void showMoreInfoDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setTitle(getString(R.string.more_info));
        // true selects the longer dialog wording rather than the on-screen description.
        alertDialog.setMessage(getPermissionDescription(true));
        alertDialog.setPositiveButton(getString(R.string.OK), RequestActivityRecognitionPermissionFragment::onMoreInfoDialogCancelClicked);
        alertDialog.setOnDismissListener(this::onMoreInfoDialogDismissed);
        alertDialog.create().show();

        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.MOTION_PERMISSION_ADDL_INFO, true, "user_requested", null);
    }

    private void updateState() {
        // on first display the activity decides which screen follows;
        // afterwards move on to the next onboarding step or back to the tabs
        if (mFirstDisplayP) {
            // Only reports this display to the activity; this method navigates away only on a
            // later resume.
            mActivity.updateUserActivityPermissionRequestBalance(-1);
        } else {
            if (mIsRegistration) {
                mActivity.showNextOnboardingScreen(mActivity.getNextOnboardingStep(OnboardingStep.ACTIVITY));

            } else if (!mActivity.isLockoutShownThroughActivity()) {
                mActivity.showFragment("TabFragment");
            }
        }
    }

    public String getInfoText() {
        String appName = getString(R.string.app_name_label);
        int descriptionId = selectDetailsToDisplay();
        // The info string takes two arguments, the app name and the highlight word, so mAllowText
        // must already be set.
        String info = getResources().getString(descriptionId, new Object[] {appName, mAllowText});
        return info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the presence of the key matters; its value is never read.
        mIsRegistration = getArguments() != null && getArguments().containsKey("IS_REGISTRATION");
        analyticsLogger.logAnalytics(SCREEN, true);
        // Android 11 layouts get a styled spannable from configureAndroid11UI instead of this HTML
        // text.
        if (!mShouldShowAndroid11Features) {
            description.setText(HtmlCompat.fromHtml(getPermissionDescription(false), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        mContinueButton = (Button) mFragmentView.findViewById(R.id.activity_permission_continue_button);
        mContinueButton.setOnClickListener(this::onContinueButtonClicked);

        if(mShouldShowAndroid11Features) {
            // The configure methods use title, description and the continue button, so they must
            // run after onViewCreated and after the lookup above.
            configureAndroid11UI();
        } else {
            configureAndroid10UI();
        }
    }

    @Override
    public boolean onBackPressed() {
        // back press is consumed so that this screen is not left
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String appName = getString(R.string.app_name_label);

        // HIG and non-HIG layouts use different view ids for the title and description, so later
        // code relies on these shared fields.
        if (mIsHIGScreenEnabled) {
            title = mFragmentView.findViewById(R.id.info_title);
            description = mFragmentView.findViewById(R.id.info_description);
            activityPermissionIcon = mFragmentView.findViewById(R.id.permission_icon);
            activityPermissionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_motion_icon));
        } else {
            title = mFragmentView.findViewById(R.id.required);
            description = mFragmentView.findViewById(R.id.more_activity_permission_info);
        }
        title.setTypeface(null, Typeface.BOLD);

        // On Android 11 the title is set later in configureAndroid11UI, so only older devices get
        // the "why" heading here.
        if (!mShouldShowAndroid11Features) {
            String infoTitle = mIsHIGScreenEnabled ? getString(R.string.why_allow_phone_motion_activity)
                    : getString(R.string.why_activity_permission_required, appName);
            title.setText(HtmlCompat.fromHtml(infoTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    } //onViewCreated


    public int selectDetailsToDisplay() {
        // Uses the same variant as getPermissionDescription but returns the Android 11 detail
        // strings, each formatted in getInfoText.
        String variant = PermissionVariantUtils.getConfiguredVariant(mActivity);
        switch (variant) {
            case "mileage":
                return R.string.android11_activity_permission_mileage_details_info;
            case "discount":
                return R.string.android11_activity_permission_discount_details_info;
            case "rewards":
                return R.string.android11_activity_permission_rewards_details_info;
            case "text_without_score":
                return R.string.android11_activity_permission_without_score_details_info;
            default:
                return R.string.android11_activity_permission_details_info;
        }
    }

    static void onMoreInfoDialogDismissed(RequestActivityRecognitionPermissionFragment self, DialogInterface d) {
        self.onMoreInfoDialogDismissed(d);
    }
}

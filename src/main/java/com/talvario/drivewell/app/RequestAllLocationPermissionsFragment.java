/*
 * Shows a primer screen that asks for full location access, including the background "Allow
 * always" option, and moves on once the system permission flow returns. onCreate picks one of two
 * layouts by OS level. onViewCreated and onActivityCreated then fill the text, highlight key
 * phrases and wire the buttons. The Next button starts the permission request. onResume reads
 * mFirstDisplayP, which onPause clears, to tell the first display apart from a return after the
 * system prompt, and on a return it calls showNextFragment. In registration that may show a
 * one-time educational dialog before the next onboarding step; otherwise it goes back to the tab
 * screen.
 */
package com.talvario.drivewell.app;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.talvario.drivewell.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.util.PermissionVariantUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.util.PermissionUtils;

public class RequestAllLocationPermissionsFragment extends DwFragment  {

    /**
     * Created by initializeSpanDecorationVariables and shared by every phrase getFinalSpannedText
     * highlights in this fragment.
     */
    private ForegroundColorSpan colorSpan;
    private StyleSpan styleSpan;
    /**
     * Set in setupAndroid11Views before getPageDetailString reads it as its second format
     * argument.
     */
    protected String mAllowAlwaysText;
    private TextView permissionTitle;
    private TextView permissionDescription;
    /**
     * True until the first onPause. onResume uses it to treat the first display differently from a
     * later return to this screen.
     */
    boolean mFirstDisplayP = true;
    /**
     * True whenever the arguments contain the IS_REGISTRATION key; the value stored under it is
     * never read.
     */
    private boolean mIsRegistration;
    /**
     * Fixed once in onCreate and read by every later lifecycle callback to pick the Android 11
     * layout or the older one.
     */
    private boolean mShouldUseAndroid11Features = false;
    private AppAnalyticsScreen SCREEN;
    public static final String TAG = "RequestAllLocationPermissionsFragment";
    public static final String ANALYTICS_SCREEN_LABEL_USER_REQUESTED = "user_requested";
    /**
     * Keeps the educational popup to at most one showing per fragment instance, so a later resume
     * advances instead of showing it again.
     */
    private boolean isEducationalDialogShown = false;
    /**
     * First number filled into the step label on the older layout during registration.
     */
    private final int SCREEN_POSITION = 1;
    public static final String ANALYTICS_SCREEN_LABEL_USER_FLOW = "flow";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the layout and, later, the analytics screen and text setup branch on this one flag.
        mShouldUseAndroid11Features = isAndroid11OrAbove();
        mLayoutResId = mShouldUseAndroid11Features ? R.layout.fragment_permissions_primer : R.layout.fragment_permissions_primer_old;
        mTitleResId = R.string.permissions_permission_primer_title;
        mShowMenuManualRecord = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shows the action bar that onResume hid again, but only while the activity still exists
        // and has one.
        if (mActivity != null && !(mActivity.isDestroyed()) && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The analytics screen depends on the layout. It is logged as entered here, and onPause
        // logs the matching exit.
        SCREEN = mShouldUseAndroid11Features ? AppAnalyticsScreenDw.LOCATION_PERMISSION_USING : AppAnalyticsScreenDw.LOCATION_PERMISSION_ALWAYS;
        analyticsLogger.logAnalytics(SCREEN, true);
        mActivity.setLocationPermissionRequestScreen(SCREEN);

        // get argument
        mIsRegistration = getArguments() != null && getArguments().containsKey("IS_REGISTRATION");

        // The Next button exists in both layouts and always starts the full location permission
        // request.
        mFragmentView.findViewById(R.id.permission_primer_next).setOnClickListener(view -> requestLocationPermissions(view));

        if (mShouldUseAndroid11Features) {
            setupAndroid11Views();
        } else {
            ((TextView) mFragmentView.findViewById(R.id.permission_primer_important)).setOnClickListener(view -> showInfoDialogFromView(view));
            if (mIsRegistration) {
                // The step label is shown only in registration when activity permissions are still
                // missing. It reads as step 1 of the count from getNumPermissionScreens.
                if (!PermissionUtils.hasUserActivityPermissions(mActivity)) {
                    TextView stepLabel = (TextView) mFragmentView.findViewById(R.id.permission_step_label);
                    stepLabel.setVisibility(View.VISIBLE);
                    String stepLabelText = String.format(getResources().getString(R.string.permissions_permission_step_label), SCREEN_POSITION, getNumPermissionScreens());
                    stepLabel.setText(HtmlCompat.fromHtml(stepLabelText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }

            } else {
                // Relies on permissionTitle, which onViewCreated set earlier because the fragment
                // lifecycle runs onViewCreated before onActivityCreated.
                configureNonRegistrationUI();
            }
        }

    }

    private void configureNonRegistrationUI() {
        permissionTitle.setTextColor(getResources().getColor(R.color.dark_grey));
        // The same full-screen flag decides both whether the back arrow shows here and what
        // onBackPressed returns.
        boolean canGoBackForOnboarding = getResources().getBoolean(R.bool.permission_primer_full_screen);
        if (mActivity.getSupportActionBar() != null) {
            mFragmentView.findViewById(R.id.permission_primer_back_arrow).setVisibility(canGoBackForOnboarding ? View.VISIBLE : View.GONE);
            // The back button is wired only when the activity has an action bar; otherwise tapping
            // it does nothing.
            mFragmentView.findViewById(R.id.permission_primer_back_button).setOnClickListener(view -> showTabFragment(view));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Fragment.getResources needs an attached context. When detached it returns true without
        // reading the flag; attached, it returns the negation of permission_primer_full_screen.
        if (getContext() != null) {
            return !getResources().getBoolean(R.bool.permission_primer_full_screen);
        } else
            return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Android 11 layout is filled by setupAndroid11Views instead. On that path
        // permissionTitle and permissionDescription stay null, so any code that reads them must
        // stay on the older-layout path.
        if (mShouldUseAndroid11Features) {
            return;
        }
        String appName = getResources().getString(R.string.app_name);
        Object[] formatArgs = {appName};

        permissionTitle = mFragmentView.findViewById(R.id.permission_title);
        // The flag 0 is the value of FROM_HTML_MODE_LEGACY, the same mode used for the description
        // below.
        permissionTitle.setText(HtmlCompat.fromHtml(getResources().getString(R.string.permission_primer_location_title, formatArgs), 0));

        permissionDescription = mFragmentView.findViewById(R.id.permission_description);
        // Passing false picks the short description; the info dialog passes true for the longer
        // one.
        String description = getDescription(false);
        permissionDescription.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden on every resume and shown again in onDestroy.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
        }

        // If the fine-location request was already denied, the screen decrements the request
        // balance by one on first display only, then moves on at once without waiting for a tap.
        if (Utils.permissionRequestDenied(mActivity, "android.permission.ACCESS_FINE_LOCATION")) {
            if (mFirstDisplayP)
                mActivity.updateLocationPermissionRequestBalance(-1);

            showNextFragment();
            return;
        }
        else {
            CLog.v(TAG, "onResume()");
            // On the first display it consumes one request from the balance and stays put for the
            // user. Any later resume, such as after the system prompt closes, advances the flow.
            if (mFirstDisplayP) {
                // first time seeing location permission screen
                mActivity.updateLocationPermissionRequestBalance(-1);
            }
            else {
                // returning back to location permission screen
                showNextFragment();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the first pause flips the flag and logs the screen exit, so the exit is logged once
        // however often the screen pauses.
        if (mFirstDisplayP) {
            mFirstDisplayP = false;
            analyticsLogger.logAnalytics(SCREEN, false);
        }
        CLog.v(TAG, "onPause()");
    }
    /**
     * Returns an already formatted string. With no context it returns an empty string. Otherwise
     * the configured variant picks the resource, and additionalInformation picks the long info
     * text over the short one. For example, variant "mileage" with true gives
     * permission_primer_mileage_location_info_description filled with the app name.
     */
    private String getDescription(final boolean additionalInformation){
        Context context = getContext();
        if (context == null) {
            return "";
        }
        final String variant = PermissionVariantUtils.getConfiguredVariant(context);
        final String appName = context.getString(R.string.app_name);
        switch (variant) {
            case "rewards":
                return context.getString(additionalInformation ? R.string.permission_primer_rewards_location_info_description :
                        R.string.permission_primer_rewards_location_description, appName);
            case "discount":
                return context.getString(additionalInformation ? R.string.permission_primer_idv_location_info_description :
                        R.string.permission_primer_idv_location_description, appName);
            case "mileage":
                return context.getString(additionalInformation ? R.string.permission_primer_mileage_location_info_description :
                        R.string.permission_primer_mileage_location_description, appName);
            // Any variant not listed, such as "text_without_score", lands here. The short default
            // text takes the app name for two placeholders, and the long text depends on the
            // layout flag.
            default:
                if (additionalInformation) {
                    return context.getString(mShouldUseAndroid11Features ? R.string.permission_primer_location_info_description_android11 :
                                R.string.permission_primer_location_info_description
                        , appName);
                } else
                    return context.getString(R.string.permission_primer_location_description, appName, appName);
        }
    }

    /**
     * Colors and bolds the first occurrence of detail in originalText and returns the same
     * SpannableString it was given. originalText must be the text result was built from, or the
     * span offsets will be wrong. For example, in "Tap Allow always now" with detail "Allow
     * always", indexOf gives 4 and both spans cover 4 to 16. If detail is missing, it logs an
     * error and returns the text unstyled.
     */
    private SpannableString getFinalSpannedText(SpannableString result, ForegroundColorSpan colorSpan, StyleSpan styleSpan,
                                                         String originalText, String detail) {
        int colorTextLocation = originalText.indexOf(detail);
        if (colorTextLocation >= 0) {
            result.setSpan(colorSpan, colorTextLocation, colorTextLocation + detail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(styleSpan, colorTextLocation, colorTextLocation + detail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            CLog.e(TAG, "Word to be highlighted not in the parent string");
        }
        return result;
    }


    /**
     * Builds the educational dialog text for the configured variant. Unlike the other switches it
     * also handles "text_without_score". With no context it falls back to the default text. Every
     * branch then highlights the "Allow always" phrase.
     */
    private void highlightDialogContent(TextView textContentInDialog) {
        final String allowAlwaysText = getResources().getString(R.string.cmt_allow_always);
        final String appName = getResources().getString(R.string.app_name);
        Context context = getContext();
        int detailsToDisplay;
        if (context != null) {
            final String variant = PermissionVariantUtils.getConfiguredVariant(context);
            switch (variant) {
                case "text_without_score":
                    detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog_text_without_score;
                    break;
                case "rewards":
                    detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog_rewards;
                    break;
                case "mileage":
                    detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog_mileage;
                    break;
                case "discount":
                    detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog_discount;
                    break;
                default:
                    detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog;
                    break;
            }
        } else {
            detailsToDisplay = R.string.settings_permissions_description_educational_alert_dialog;
        }
        // The resource takes the "Allow always" text first and the app name second, the reverse of
        // getPageDetailString.
        String originalText = getResources().getString(detailsToDisplay, allowAlwaysText, appName);
        SpannableString result = new SpannableString(originalText);
        SpannableString finalOutput = getFinalSpannedText(result, colorSpan, styleSpan, originalText, allowAlwaysText);
        textContentInDialog.setText(finalOutput);
    }

    private void initializeSpanDecorationVariables() {
        // get the color and style we want to apply
        int primary = ContextCompat.getColor(mActivity, R.color.primary);
        colorSpan = new ForegroundColorSpan(primary);
        styleSpan = new StyleSpan(Typeface.BOLD);
    }

    public String getPageDetailString() {
        // Formats the resource from selectDetailsToDisplay with the app name and then
        // mAllowAlwaysText, so mAllowAlwaysText must be set first.
        return getResources().getString(selectDetailsToDisplay(), getResources().getString(R.string.app_name), mAllowAlwaysText);
    }
    /**
     * Returns only a resource id. With no context, or a variant other than rewards, discount or
     * mileage, it returns the generic primer text.
     */
    public int selectDetailsToDisplay() {
        Context context = getContext();
        if (context == null) {
            return R.string.permissions_permission_primer;
        }
        final String variant = PermissionVariantUtils.getConfiguredVariant(context);
        switch (variant) {
            case "rewards":
                return R.string.permissions_permission_primer_rewards;
            case "discount":
                return R.string.permissions_permission_primer_discount;
            case "mileage":
                return R.string.permissions_permission_primer_mileage;
            default:
                return R.string.permissions_permission_primer;
        }
    }
    /**
     * Fills the Android 11 layout. The spans and mAllowAlwaysText must be set before any
     * getFinalSpannedText call or getPageDetailString, which is why those two steps come first.
     */
    private void setupAndroid11Views() {

        TextView pageTitle = mFragmentView.findViewById(R.id.permission_page_title);
        pageTitle.setTypeface(Typeface.DEFAULT_BOLD);
        pageTitle.setText(getString(R.string.permissions_permission_primer_android_title));

        initializeSpanDecorationVariables();
        mAllowAlwaysText = getResources().getString(R.string.cmt_allow_always);

        String pageDetail = getPageDetailString();
        SpannableString result = new SpannableString(pageDetail);
        SpannableString finalOutput = getFinalSpannedText(result, colorSpan, styleSpan, pageDetail, mAllowAlwaysText);
        TextView pageDetails = (TextView) mFragmentView.findViewById(R.id.permission_page_detail);
        pageDetails.setText(finalOutput);

        // This text highlights app_display_name, not app_name, so the highlighted phrase must
        // match the name in the chosen location string.
        String appName = getResources().getString(R.string.app_display_name);
        // The description mentions precise location only when
        // Utils.shouldDisplayPreciseLocationLanguage says so.
        String locationDescription = Utils.shouldDisplayPreciseLocationLanguage(mActivity) ? getResources().getString(R.string.permissions_description_android12_location_precise, appName) :getResources().getString(R.string.permissions_description_android12_location, appName);

        SpannableString locationDescriptionSpan = new SpannableString(locationDescription);
        SpannableString finalLocationDescription = getFinalSpannedText(locationDescriptionSpan, colorSpan, styleSpan, locationDescription, appName);
        ((TextView) mFragmentView.findViewById(R.id.permission_description_about_location))
                .setText(finalLocationDescription);

        String alwaysAllowDescription = getResources().getString(R.string.permissions_description_android12_always_allow, mAllowAlwaysText);

        SpannableString result1 = new SpannableString(alwaysAllowDescription);
        SpannableString finalAlwaysAllowDescription = getFinalSpannedText(result1, colorSpan, styleSpan, alwaysAllowDescription, mAllowAlwaysText);
        ((TextView) mFragmentView.findViewById(R.id.permission_description_about_allow_permission))
                .setText(finalAlwaysAllowDescription);

        String moreInfo = getResources().getString(R.string.permissions_primer_more_info);
        SpannableString moreInfoText = new SpannableString(moreInfo);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showInfoDialog();
            }
        };
        int textLength = moreInfo.length();
        // The clickable span covers the whole "more info" text, so a tap anywhere on it opens the
        // info dialog.
        moreInfoText.setSpan(clickableSpan, 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = (TextView) mFragmentView.findViewById(R.id.permission_description_more_info);
        textView.setText(moreInfoText);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan. The
        // transparent highlight color hides the tint shown while tapping.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void showEducationalPopup() {

        // This local SCREEN shadows the field, so the dialog always logs under
        // LOCATION_PERMISSION_ALWAYS whatever layout is in use.
        AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.LOCATION_PERMISSION_ALWAYS;
        mActivity.setLocationPermissionRequestScreen(SCREEN);

        final Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.fragment_permissions_primer_education);
        // Touching outside does not close the dialog. The user leaves through Yes or No, which
        // both dismiss it and fire the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the dialog layout's own background and shape show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialogTextContent  = dialog.findViewById(R.id.permission_dialog_text_content);
        TextView yesButton  = dialog.findViewById(R.id.yes_button);
        TextView noButton  = dialog.findViewById(R.id.no_button);

        highlightDialogContent(dialogTextContent);

        // If the user opts "Yes", show the popup that asks him to select the option "Allow always"
        yesButton.setOnClickListener(view -> onEducationalYes(SCREEN, dialog, view));

        // If the user opts "No", move on to the next onboarding step
        noButton.setOnClickListener(view -> onEducationalNo(SCREEN, dialog, view));

        // Every way of closing the dialog logs the screen exit, which pairs with the entry logged
        // just before show.
        dialog.setOnDismissListener(dialogInterface -> onEducationalDialogDismiss(SCREEN, dialogInterface));

        analyticsLogger.logAnalytics(SCREEN, true);

        dialog.show();
    }

    private void showTabFragment(View view) {
        mActivity.showFragment("TabFragment");
    }

    private void requestLocationPermissions(View view) {
        // The analytics event names the layout in use, matching the SCREEN chosen in
        // onActivityCreated.
        Utils.requestFullLocationPermissions(mActivity);
        // log to analytics
        analyticsLogger.logEvent(SCREEN, mShouldUseAndroid11Features ?
                AppAnalyticsScreenDw.REQUESTED_LOCATION_PERMISSION_USING :
                AppAnalyticsScreenDw.REQUESTED_LOCATION_PERMISSION_ALWAYS);
    }

    private void showInfoDialogFromView(View view)  {
        showInfoDialog();
    }

    private void onEducationalYes(AppAnalyticsScreen SCREEN, Dialog dialog, View view) {
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.LOCATION_SETTINGS_YES);
        // Requests background location. When the fragment next resumes, mFirstDisplayP is false
        // and isEducationalDialogShown is true, so showNextFragment moves to the next onboarding
        // step.
        Utils.requestBackgroundPermission(mActivity);
        dialog.dismiss();
    }

    private void onEducationalNo(AppAnalyticsScreen SCREEN, Dialog dialog, View view) {
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.LOCATION_SETTINGS_NO);
        // Skips background location and goes straight to the step after LOCATION.
        mActivity.showNextOnboardingScreen(mActivity.getNextOnboardingStep(OnboardingStep.LOCATION));
        dialog.dismiss();
    }


    private void onEducationalDialogDismiss(AppAnalyticsScreen SCREEN, DialogInterface dialogInterface){
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    static void onInfoDialogCancel(DialogInterface dialog, int which) {
        // cancel also dismisses the dialog, so the dismiss listener set in showInfoDialog still
        // logs the close.
        dialog.cancel();
    }

    private void onInfoDialogDismiss(DialogInterface dialog) {
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, false, ANALYTICS_SCREEN_LABEL_USER_REQUESTED, null);
    }

    /**
     * Sets no arguments, so an instance made here has mIsRegistration false unless arguments are
     * added before onActivityCreated runs.
     */
    public static RequestAllLocationPermissionsFragment newInstance() {
        RequestAllLocationPermissionsFragment f = new RequestAllLocationPermissionsFragment();
        CLog.v(TAG, "RequestAllLocationPermissionsFragment newInstance");
        return f;
    }

    private void showInfoDialog() {
        final AlertDialog.Builder aBuilder = new AlertDialog.Builder(mActivity);
        aBuilder.setTitle(getString(R.string.permission_primer_location_info_title));
        String additionalDescription = getDescription(true);
        // Passing true makes getDescription return the longer info text for the variant.
        aBuilder.setMessage(additionalDescription);
        aBuilder.setPositiveButton(getString(R.string.common_ok), (dialogInterface, i) -> onInfoDialogCancel(dialogInterface, i));
        aBuilder.setOnDismissListener(dialogInterface -> onInfoDialogDismiss(dialogInterface));
        aBuilder.create().show();
        // The open is logged after show, and the dismiss listener logs the matching close, both
        // with the user_requested label.
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, true, ANALYTICS_SCREEN_LABEL_USER_REQUESTED, null);
    }

    private void showNextFragment() {
        // In registration the educational popup is tried first, once, and only if
        // Utils.shouldShowEducationalPopup allows it. Otherwise the flow goes to the onboarding
        // step after LOCATION.
        if (mIsRegistration) {
            if (!isEducationalDialogShown && Utils.shouldShowEducationalPopup(mActivity)) {
                isEducationalDialogShown = true;
                showEducationalPopup();
            } else {
                mActivity.showNextOnboardingScreen(mActivity.getNextOnboardingStep(OnboardingStep.LOCATION));
            }
        } else {
            // Outside registration it returns to the tabs, unless the activity reports that its
            // lockout is already shown.
            if (!mActivity.isLockoutShownThroughActivity()) {
                mActivity.showFragment("TabFragment");
            }
        }
    }

    /**
     * Takes the instance as an explicit argument and forwards to its private handler, so code in
     * the same package can reach that handler through a static call. The bridges below follow the
     * same pattern.
     */
    static void onInfoDialogDismiss(RequestAllLocationPermissionsFragment self, DialogInterface dialog) {
        self.onInfoDialogDismiss(dialog);
    }

    static void onDialogDismissed(RequestAllLocationPermissionsFragment self, AppAnalyticsScreen screen, DialogInterface dialogInterface) {
        self.onEducationalDialogDismiss(screen, dialogInterface);
    }

    static void onEducationalDialogYes(RequestAllLocationPermissionsFragment self, AppAnalyticsScreen screen, Dialog dialog, View view) {
        self.onEducationalYes(screen, dialog, view);
    }

    static void onEducationalDialogNo(RequestAllLocationPermissionsFragment self, AppAnalyticsScreen screen, Dialog dialog, View view) {
        self.onEducationalNo(screen, dialog, view);
    }

    /** Next: asks for the location permissions. */
    static void onPrimaryButtonClick(RequestAllLocationPermissionsFragment self, View view) {
        // Goes through the same path as the lambda on the Next button, so the request and its
        // analytics event both happen here too.
        self.requestLocationPermissions(view);
    }

    /** Back: returns to the tabs. */
    static void onSecondaryButtonClick(RequestAllLocationPermissionsFragment self, View view) {
        // Replaces whatever fragment is shown with the tab screen.
        self.showTabFragment(view);
    }

    /** The "important" card: explains the permission. */
    static void onCardClick(RequestAllLocationPermissionsFragment self, View view) {
        // Opens the same info dialog, with the same open and close analytics, as the "more info"
        // span.
        self.showInfoDialogFromView(view);
    }
}

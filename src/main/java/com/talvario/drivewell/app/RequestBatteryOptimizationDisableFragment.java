/*
 * Shows a screen asking the user to exempt the app from battery optimization, either during
 * onboarding (registration) or as a lockout, with layout and texts picked by a config flag, the OS
 * level and a permission variant. onCreate chooses the layout, and onActivityCreated reads the
 * IS_REGISTRATION argument, binds views and fills them through one of four configure methods, all
 * of which build the detail text with configureDetailText. The Fix it button sets popupShown and
 * opens the system exemption prompt; onResume then rechecks the exemption and either advances
 * onboarding or returns to the tab screen. onResume and onPause share mFirstDisplayP and
 * mIsBatteryOptimizationDisabled, so enter and exit analytics are logged in matching pairs.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.PermissionVariantUtils;
import com.talvario.drivewell.util.SamsungBatteryUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;

public class RequestBatteryOptimizationDisableFragment extends DwFragment {
    public static final String TAG = "RequestBatteryOptimizationDisableFragment";
    /**
     * Analytics screen, set in onActivityCreated to the onboarding or the lockout screen; it is
     * null before that, so logging must not happen earlier.
     */
    private AppAnalyticsScreenDw SCREEN;
    /**
     * Passed with getNumPermissionScreens() into the popup_header string on the Android 10
     * onboarding header.
     */
    private final int SCREEN_POSITION = 3;
    private ImageView mPermissionIcon;
    private TextView mTitle, mContent;
    /**
     * popupShown becomes true once Fix it is tapped, which tells onResume that the user is coming
     * back from the system prompt.
     */
    private boolean mIsRegistration, popupShown = false,
            mIsScreenDismissible = false, mIsHIGScreenEnabled, isAndroid10;
    private String mAllowText;
    /**
     * Stays true until the first onPause, which forces enter and exit analytics for the first
     * display whatever the state.
     */
    boolean mFirstDisplayP = true;
    /**
     * Starts true and is refreshed on every onResume; onPause reads the value that onResume
     * stored.
     */
    boolean mIsBatteryOptimizationDisabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // check if HIG Info Screen is enabled or not
        mIsHIGScreenEnabled = ConfigUtils.isHIGPermissionScreenEnabled();
        // The layout is fixed here before the view is inflated, so initializeViews must look up
        // ids from the same layout, which is why it branches on the same flag.
        mLayoutResId = mIsHIGScreenEnabled ? R.layout.permission_info_fragment : R.layout.request_battery_popup_fragment;
        mTitleResId = R.string.manage_settings_title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the hide done in onResume, guarded because the activity or its action bar may
        // already be gone when the fragment is destroyed.
        if (mActivity != null && !mActivity.isDestroyed()
                && mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().show();
    }

    public static RequestBatteryOptimizationDisableFragment newInstance() {
        RequestBatteryOptimizationDisableFragment requestBatteryOptimizationDisableFragment =
                new RequestBatteryOptimizationDisableFragment();
        CLog.v(TAG, "RequestBatteryOptimizationDisableFragment newInstance");
        return requestBatteryOptimizationDisableFragment;
    }



   private void updateSharedPref() {
       // Only a dismissible lockout clears the lockout preference; onboarding, and a lockout that
       // cannot be dismissed, leave it as it is.
       if (!mIsRegistration  && mIsScreenDismissible )
           Sp.get(mActivity).edit().putBoolean("PREF_SHOW_BATTERY_OPTIMIZATION_LOCKOUT", false).apply();
   }

    @SuppressLint("BatteryLife")
    private void requestToWhitelist() {
            // Opens the system prompt that asks to ignore battery optimizations for this app's
            // package only.
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            startActivity(intent);
    }

    private void logScreenAnalytics(boolean enter) {
        analyticsLogger.logAnalytics(SCREEN, enter);
    }

    private void fixItAndLog(View view) {
        // Set before leaving the screen, so the next onResume treats the return as coming back
        // from the prompt and advances onboarding.
        popupShown = true;
        updateSharedPref();
        requestToWhitelist();
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.BATTERY_OPTIMIZATION_FIX_IT);
    }

    private void dismissAndShowFragment(View view) {
        updateSharedPref();
        mActivity.showFragment("TabFragment");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments, a missing key or a false value all mean lockout mode.
        mIsRegistration = getArguments() != null &&
                getArguments().containsKey("IS_REGISTRATION")
                && getArguments().getBoolean("IS_REGISTRATION");
        SCREEN = mIsRegistration ? AppAnalyticsScreenDw.BATTERY_OPTIMIZATION_ONBOARDING :
                AppAnalyticsScreenDw.BATTERY_OPTIMIZATION_LOCKOUT;
        // Exact equality, so only API 29 takes the Android 10 layout path; later levels go to the
        // Android 11 or default branch.
        isAndroid10 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q/*29*/;
        // Must run before the setTypeface call below, because it assigns mTitle.
        initializeViews();
        // Loaded before any configure method runs, since configureDetailText both formats this
        // word into the text and searches for it.
        mAllowText = getResources().getString(R.string.always);
        mTitle.setTypeface(null, Typeface.BOLD);
        mIsScreenDismissible = ConfigUtils.isConfigEnabled(mActivity,
                getString(R.string.pref_potentially_dismissable_key),
                R.bool.potentially_dismissable_enabled_default);
        // The skip control is shown only in a dismissible lockout, the same condition under which
        // updateSharedPref writes the preference.
        if (!mIsRegistration && mIsScreenDismissible) {
            LinearLayout skip = mFragmentView.findViewById(R.id.skip_btn_padding);
            skip.setVisibility(View.VISIBLE);
            skip.setOnClickListener(v ->
                    dismissAndShowFragment(v));
        }
        Button fixItButton = mFragmentView.findViewById(R.id.positive_btn);
        fixItButton.setOnClickListener(v -> fixItAndLog(v));

        // The HIG screen takes precedence over every OS-level branch.
        if (mIsHIGScreenEnabled)
            configureHIGCompliantUI();
        else {
            if (isAndroid10) {
                configureAndroid10UI();
            } else if (Utils.useAndroid11()) {
                configureAndroid11UI();
            } else {
                configureDefaultUI();
            }
        }
    }

    private String getDetailText() {
        int mDetailsResId = selectDetailsToDisplay();
        // The format arguments are the long app name and then the highlighted allow word.
        return getResources().getString(mDetailsResId,
                getString(R.string.app_name_long),
                mAllowText);
    }

    private int selectDetailsToDisplay() {
        // Each known variant has a HIG string and a non-HIG string; any unknown variant falls to
        // the default pair.
        switch (PermissionVariantUtils.getConfiguredVariant(mActivity)) {
            case "rewards":
                return mIsHIGScreenEnabled ? R.string.preference_title_permission_detail_rewards :
                        R.string.optimization_more_info_rewards;
            case "discount":
                return mIsHIGScreenEnabled ? R.string.preference_title_permission_detail_discount :
                        R.string.optimization_more_info_discount;
            case "mileage":
                return mIsHIGScreenEnabled ? R.string.preference_title_permission_detail_mileage :
                        R.string.optimization_more_info_mileage;
            default:
                return mIsHIGScreenEnabled ? R.string.preference_title_permission_detail_default :
                        R.string.optimization_more_info_default;
        }
    }

    /**
     * mPermissionIcon is bound only for the HIG layout and stays null otherwise, so only
     * configureHIGCompliantUI may use it.
     */
    private void initializeViews() {
        if (mIsHIGScreenEnabled) {
            mTitle = mFragmentView.findViewById(R.id.permission_info_title);
            mContent = mFragmentView.findViewById(R.id.permission_info_detail);
            mPermissionIcon = mFragmentView.findViewById(R.id.permission_info_icon);
        } else {
            mTitle = mFragmentView.findViewById(R.id.optimization_info_title);
            mContent = mFragmentView.findViewById(R.id.optimization_info_detail);
        }
    }

    private void configureHIGCompliantUI() {
        if (!mIsRegistration) {
            String appName = getString(R.string.app_name_long);
            mTitle.setText(R.string.preference_permission_title_remind);
            mPermissionIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_offer_art));
            // When the tenant flag is set, the tenant icon replaces the default art that was set
            // just above.
            if (getResources().getBoolean(R.bool.is_tenant_alternate_icon)) {
                mPermissionIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.tenant_permission_icon));
            }
            mContent.setText(configureDetailText());
            ((Button) mFragmentView.findViewById(R.id.positive_btn))
                    .setText(R.string.preference_button_remind);
        } else {
            // Onboarding uses the battery title and always the tenant icon, and keeps the layout's
            // button label.
            mTitle.setText(R.string.preference_permission_title_battery_optimisation);
            mPermissionIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.tenant_permission_icon));
            mContent.setText(configureDetailText());
        }
    }

    private void configureAndroid11UI() {
        mContent.setText(configureDetailText());
        if (!mIsRegistration)
            mTitle.setText(getString(R.string.battery_optimization_onboarding_title));
    }

    private void configureDefaultUI() {
        mContent.setText(configureDetailText());
    }

    private void configureAndroid10UI() {
        TextView headerTxt = mFragmentView.findViewById(R.id.header_txt);
        mContent.setText(configureDetailText());
        if (mIsRegistration) {
            headerTxt.setVisibility(View.VISIBLE);
            // popup_header is formatted with SCREEN_POSITION (3) and the screen count, then parsed
            // as HTML; in lockout the header keeps its space but is hidden.
            headerTxt.setText(HtmlCompat.fromHtml(String.format(getResources().getString(R.string.popup_header),
                    SCREEN_POSITION, getNumPermissionScreens()), 0));
        } else {
            headerTxt.setVisibility(View.INVISIBLE);
            mTitle.setTextColor(getResources().getColor(R.color.battery_opt_title_text_color));
        }
    }

    /**
     * Colors and bolds the first occurrence of the allow word; for example, if the text has the
     * word at index 10 and the word is six letters long, both spans cover 10 to 16.
     */
    private SpannableString configureDetailText() {
        String mDetailsText = getDetailText();
        int mHighlightedWordStartIndex = mDetailsText.indexOf(mAllowText);
        int mHighlightedWordEndIndex = mHighlightedWordStartIndex + mAllowText.length();
        SpannableString spannableString = new SpannableString(mDetailsText);
        // Only the non-HIG layouts on levels other than 29 use the battery accent color; the HIG
        // and Android 10 layouts use the standard text color.
        int color = !isAndroid10&&!mIsHIGScreenEnabled ?
                R.color.battery_opt_string_color : R.color.standard_text_color;
        // indexOf gives -1 when the word is absent, for instance when a translation rewords it;
        // then no span is set, an error is logged and the plain text is still returned.
        if (mHighlightedWordStartIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, color)),
                    mHighlightedWordStartIndex,
                    mHighlightedWordEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    mHighlightedWordStartIndex,
                    mHighlightedWordEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            CLog.e(TAG, "Word to be highlighted not in the parent string");
        }
        return spannableString;
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.v(TAG, "onResume()");
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().hide();
        // Rechecked on every resume, because the user may change the setting in the system screen
        // while away.
        mIsBatteryOptimizationDisabled = SamsungBatteryUtils.isAppBatteryOptimizationDisabled(mActivity);
        if (popupShown && mIsBatteryOptimizationDisabled)
            analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.BATTERY_OPTIMIZATION_DISABLED);
        // Onboarding advances after the prompt whether or not the user allowed it; a lockout
        // leaves only once optimization is off and the activity is not showing the lockout itself.
        if (popupShown && mIsRegistration) {
            OnboardingStep currentScreenId = mActivity.getNextOnboardingStep(OnboardingStep.BATTERY_OPTIMIZATION);
            mActivity.showNextOnboardingScreen(currentScreenId);
        } else if (mIsBatteryOptimizationDisabled && !mActivity.isLockoutShownThroughActivity())
            mActivity.showFragment("TabFragment");
        // After the first display, enter is logged only while the screen stays relevant (not
        // disabled, not registration), which matches the exit condition in onPause.
        if ((mIsBatteryOptimizationDisabled||mIsRegistration)&&!mFirstDisplayP)
            return;
        logScreenAnalytics(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.v(TAG, "onPause()");
        // Mirrors onResume: the first pause always logs exit and clears mFirstDisplayP; later
        // pauses log exit only when onResume logged enter.
        if ((!mIsBatteryOptimizationDisabled&&!mIsRegistration)||mFirstDisplayP) {
            mFirstDisplayP = false;
            logScreenAnalytics(false);
        }
    }

    /** Fix it: opens the battery optimisation settings. */
    static void onPrimaryButtonClick(RequestBatteryOptimizationDisableFragment self, View view) {
        self.fixItAndLog(view);
    }

    /** Skip. */
    static void onSecondaryButtonClick(RequestBatteryOptimizationDisableFragment self, View view) {
        self.dismissAndShowFragment(view);
    }
}

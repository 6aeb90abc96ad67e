/*
 * Shows a safety reminder screen whose HTML body and button label come from marketing material
 * resolved by key, with a loading spinner until the web view finishes. onCreate reads from the
 * arguments whether the screen was opened from the More screen. That flag then decides, in onStop
 * and in the continue handler, whether SafetyReminderController saves the reminder's last-shown
 * time. The continue button goes through a static handler to continueToTabs, which shows the tab
 * fragment. onResume and onPause log the screen to analytics as shown and then hidden.
 */
package com.talvario.drivewell.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.SafetyReminderController;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.CLog;

public class SafetyReminderFragment extends DwFragment {

    public static final String TAG = "SafetyReminderFragment";

    private static final String SAFETY_REMINDERS_KEY = "SAFETY_REMINDERS";
    private static final String BUTTON_TEXT_KEY = "SAFETY_REMINDER_BUTTON_TEXT";
    private static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.SAFETY_REMINDER_SCREEN;

    public static final String ARG_IS_LAUNCHED_FROM_MORE_SCREEN = "is_launched_from_more_screen";
    private ProgressBar mLoading;

    /**
     * Static, so it holds whatever the most recently created instance read from its arguments, and
     * every instance shares that value.
     */
    protected static boolean IS_LAUNCHED_FROM_MORE_SCREEN = false;

    /**
     * Creates a new instance without arguments.
     *
     * @return the safety reminder fragment
     */
    public static SafetyReminderFragment newInstance() {
        // No arguments bundle is set, so onCreate takes the else branch and treats the launch as
        // not coming from the More screen.
        return new SafetyReminderFragment();
    }

    /**
     * Instantiates a new SafetyReminderFragment instance.
     *
     * @param isLaunchedFromMoreScreen true if launched from the more screen.
     * @return A SafetyReminderFragment instance.
     */
    public static SafetyReminderFragment newInstance(boolean isLaunchedFromMoreScreen) {
        SafetyReminderFragment fragment = new SafetyReminderFragment();
        CLog.v(TAG, "SafetyReminderFragment newInstance");
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LAUNCHED_FROM_MORE_SCREEN, isLaunchedFromMoreScreen);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses this fragment's layout resource through the inherited field.
        mLayoutResId = R.layout.fragment_safety_reminder;

        if (getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent, so a bundle without the flag
            // behaves like newInstance().
            IS_LAUNCHED_FROM_MORE_SCREEN = getArguments().getBoolean(ARG_IS_LAUNCHED_FROM_MORE_SCREEN);
        } else {
            // The explicit reset is needed because the field is static and would otherwise keep
            // the value left by an earlier instance.
            IS_LAUNCHED_FROM_MORE_SCREEN = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logAnalytics(SCREEN, true);

    }

    @Override
    public void onStop() {
        super.onStop();
        /*
            Updates the last time that the Safety Reminder screen is active.
            However, if the user tries to get to the Safety Reminder screen from the 'More' screen,
            we do not want to update the last time that the Safety Reminder screen was active.
         */

        if ((mActivity != null) && (isVisible()) && !IS_LAUNCHED_FROM_MORE_SCREEN) {
            // The time is saved only if the fragment is still visible when stopped and was not
            // opened from More.
            SafetyReminderController.getInstance().setSafetyReminderLastShown(mActivity);
        }
    }

    /**
     * Records the reminder as shown, unless opened from the More screen, and returns to the tabs.
     */
    private void continueToTabs(View view) {
        // Follows the same rule as onStop, so a reminder opened from More never updates the
        // last-shown time.
        if (!IS_LAUNCHED_FROM_MORE_SCREEN) {
            SafetyReminderController.getInstance().setSafetyReminderLastShown(mActivity);
        }

        // Switches to the tab screen by its tag name; the view argument is not used.
        mActivity.showFragment("TabFragment");
    }

    // entry point for the continue button's click listener
    public static void handleContinueClick(SafetyReminderFragment fragment, View view) {
        // Static so the lambda can pass the fragment explicitly; it only forwards to the private
        // continueToTabs.
        fragment.continueToTabs(view);
    }

    private ProgressBar getLoading() {
        return mLoading;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFragmentTitle(mActivity.getString(R.string.app_name));

        // Either lookup may return null or carry null text. Below, both cases keep the layout's
        // own button label and load an empty page.
        MarketingMaterial reminders = mMarketing.resolve(SAFETY_REMINDERS_KEY);
        MarketingMaterial buttonText = mMarketing.resolve(BUTTON_TEXT_KEY);

        mLoading = (ProgressBar) mFragmentView.findViewById(R.id.loading_spinner);

        Button continueButton = (Button) mFragmentView.findViewById(R.id.safety_reminder_continue_button);

        if (buttonText != null && buttonText.getText() != null) {
            continueButton.setText(buttonText.getText());
        }

        continueButton.setOnClickListener(view -> handleContinueClick(this, view));

        DwWebView htmlTextView = (DwWebView) mFragmentView.findViewById(R.id.safety_reminder_text);
        htmlTextView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The web view is shown and the spinner hidden only once the page has finished
                // loading.
                view.setVisibility(View.VISIBLE);
                getLoading().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On error only the spinner is hidden and the failure logged; the web view's
                // visibility is left as it was.
                getLoading().setVisibility(View.GONE);
                CLog.e(TAG, "Could not load the Safety Reminder url : " + error.getDescription());
            }
        });
        String reminderText = (reminders != null && reminders.getText() != null) ? reminders.getText() : "";

        // Loads the HTML string directly, with an empty base URL and no history URL.
        htmlTextView.loadDataWithBaseURL("", reminderText, "text/html; charset=UTF-8", "UTF-8", null);
    }

}

/*
 * Shows the screen used when a company configuration fetch fails and offers retry or exit. Retry
 * shows a loading indicator and disables the retry button. It then requests the remote company
 * configuration with two MobileConfigErrorCallback objects, which come back through the static
 * entry points into private handlers. A failure re-enables the button and shows an acknowledge
 * dialog. Success stops the indicator, may show a dialog depending on a resource flag, and
 * switches to WelcomeFragment. Back and exit both finish the activity.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ConfigType;

public class MobileConfigErrorScreenFragment extends DwRxFragment {

    public static final String TAG = "MobileConfigErrorScreenFragment";

    public MobileConfigErrorScreenFragment() {
        // Sets the title, layout and loading-widget fields inherited from DwRxFragment.
        mTitleResId = R.string.fetch_mobile_configuration_error_title;
        mLayoutResId = R.layout.fragment_mobile_config_error_screen;
        mHasLoadingWidget = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the up arrow; back and the exit button both finish the activity.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void handleFetchAgainClick(View view) {
        onFetchAgain();
    }

    private void handleCancelClick(View view) {
        onCancelExit();
    }

    private void onConfigurationFetched(ClientConfiguration configuration) {
        onFetchSuccess(configuration);
    }

    private void onConfigurationFetchFailed(Throwable e) {
        onError(e);
    }

    public static MobileConfigErrorScreenFragment newInstance() {
        MobileConfigErrorScreenFragment fragment = new MobileConfigErrorScreenFragment();
        return fragment;
    }

    // Static entry points used by the listener and callback objects.
    public static void dispatchCancelClick(MobileConfigErrorScreenFragment fragment, View view) {
        fragment.handleCancelClick(view);
    }

    public static void handleFetchError(MobileConfigErrorScreenFragment fragment, Throwable e) {
        fragment.onConfigurationFetchFailed(e);
    }

    public static void dispatchFetchAgainClick(MobileConfigErrorScreenFragment fragment, View view) {
        fragment.handleFetchAgainClick(view);
    }

    public static void handleFetchSuccess(MobileConfigErrorScreenFragment fragment, ClientConfiguration configuration) {
        fragment.onConfigurationFetched(configuration);
    }

    @Override
    public void configureUI() {
        super.configureUI();

        // The click listeners are method references to the same private handlers that the static
        // dispatch methods call.
        mFragmentView.findViewById(R.id.button_fetch_again).setOnClickListener(this::handleFetchAgainClick);

        TextView textExitNow = (TextView) mFragmentView.findViewById(R.id.button_exit_now);
        textExitNow.setOnClickListener(this::handleCancelClick);
        // The exit label comes from an HTML string resource, rendered through fromHtml.
        textExitNow.setText(Html.fromHtml(getString(R.string.fetch_mobile_configuration_error_exit_now)));

        setLoadingDialogTitle(R.string.generic_loading);
    }

    @Override
    public boolean onBackPressed() {
        // Back finishes the whole activity instead of popping this fragment.
        mActivity.finish();
        return true;
    }

    public void onFetchAgain() {
        showLoadingIndicator();

        View button = mFragmentView.findViewById(R.id.button_fetch_again);
        // Stays disabled while the request is in flight. Only onError re-enables it, because
        // success moves on to another fragment.
        button.setEnabled(false);

        // The mode 0 callback receives the fetched configuration and the mode 1 callback receives
        // the error.
        DwApplication.mClientConfigManager.getProvider(ConfigType.REMOTE_COMPANY_CONFIG).fetchConfiguration(
            new MobileConfigErrorCallback(this, 0),
            new MobileConfigErrorCallback(this, 1)
            );
    }

    public void onCancelExit() {
        stopLoadingIndicator();
        mActivity.finish();
    }

    public void onError(final Throwable ignored) {
        stopLoadingIndicator();
        View button = mFragmentView.findViewById(R.id.button_fetch_again);
        button.setEnabled(true);
        String title = getString(R.string.generic_error);
        String message = getString(R.string.generic_error_profile_update);
        String ok = getString(R.string.ok);
        errorAcknowledgeDialog(title, message, ok);
    }

    public void onFetchSuccess(ClientConfiguration ignored) {
        stopLoadingIndicator();
        // When the flag is set, the dialog is shown before the switch to WelcomeFragment.
        if (getResources().getBoolean(R.bool.twh_hide_pim)) {
            mActivity.showDialog(R.string.unregister_account_title, R.string.welcome_heading_title, false);
        }
        mActivity.showFragment("WelcomeFragment");
    }
}

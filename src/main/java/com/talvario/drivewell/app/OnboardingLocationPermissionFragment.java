/*
 * Each of the three buttons gets an OnboardingLocationClickListener built with this fragment and
 * its own index, 0, 1 or 2, and the handlers are static methods that take the fragment explicitly.
 * Moving on always goes through showNextStep, which asks the activity for the step after LOCATION.
 * Either the close button or onResume triggers it: onResume finishes the step by itself once full
 * location permissions hold, for example on return from the system dialog with a grant. Back is
 * consumed, so this screen is left only by moving on.
 */
package com.talvario.drivewell.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.talvario.drivewell.R;
import com.talvario.drivewell.databinding.OnboardingPermissionsFragmentBinding;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.util.PermissionUtils;

/**
 * The location permission step of onboarding in the full-screen (HIG) style: continue asks for
 * the location permissions, more info explains why, close moves on to the next step.
 */
public class OnboardingLocationPermissionFragment extends DwFragment {
    public static final String TAG = "OnboardingPermissionsFragment";
    /**
     * The continue request and the more-info dismissal are logged under this screen; the
     * educational handlers log under the screen they are passed instead.
     */
    private static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO;

    public static OnboardingLocationPermissionFragment newInstance() {
        CLog.v(TAG, "OnboardingLocationPermissionFragment newInstance");
        return new OnboardingLocationPermissionFragment();
    }

    /** Continue: asks for the location permissions. */
    public static void onFirstViewClicked(OnboardingLocationPermissionFragment fragment, View view) {
        Utils.requestFullLocationPermissions(fragment.mActivity);
        // Logged right after the request is launched, whatever answer the user later gives.
        fragment.analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.REQUESTED_LOCATION_PERMISSION_ALWAYS);
    }

    /** More info: explains what the location is used for. */
    public static void onSecondViewClicked(OnboardingLocationPermissionFragment fragment, View view) {
        // The description has the app name filled in. Its OK button only closes the dialog, and
        // any way of closing it is logged through onAndroid9PopupDismiss.
        new AlertDialog.Builder(fragment.mActivity)
                .setTitle(R.string.permission_primer_location_info_title)
                .setMessage(fragment.getString(R.string.permission_primer_location_info_description, fragment.getString(R.string.app_name)))
                .setPositiveButton(R.string.common_ok, (dialog, which) -> onPermissionDialogClick(fragment, dialog, which))
                .setOnDismissListener(dialog -> onAndroid9PopupDismiss(fragment, dialog))
                .show();
    }

    /** Close: this step is skipped. */
    public static void onThirdViewClicked(OnboardingLocationPermissionFragment fragment, View view) {
        // Moves on without asking for anything, so the next step comes with the permissions still
        // missing.
        fragment.showNextStep();
    }

    public static void onOtherViewClicked(OnboardingLocationPermissionFragment fragment, View view) {
    }

    /**
     * Yes asks for background location but does not move on; onResume advances once full location
     * permissions are granted.
     */
    public static void onEducationalYesClick(OnboardingLocationPermissionFragment fragment, AppAnalyticsScreen screen, Dialog dialog, View view) {
        fragment.analyticsLogger.logEvent(screen, AppAnalyticsScreenDw.LOCATION_SETTINGS_YES);
        Utils.requestBackgroundPermission(fragment.mActivity);
        dialog.dismiss();
    }

    /**
     * No moves on to the next step before closing the dialog, leaving the permission as it is.
     */
    public static void onEducationalNoClick(OnboardingLocationPermissionFragment fragment, AppAnalyticsScreen screen, Dialog dialog, View view) {
        fragment.analyticsLogger.logEvent(screen, AppAnalyticsScreenDw.LOCATION_SETTINGS_NO);
        fragment.showNextStep();
        dialog.dismiss();
    }

    /**
     * Records the passed screen as no longer shown, whichever button closed the dialog.
     */
    public static void onEducationalPopupDismiss(OnboardingLocationPermissionFragment fragment, AppAnalyticsScreen screen, DialogInterface dialog) {
        fragment.analyticsLogger.logAnalytics(screen, false);
    }

    public static void onPermissionDialogClick(OnboardingLocationPermissionFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onAndroid9PopupDismiss(OnboardingLocationPermissionFragment fragment, DialogInterface dialog) {
        // Runs on every dismissal of the more-info dialog, including one through its OK button.
        fragment.analyticsLogger.logCustomScreen(SCREEN, false, "user_requested", null);
    }

    /**
     * When canPerformFGProcess is false, the call is dropped rather than deferred, so the step
     * stays until another trigger such as the next onResume.
     */
    void showNextStep() {
        if (canPerformFGProcess()) {
            mActivity.showNextOnboardingScreen(mActivity.getNextOnboardingStep(OnboardingStep.LOCATION));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes Back, so the step cannot be skipped that way.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters; the fragment manager attaches the root
        // itself.
        OnboardingPermissionsFragmentBinding binding = OnboardingPermissionsFragmentBinding.inflate(inflater, container, false);
        binding.title.setText(R.string.permission_primer_location_title);
        binding.details.setText(getString(R.string.permission_primer_location_description, getString(R.string.app_name)));
        binding.permissionContinue.setOnClickListener(new OnboardingLocationClickListener(this, 0));
        binding.moreInfo.setOnClickListener(new OnboardingLocationClickListener(this, 1));
        binding.closeButton.setOnClickListener(new OnboardingLocationClickListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the permission dialogs with the permissions granted: the step is done.
        if (PermissionUtils.hasFullLocationPermissions(mActivity)) {
            showNextStep();
        }
    }
}

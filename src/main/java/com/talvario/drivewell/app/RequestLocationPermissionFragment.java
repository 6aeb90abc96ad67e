/*
 * Shows the location permission screen used both in onboarding and as a lockout, with
 * variant-specific text explaining why location is needed. Continue sets hasShownPermissionDialog
 * and opens an info dialog whose OK button starts the full location request, while the why link
 * opens a longer explanation dialog. onResume moves on once both coarse and fine location are
 * granted or the flow dialog has been shown, going to the next onboarding step or to the tab
 * screen. Enter and exit analytics follow onResume and onPause, and each info dialog logs its own
 * show and dismiss.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.util.PermissionVariantUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class RequestLocationPermissionFragment extends DwFragment {
    public static final String TAG = "RequestLocationPermissionFragment";
    private final AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.LOCATION_PERMISSION;
    /**
     * Overwritten in onActivityCreated from the arguments.
     */
    private boolean mIsRegistration = false;
    private static final String IS_REGISTRATION = "IS_REGISTRATION";

    /**
     * Keeps displayAppSettings from stacking dialogs; it is cleared only by that dialog's cancel
     * listener.
     */
    boolean isDialogVisible=false;
    /**
     * Set as soon as the flow dialog is shown rather than on the permission result, so the next
     * resume advances even if the user denied the permission.
     */
    boolean hasShownPermissionDialog=false;
    TextView descriptionTextView;
    TextView whyNeedPermission;
    View mContinueButton;


    /**
     * Stores the mode flag; the no-argument newInstance sets no arguments, so getArgumentValue
     * falls back to false (lockout).
     */
    public static RequestLocationPermissionFragment newInstance(boolean isRegistration) {
        Bundle args = new Bundle();
        args.putBoolean(IS_REGISTRATION, isRegistration);
        RequestLocationPermissionFragment fragment = new RequestLocationPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.location_permission_fragment;
        mTitleResId = R.string.manage_settings_title;
        mShowMenuManualRecord = false;
    }

    public static RequestLocationPermissionFragment newInstance() {
        RequestLocationPermissionFragment requestLocationPermissionFragment = new RequestLocationPermissionFragment();
        CLog.v(TAG, "RequestLocationPermissionFragment newInstance");
        return requestLocationPermissionFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default of false covers a fragment built without arguments.
        mIsRegistration = getArgumentValue(IS_REGISTRATION, false);
        descriptionTextView = (TextView) mFragmentView.findViewById(R.id.description);
        whyNeedPermission = (TextView) mFragmentView.findViewById(R.id.why_need_permission);
        whyNeedPermission.setOnClickListener(this::showAdditionalInfoDialog);
        mContinueButton = mFragmentView.findViewById(R.id.continue_button);
        mContinueButton.setOnClickListener(this::showFlowInfoDialog);
        mActivity.updateLocationPermissionRequestBalance(-2);
        String description = getPermissionDescription(false);
        descriptionTextView.setText(description);
    }

    /**
     * Returns an empty string while detached; only the additional text takes an argument, the long
     * app name.
     */
    private String getPermissionDescription(boolean additional) {
        Context context = getContext();
        if (context == null) {
            return "";
        }

        int resId;
        switch (PermissionVariantUtils.getConfiguredVariant(context)) {
            case "rewards":
                if (additional) {
                    resId = R.string.location_permission_pop_up_additional_info_rewards_variant;
                } else {
                    resId = R.string.location_permission_pop_up_rewards_variant;
                }
                break;
            case "discount":
                if (additional) {
                    resId = R.string.location_permission_pop_up_additional_info_discount_variant;
                } else {
                    resId = R.string.location_permission_pop_up_discount_variant;
                }
                break;
            case "mileage":
                if (additional) {
                    resId = R.string.location_permission_pop_up_additional_info_mileage_variant;
                } else {
                    resId = R.string.location_permission_pop_up_mileage_variant;
                }
                break;
            default:
                if (additional) {
                    resId = R.string.location_permission_pop_up_additional_info_default_variant;
                } else {
                    resId = R.string.location_permission_pop_up_default_variant;
                }
                break;
        }
        if (additional) {
            return context.getString(resId, context.getString(R.string.app_name_long));
        } else {
            return context.getString(resId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.v(TAG, "onResume()");
        analyticsLogger.logAnalytics(SCREEN, true);
        // if user has granted both fine and coarse, or the permission dialog was shown, then go to the next location permission screen
        if( ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED
                || hasShownPermissionDialog)
        {
            if (mIsRegistration) {
                OnboardingStep currentScreenId = mActivity.getNextOnboardingStep(OnboardingStep.LOCATION);
                mActivity.showNextOnboardingScreen(currentScreenId);
            } else if (!mActivity.isLockoutShownThroughActivity()) {
                mActivity.showFragment("TabFragment");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.v(TAG, "onPause()");
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * The positive button opens settings and then cancels the dialog, which runs the cancel
     * listener and resets isDialogVisible so the dialog can open again.
     */
    private void displayAppSettings() {
        if(isDialogVisible)
            return;
        isDialogVisible = true;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.locaton_permission_pop_up_title));
        String desc = String.format(getString(R.string.locaton_permission_pop_up_detail), getString(R.string.app_name_long));
        builder.setMessage(desc);
        builder.setPositiveButton(getString(R.string.app_settings), (dialog, which) -> {
            openAppSettings(dialog, which);
        });
        builder.setOnCancelListener(dialog -> {
            // allow the popup to open again.
            isDialogVisible = false;
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Cancels the dialog before starting the permission request, then logs that the request was
     * made.
     */
    private void requestFullPermissions(DialogInterface dialog, int which) {
        dialog.cancel();
        Utils.requestFullLocationPermissions(mActivity);
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.REQUESTED_LOCATION_PERMISSION);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        // Targets this app's own details page through a package URI.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
        dialog.cancel();
    }

    static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void logAdditionalInfoDismissed(DialogInterface dialog) {
        // Pairs with the show event logged in showAdditionalInfoDialog, with the same reason tag
        // user_requested.
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, false, "user_requested", null);
    }

    private void showAdditionalInfoDialog(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.location_permission_pop_up_info_title));
        String desc = getPermissionDescription(true);
        builder.setMessage(desc);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            cancelDialog(dialog, which);
        });
        // The dismiss listener fires for OK, back and outside taps alike, so every show gets one
        // dismiss log.
        builder.setOnDismissListener(dialog -> {
            logAdditionalInfoDismissed(dialog);
        });
        builder.create().show();
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, true, "user_requested", null);
    }

    private void logFlowInfoDismissed(DialogInterface dialog){
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, false, "flow",null);
    }

    /**
     * Uses the framework AlertDialog rather than the appcompat one, and always shows the
     * default-variant text formatted with the long app name, whatever variant is configured.
     */
    private void showFlowInfoDialog(View view) {
        hasShownPermissionDialog = true;
        analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LOCATION_PERMISSION_ADDL_INFO, true, "flow",null);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(R.string.location_permission_pop_up_info_title))
                .setMessage(String.format(getString(R.string.location_permission_pop_up_additional_info_default_variant), getString(R.string.app_name_long)))
                .setPositiveButton(getString(R.string.ok), this::requestFullPermissions)
                .setOnDismissListener(this::logFlowInfoDismissed)
                .show();
    }

    /** Continue: explains the flow before asking. */
    static void onPrimaryButtonClick(RequestLocationPermissionFragment self, View view) {
        self.showFlowInfoDialog(view);
    }

    /** Why the permission is needed. */
    static void onSecondaryButtonClick(RequestLocationPermissionFragment self, View view) {
        self.showAdditionalInfoDialog(view);
    }

    /**
     * Static adapters that forward to the instance methods and take the fragment as an explicit
     * argument.
     */
    static void onRationaleDialogClick(RequestLocationPermissionFragment self, DialogInterface dialog, int which) {
        self.openAppSettings(dialog, which);
    }

    static void onInfoDialogClick(RequestLocationPermissionFragment self, DialogInterface dialog, int which) {
        cancelDialog(dialog, which);
    }

    static void onInfoDialogDismissed(RequestLocationPermissionFragment self, DialogInterface dialog) {
        self.logAdditionalInfoDismissed(dialog);
    }

    static void onFlowInfoDialogDismissed(RequestLocationPermissionFragment self, DialogInterface dialog) {
        self.logFlowInfoDismissed(dialog);
    }
}

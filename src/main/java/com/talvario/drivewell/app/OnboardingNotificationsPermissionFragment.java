/*
 * One screen works in two modes, chosen by the ARG_IS_LOCKOUT argument: newInstance leaves it
 * unset for onboarding, and lockoutInstance sets it. Continue logs the request and launches the
 * system prompt through a launcher registered at construction. handlePermissionResult logs the
 * answer and then advances onboarding, or, in lockout mode, opens the tabs only on a grant. While
 * resumed, the action bar is hidden and the screen is logged as shown, and onDestroy brings the
 * action bar back.
 */
package com.talvario.drivewell.app;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talvario.drivewell.R;
import com.talvario.drivewell.databinding.FragmentOnboardingNotificationsPermissionBinding;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;

/**
 * Asks for the notification permission (Android 13 and later), as an onboarding step or, once
 * onboarding is done, as a lockout that the user may dismiss.
 */
public class OnboardingNotificationsPermissionFragment extends DwFragment {
    public static final String TAG = "OnboardingNotificationsPermissionFragment";
    static final String ARG_IS_LOCKOUT = "ARG_IS_LOCKOUT";
    private static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.NOTIFICATION_PERMISSION;

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as AndroidX
     * requires of registerForActivityResult.
     */
    private final ActivityResultLauncher<String> requestPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiResultListener(this, 2));

    public static OnboardingNotificationsPermissionFragment newInstance() {
        CLog.v(TAG, "OnboardingNotificationsPermissionFragment newInstance");
        return new OnboardingNotificationsPermissionFragment();
    }

    public static OnboardingNotificationsPermissionFragment lockoutInstance() {
        OnboardingNotificationsPermissionFragment fragment = new OnboardingNotificationsPermissionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LOCKOUT, true);
        // Without these arguments, isLockout reads false, which is how newInstance gets the
        // onboarding mode.
        fragment.setArguments(args);
        return fragment;
    }

    public static void onContinueClicked(OnboardingNotificationsPermissionFragment fragment, View view) {
        fragment.analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.NOTIFICATION_PERMISSION_REQUESTED);
        fragment.requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Only the lockout can be dismissed; it is then not shown again.
     */
    public static void onDismissClicked(OnboardingNotificationsPermissionFragment fragment, View view) {
        // Cleared before leaving, so the lockout is not offered again; apply writes in the
        // background.
        Sp.get(fragment.mActivity).edit().putBoolean("PREF_SHOW_NOTIFICATION_LOCKOUT", false).apply();
        fragment.mActivity.showFragment("TabFragment");
    }

    public static void handlePermissionResult(OnboardingNotificationsPermissionFragment fragment, Boolean granted) {
        // A null result counts as denied, since only Boolean.TRUE matches. It is logged even when
        // the fragment can no longer act on it.
        fragment.analyticsLogger.logEvent(SCREEN, Boolean.TRUE.equals(granted)
                ? AppAnalyticsScreenDw.NOTIFICATION_PERMISSION_ALLOWED : AppAnalyticsScreenDw.NOTIFICATION_PERMISSION_DENIED);
        if (!fragment.canPerformFGProcess()) {
            return;
        }
        if (fragment.isLockout()) {
            // The lockout ends only once the permission is granted.
            if (Boolean.TRUE.equals(granted)) {
                fragment.mActivity.showFragment("TabFragment");
            }
        } else {
            // In onboarding mode, the step ends whether the permission was granted or denied.
            fragment.mActivity.showNextOnboardingScreen(fragment.mActivity.getNextOnboardingStep(OnboardingStep.NOTIFICATION));
        }
    }

    boolean isLockout() {
        // False when there are no arguments at all.
        return getArguments() != null && getArguments().getBoolean(ARG_IS_LOCKOUT, false);
    }

    @Override
    public boolean onBackPressed() {
        // The back action is consumed, so this step cannot be left that way.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOnboardingNotificationsPermissionBinding binding =
                FragmentOnboardingNotificationsPermissionBinding.inflate(inflater, container, false);
        binding.permissionContinue.setOnClickListener(new NotificationsPermissionClickListener(this, 0));
        // The dismiss button exists only in lockout mode, so onDismissClicked cannot run during
        // onboarding.
        binding.dismissButton.setVisibility(isLockout() ? View.VISIBLE : View.GONE);
        binding.dismissButton.setOnClickListener(new NotificationsPermissionClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
        }
        // Paired with the false in onPause, so each visit is logged as shown and then left.
        analyticsLogger.logAnalytics(SCREEN, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mActivity is null-checked here because the fragment may be destroyed after it has been
        // detached.
        if (mActivity != null && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().show();
        }
    }
}

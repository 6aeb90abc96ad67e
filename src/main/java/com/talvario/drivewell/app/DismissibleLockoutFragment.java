/*
 * Shows a full-screen lockout for one of three conditions: the app is restricted in the
 * background, Bluetooth permissions are missing, or Bluetooth is turned off. The condition is an
 * int passed in through the newInstance arguments. On every resume, updateLockout checks the
 * condition again. If the condition no longer holds, it stores the preference, cancels the
 * matching notification and navigates to another fragment; otherwise it fills in the title,
 * details and step rows. The fix button opens the system screen that can resolve the condition,
 * and an optional dismiss button leaves without fixing it. A bus subscriber, registered between
 * onStart and onStop, repeats the check when the Bluetooth adapter state changes.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.Sp;

/**
 * Uses inherited fields that are not declared here (mLayoutResId, mTitleResId, mFragmentView,
 * mActivity, mModel and analyticsLogger), which are set or read in the lifecycle methods below.
 */
public class DismissibleLockoutFragment extends DwFragment {

    /**
     * Lockout type codes stored in the arguments. Any other value leaves the analytics screen null
     * and makes updateLockout render nothing.
     */
    public static final int LOCKOUT_BACKGROUND_RESTRICTION = 0;
    public static final int LOCKOUT_BLUETOOTH_CONNECT= 1;
    public static final int LOCKOUT_BLUETOOTH_DISABLED= 2;

    public static final String TAG = "DismissibleLockoutFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_LOCKOUT_TYPE = "lockout_type";
    private static final String EXTRA_IS_DISMISSIBLE = "is_dismissible";
    private int lockoutType;
    private boolean isDismissible;

    /**
     * These views are assigned in onActivityCreated, so updateLockout and the configure methods
     * can only run after that point.
     */
    private TextView mTitleView;
    private TextView detailsView;
    private TextView stepsView;
    private LinearLayout stepsLinearLayout;

    /**
     * Read once in onCreate. It selects the layout, the title strings, the icon for the
     * disabled-Bluetooth case and the colours of the step rows.
     */
    private boolean mIsHIGScreenEnabled = false;

    /**
     * Show-flag keys written by setDismissedPreference and reset to true by
     * resetLockoutPreferences. The restriction key is written as a literal string instead of a
     * constant.
     */
    public static final String PREF_SHOW_BLUETOOTH_DISABLED_LOCKOUT = "PREF_SHOW_BLUETOOTH_DISABLED_LOCKOUT";
    public static final String PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT = "PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT";

    private Subscriber subscriber;

    /**
     * An inner class, so that its Otto-annotated method can reach the enclosing fragment. It only
     * receives events while it is registered between onStart and onStop.
     */
    public class Subscriber {

        @Subscribe
        public void onBluetoothStateChanged(Device.BluetoothState bluetoothState) {
            CLog.v(TAG, "onBluetoothStateChanged " + bluetoothState);
            // Only the disabled-Bluetooth lockout depends on the adapter state, so the other types
            // ignore the event.
            if (getLockoutType(DismissibleLockoutFragment.this) == LOCKOUT_BLUETOOTH_DISABLED) {
                refreshLockout(DismissibleLockoutFragment.this);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsHIGScreenEnabled = ConfigUtils.isHIGPermissionScreenEnabled();

        mLayoutResId = mIsHIGScreenEnabled ? R.layout.fragment_higlockout : R.layout.fragment_lockout;
        mTitleResId = R.string.lockout_title;

        Bundle args = getArguments();
        // With no arguments, both fields keep their defaults: type 0 (background restriction) and
        // not dismissible.
        if (args != null) {
            lockoutType = args.getInt(EXTRA_LOCKOUT_TYPE);
            isDismissible = args.getBoolean(EXTRA_IS_DISMISSIBLE);
        }

        // One subscriber per fragment instance, so that register and unregister receive the same
        // object.
        subscriber = new Subscriber();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Shows the action bar again after onResume hid it. The activity is checked first because
        // it may already be gone by the time the fragment is destroyed.
        if(mActivity != null && !mActivity.isDestroyed() && mActivity.getSupportActionBar()!= null){
            mActivity.getSupportActionBar().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logScreenAnalytics(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mActivity.getSupportActionBar()!= null )
            mActivity.getSupportActionBar().hide();
        logScreenAnalytics(true);
        // Runs on every resume. For example, after the user grants a permission in Settings and
        // comes back, this call finds the condition resolved and leaves the lockout.
        updateLockout();
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(subscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(subscriber);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleView = mFragmentView.findViewById(R.id.dismissableLockoutAppNameTextView);
        // Default title. The disabled-Bluetooth lockout and the HIG restriction lockout replace it
        // later in their configure methods.
        mTitleView.setText(mIsHIGScreenEnabled ? getString(R.string.dismissablelockout_title) : getString(R.string.live_recording));

        // Bold on every API level except 28.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P)
            mTitleView.setTypeface(Typeface.DEFAULT_BOLD);

        ImageButton dismissButton = mFragmentView.findViewById(R.id.dismiss_button);
        // A lockout that cannot be dismissed hides the button completely, which leaves the fix
        // button as the only way out.
        if (isDismissible) {
            dismissButton.setOnClickListener(new LockoutClickListener(this, 0));
            dismissButton.setVisibility(View.VISIBLE);
        } else {
            dismissButton.setVisibility(View.GONE);
        }

        Button fixButton = mFragmentView.findViewById(R.id.fix_button);
        fixButton.setOnClickListener(new LockoutClickListener(this, 1));

        detailsView = mFragmentView.findViewById(R.id.detailsView);
        stepsView = mFragmentView.findViewById(R.id.stepsView);
        stepsLinearLayout = mFragmentView.findViewById(R.id.stepsItemsLinearLayout);
    }

    /**
     * Maps the lockout type to an analytics screen. enter is true from onResume and false from
     * onPause, so each visible period is logged as a pair.
     */
    private void logScreenAnalytics(boolean enter) {
        AppAnalyticsScreenDw screen = null;
        switch (lockoutType) {
            case LOCKOUT_BACKGROUND_RESTRICTION:
                screen = AppAnalyticsScreenDw.RESTRICTION_LOCKOUT;
                break;
            case LOCKOUT_BLUETOOTH_CONNECT:
                screen = AppAnalyticsScreenDw.BLUETOOTH_LOCKOUT;
                break;
            case LOCKOUT_BLUETOOTH_DISABLED:
                screen = AppAnalyticsScreenDw.BLUETOOTH_DISABLED_LOCKOUT;
                break;
        }
        // Reached only when lockoutType is none of the three constants.
        if (screen == null) {
            CLog.e(TAG, "Screen for analytics was null. Should not have happened");
        } else {
            analyticsLogger.logAnalytics(screen, enter);
        }
    }

    /**
     * Static entry points that LockoutClickListener uses to reach the private click handlers.
     */
    public static void onDismissButtonClicked(DismissibleLockoutFragment dismissibleLockoutFragment, View v) {
        dismissibleLockoutFragment.handleDismissClick(v);
    }

    public static void onFixButtonClicked(DismissibleLockoutFragment dismissibleLockoutFragment, View v) {
        dismissibleLockoutFragment.handleFixClick(v);
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    /**
     * Used by Subscriber to read the type of the enclosing fragment.
     */
    public static int getLockoutType(DismissibleLockoutFragment dismissibleLockoutFragment) {
        return dismissibleLockoutFragment.lockoutType;
    }

    public static void refreshLockout(DismissibleLockoutFragment dismissibleLockoutFragment) {
        dismissibleLockoutFragment.updateLockout();
    }

    /**
     * A dismissal by the user passes false, so the show flag for this type is stored as false and
     * the fragment always navigates away.
     */
    private void handleDismissClick(View v) {
        handleLockoutDismiss(false);
    }

    /**
     * Static nested class that holds an explicit fragment reference and an action code, instead of
     * an anonymous listener.
     */
    private static class LockoutClickListener implements View.OnClickListener{

        private final DismissibleLockoutFragment fragment;
        private final int action;

        LockoutClickListener(DismissibleLockoutFragment dismissibleLockoutFragment,int action) {
            this.fragment = dismissibleLockoutFragment;
            this.action=action;
        }

        @Override
        public void onClick(View view) {
            // 0 dismisses the lockout, 1 tries to fix it
            switch (action){
                case 0:
                    onDismissButtonClicked(fragment,view);
                    break;
                case 1:
                    onFixButtonClicked(fragment,view);
                    break;
            }
        }
    }

    /**
     * Cancels the posted notification tied to this lockout type. The Bluetooth-connect type has no
     * notification to cancel here.
     */
    private void cancelNotification() {
        NotificationManager manager = (NotificationManager)mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (lockoutType == LOCKOUT_BACKGROUND_RESTRICTION) {
            manager.cancel(1003);
        }
        if (lockoutType == LOCKOUT_BLUETOOTH_DISABLED) {
            manager.cancel(1005);
        }
    }

    /**
     * Order: store the flag, cancel the notification, then navigate. With false (user dismissal)
     * it always navigates. With true (condition resolved) it navigates only when the activity
     * reports that the lockout was not shown through the activity.
     */
    private void handleLockoutDismiss(boolean isDevicePermissionGranted) {
        setDismissedPreference(isDevicePermissionGranted);
        cancelNotification();
        if (!isDevicePermissionGranted || !mActivity.isLockoutShownThroughActivity()) {
            mActivity.showFragment(selectFragmentToDisplay());

        }
    }

    /**
     * Builds the Bluetooth-connect screen. The icon swap here depends on the isHIGEnabled resource
     * boolean, not on mIsHIGScreenEnabled.
     */
    private void configureBluetoothConnectLockout() {
        String customerName = getString(R.string.app_name);
        String obdLockoutDetails = getString(R.string.dwlockout_obd_bluetooth_connect_android_details,customerName);
        if (getResources().getBoolean(R.bool.isHIGEnabled)) {
            ImageView lockoutImageView = mFragmentView.findViewById(R.id.lockout_obdIcon_imageView);
            lockoutImageView.setImageResource(R.drawable.ic_obd_lockout_amended);
        }
        // Tag users get a different details text, which replaces the default OBD text built above.
        if(mModel.getAccountManager().isTagUser())
        obdLockoutDetails = getString(R.string.dwlockout_tag_bluetooth_connect_android, customerName);
        detailsView.setText(obdLockoutDetails);
        stepsView.setText(getString(R.string.dwlockout_bluetooth_connect_steps));
        // Steps carry the literal numbers "1." to "3." as their labels, unlike the bullets used
        // for the restriction steps.
        addStep("1.", getString(R.string.dwlockout_bluetooth_connect_step_1, customerName));
        addStep("2.", getString(R.string.dwlockout_bluetooth_connect_step_2));
        addStep("3.", getString(R.string.dwlockout_bluetooth_connect_step_3));
    }

    /**
     * Builds the disabled-Bluetooth screen. The details are parsed as HTML and centred, and the
     * steps header is hidden, so the step list stays empty after updateLockout clears it.
     */
    private void configureBluetoothDisabledLockout() {
        if (mIsHIGScreenEnabled) {
            ImageView lockoutImageView = mFragmentView.findViewById(R.id.lockout_obdIcon_imageView);
            lockoutImageView.setImageResource(R.drawable.ic_obd_lockout_amended);
        }
        String customerName = getString(R.string.app_name);
        mTitleView.setText(getString(R.string.dwlockout_bluetooth_disabled_title, customerName));
        String obdLockoutDetails = getString(R.string.dwlockout_bluetooth_disabled_details, customerName);
        detailsView.setText(HtmlCompat.fromHtml(obdLockoutDetails, HtmlCompat.FROM_HTML_MODE_LEGACY));
        detailsView.setGravity(Gravity.CENTER);
        stepsView.setVisibility(View.GONE);
    }

    /**
     * Every step uses the same bullet label. The HIG variant also replaces the title and uses its
     * own set of strings.
     */
    private void configureRestrictionLockout() {
        String restrictLockoutBulletText = getString(R.string.letter_bullet);
        if (mIsHIGScreenEnabled) {
            mTitleView.setText(getString(R.string.dwlockout_restriction_title_hig));
            String appName = getString(R.string.app_name);
            String hideLockoutDetails = getString(R.string.dwlockout_restriction_details_hig, appName);
            detailsView.setText(hideLockoutDetails);
            stepsView.setText(getString(R.string.dwlockout_restriction_steps_hig));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_1_hig));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_2_hig));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_3_hig));
        } else {
            String appName = getString(R.string.app_name);
            String hideLockoutDetails = getString(R.string.dwlockout_restriction_details, appName);
            detailsView.setText(hideLockoutDetails);
            stepsView.setText(getString(R.string.dwlockout_restriction_steps));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_1));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_2));
            addStep(restrictLockoutBulletText, getString(R.string.dwlockout_restriction_step_3));
        }
    }

    /**
     * Inflates one step row without a parent and appends it to the step list. Because each call
     * adds a row, updateLockout clears the list first so that repeated resumes do not duplicate
     * steps. The step text is parsed as HTML; HIG rows get the secondary text colour and 16sp
     * text.
     */
    private void addStep(String stepNumber, String info) {
        ConstraintLayout stepsItemsLayout = (ConstraintLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.dw_steps_list_items, null);
        if (stepsItemsLayout == null)
            return;
        TextView stepNumberTextView = stepsItemsLayout.findViewById(R.id.stepNumberTextView);
        stepNumberTextView.setText(stepNumber);

        TextView stepDetails = stepsItemsLayout.findViewById(R.id.stepTextView);
        stepDetails.setText(HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (mIsHIGScreenEnabled) {
            stepNumberTextView.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.dw_secondaryTextColor));
            stepDetails.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.dw_secondaryTextColor));
           stepDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        stepsLinearLayout.addView(stepsItemsLayout);
    }

    /**
     * Picks the tag of the fragment to show after leaving, which is the back-stack entry below the
     * top. Example: stack [TabFragment, X, this] gives count 3, and the entry at index 1 is X, so
     * X is returned. A single entry, a null name, or a lower entry of TabFragment, this lockout or
     * LoginAuthPinFragment all fall back to "TabFragment".
     */
    private String selectFragmentToDisplay() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            return "TabFragment";
        }
        String currentTag = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName();
        String descendTag = backStackEntryCount > 1 ? fragmentManager.getBackStackEntryAt(backStackEntryCount - 2).getName() : null;
        if (currentTag == null || descendTag == null || "TabFragment".equalsIgnoreCase(descendTag) ||
                TAG.equalsIgnoreCase(descendTag) || "LoginAuthPinFragment".equalsIgnoreCase(descendTag)) {
            return "TabFragment";
        }
        return descendTag;
    }

    /**
     * Passes the type and the dismissible flag as fragment arguments, which onCreate reads back.
     */
    public static DismissibleLockoutFragment newInstance(int lockoutType, boolean isDismissible) {
        DismissibleLockoutFragment dismissibleLockoutFragment = new DismissibleLockoutFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LOCKOUT_TYPE, lockoutType);
        args.putBoolean(EXTRA_IS_DISMISSIBLE, isDismissible);
        dismissibleLockoutFragment.setArguments(args);
        return dismissibleLockoutFragment;
    }

    /**
     * Stores the show flag for the current type: true when the condition was found resolved, false
     * when the user dismissed. An unknown type writes nothing. apply() saves in the background.
     */
    private void setDismissedPreference(boolean isDevicePermissionGranted) {
        switch (lockoutType) {
            case LOCKOUT_BACKGROUND_RESTRICTION:
                Sp.get(mActivity).edit().putBoolean("PREF_SHOW_RESTRICTION_LOCKOUT", isDevicePermissionGranted).apply();
                break;
            case LOCKOUT_BLUETOOTH_CONNECT:
                Sp.get(mActivity).edit().putBoolean(PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT, isDevicePermissionGranted).apply();
                break;
            case LOCKOUT_BLUETOOTH_DISABLED:
                Sp.get(mActivity).edit().putBoolean(PREF_SHOW_BLUETOOTH_DISABLED_LOCKOUT, isDevicePermissionGranted).apply();
                break;
        }
    }

    /**
     * On API 31 and above, checks the runtime permission BLUETOOTH_CONNECT, plus BLUETOOTH_SCAN
     * for tag users. On older versions it checks the install-time BLUETOOTH and BLUETOOTH_ADMIN
     * permissions.
     */
    private String[] getBluetoothPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean isTagUser = mModel.getAccountManager().isTagUser();
            if (isTagUser) {
                permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
            } else {
                permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT};
            }
        } else {
            permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        }
        return permissions;
    }

    /**
     * The restriction and connect types open the app's system details page; the disabled type asks
     * the system to turn Bluetooth on. No result is awaited here, and the outcome is picked up by
     * the recheck in onResume or by the Bluetooth state event.
     */
    @SuppressLint("InlinedApi")
    private void handleLockoutFix() {
        // Logs a fix event only for the two Bluetooth types. The restriction type logs no fix
        // event.
        logActionAnalytics();
        if (lockoutType == LOCKOUT_BACKGROUND_RESTRICTION || lockoutType == LOCKOUT_BLUETOOTH_CONNECT) {
            launchAppSettings();
        }
        if (lockoutType == LOCKOUT_BLUETOOTH_DISABLED) {
            mActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    private void logActionAnalytics() {
        switch (lockoutType) {
            case LOCKOUT_BLUETOOTH_CONNECT:
                analyticsLogger.logEvent(AppAnalyticsScreenDw.BLUETOOTH_LOCKOUT, AppAnalyticsScreenDw.BLUETOOTH_LOCKOUT_FIX_IT);
                break;
            case LOCKOUT_BLUETOOTH_DISABLED:
                analyticsLogger.logEvent(AppAnalyticsScreenDw.BLUETOOTH_DISABLED_LOCKOUT, AppAnalyticsScreenDw.BLUETOOTH_DISABLED_LOCKOUT_FIX_IT);
                break;
        }
    }

    private void handleFixClick(View v) {
        handleLockoutFix();
    }

    /**
     * Clears the old step rows, then for the current type either leaves through
     * handleLockoutDismiss(true), if the condition is resolved, or renders the screen. Called from
     * onResume and from the Bluetooth state subscriber.
     */
    @SuppressLint("InlinedApi")
    private void updateLockout() {
        stepsLinearLayout.removeAllViews();
        switch (lockoutType) {
            case LOCKOUT_BACKGROUND_RESTRICTION:
                if (!BatteryOptimizationUtils.isBackgroundRestricted(mActivity)) {
                    handleLockoutDismiss(true);
                } else {
                    configureRestrictionLockout();
                }
                break;
            case LOCKOUT_BLUETOOTH_CONNECT:
                if (Utils.permissionsGranted(mActivity, getBluetoothPermissions())) {
                    handleLockoutDismiss(true);
                } else {
                    configureBluetoothConnectLockout();
                }
                break;
            case LOCKOUT_BLUETOOTH_DISABLED:
                // The activity decides whether the disabled-Bluetooth lockout is still needed.
                // When it is not, the lockout is dismissed as resolved.
                if (!mActivity.showDisabledBluetoothDismissibleLockout()) {
                    handleLockoutDismiss(true);
                } else {
                    configureBluetoothDisabledLockout();
                }
                break;
        }
    }

    /**
     * Opens the system details screen for this app by its package URI, where the user can change
     * permissions and background restrictions.
     */
    private void launchAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Sets all five show flags back to true, including the battery-optimization and notification
     * keys that this fragment never writes. A null context or null preferences object leaves
     * everything unchanged.
     */
    public static void resetLockoutPreferences(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = Sp.get(context);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("PREF_SHOW_RESTRICTION_LOCKOUT", true);
                edit.putBoolean(PREF_SHOW_BLUETOOTH_DISABLED_LOCKOUT, true);
                edit.putBoolean(PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT, true);
                edit.putBoolean("PREF_SHOW_BATTERY_OPTIMIZATION_LOCKOUT", true);
                edit.putBoolean("PREF_SHOW_NOTIFICATION_LOCKOUT", true);
                edit.apply();
            }
        }
    }
}

/*
 * Builds the settings screen and keeps each toggle wired to the preference store behind it.
 * onActivityCreated gets the ImpactManager and runs configureUI once; configureUI reads resource
 * flags and ConfigUtils to decide which rows are shown, seeds each toggle from stored values and
 * attaches listeners that write changes back. onResume refreshes the about block and the
 * notification rows and registers the bus subscriber; onPause unregisters it, so bus events only
 * reach the fragment while it is resumed. Deregistration runs through a confirm dialog, then
 * through either the bus subscriber or an RxJava observer, which re-enables the button on failure.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils;
import com.talvario.drivewell.features.hardbrakingalert.data.model.AudioAlertConfigItem;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.FeedbackSurveyUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.SwitchWithText;
import com.talvario.sdk.CLog;
import com.talvario.sdk.SleepySamsungHelper;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.DeauthorizeDeviceResponse;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.NetworkCallback;
import com.talvario.sdk.types.SetTagUserRequest;
import com.talvario.sdk.types.SetTagUserResponse;
import com.talvario.sdk.types.StandbyEndDate;
import com.talvario.sdk.util.PermissionUtils;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Fragment to show Settings: account details, uploading prefs, notifications, etc.
 */
public class SettingsFragment extends DwFragment {

    /**
     * Used as the log tag, as the key for tab and navigation checks, and as the target when the
     * standby text is clicked.
     */
    public static final String TAG = "SettingsFragment";

    /**
     * AppPrefs key. When it holds true, the account deletion row opens the brick-wall screen
     * instead of the request screen.
     */
    public static final String REQUESTED_ACCOUNT_DELETION_KEY = "REQUESTED_ACCOUNT_DELETION_KEY";

    /**
     * Set in onActivityCreated before configureUI runs. configureUI reads it without a null check
     * when it computes the crash assist flag, so that order must hold.
     */
    private ImpactManager impactManager;

    /**
     * Registered with the bus in onResume and unregistered in onPause. It is created in onCreate
     * so both calls always get the same instance.
     */
    private Subscriber mSubscriber;

    /**
     * Registered in onCreate, because androidx requires registration before the fragment is
     * started. Its callback only refreshes the views and ignores the granted flag.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    /**
     * The analytics screen key used for screen open and close logging and for the crash assist and
     * audio alert events.
     */
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.SETTINGS;

    /**
     * Bus handlers. They run only between register in onResume and unregister in onPause, and they
     * touch mFragmentView, which must already exist by then.
     */
    public class Subscriber {
        @Subscribe
        public void onSuspendEndDate(StandbyEndDate d) {
            TextView text = (TextView)mFragmentView.findViewById(R.id.standby_until);
            if (d.endDate != null) {
                LocalDate today = new LocalDate();
                LocalDate day = new LocalDate(d.endDate);
                int daysDiff = Days.daysBetween(day, today).getDays();

                DateFormat f = daysDiff == 0 ?
                        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()) :
                        DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                text.setText(String.format(getString(R.string.habit_report_standby_until), f.format(d.endDate)));
                text.setVisibility(View.VISIBLE);
                // Tapping the standby text asks the activity to show this same fragment by its
                // TAG.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.showFragment(SettingsFragment.TAG);
                    }
                });
            } else {
                text.setVisibility(View.GONE);
            }

        }
        @Subscribe
        public void onDeauthorizeDeviceResponse(DeauthorizeDeviceResponse response) {
            if(!response.isSuccess) {
                mActivity.showDialog(R.string.log_out_error_header, R.string.server_comm_failed_msg, false);
                mDeregisterButton.setEnabled(true);
            }
        }
    }

    /**
     * Passed to the user manager's deauthorize call. Only onError acts: it does the same recovery
     * as the bus failure handler and also logs the message. Normal completion and items are
     * ignored.
     */
    private final Observer<DeauthorizeDeviceResponse> mDeauthorizeObserver = new Observer<DeauthorizeDeviceResponse>() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Falls back to a fixed text when the throwable has no message, so the log line is
            // never "null".
            String msg = e.getMessage() != null ? e.getMessage() : "Error logging out";
            mActivity.showDialog(R.string.log_out_error_header,
                    R.string.server_comm_failed_msg, true);
            mDeregisterButton.setEnabled(true);
            CLog.e(SettingsFragment.TAG, msg);
        }

        @Override
        public void onNext(DeauthorizeDeviceResponse o) {

        }

        @Override public void onSubscribe(Disposable d) { }
    };

    /**
     * Spinner position of the current standby duration, or -1 while none has been recorded. The
     * item-selected listener acts only when the position differs from this value, so a
     * setSelection to the already recorded index does not write the duration again.
     */
    int mStandbyIndex = -1;
    /**
     * Disabled while a deauthorize request is in flight. Only the failure paths of the bus
     * subscriber and the observer turn it back on.
     */
    protected Button mDeregisterButton;

    public static SettingsFragment newInstance() {
        SettingsFragment ret = new SettingsFragment();
        CLog.v(TAG, "SettingsFragment newInstance");
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and title ids are set in onCreate so they are in place before the base
        // fragment builds the view in onCreateView.
        mLayoutResId = R.layout.settings_fragment;

        mTitleResId = R.string.extras;

        mSubscriber = new Subscriber();

        // asks for the notification permission and refreshes the views with the result
        permissionLauncher  = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                result -> onPermissionResult(result)
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        logScreenAnalytics(false);
        BusProvider.getInstance().unregister(mSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenAnalytics(true);
        // Registers for bus events before fillAbout and updateViews, so events that arrive while
        // resumed find the subscriber.
        BusProvider.getInstance().register(mSubscriber);
        fillAbout();
        updateViews();
    }

    /**
     * Sets visibility, initial state and listeners for every settings row in one pass. It needs
     * mFragmentView and a non-null impactManager. Flags combine resource booleans and ConfigUtils
     * values, and some are then forced off by runtime state before any view is touched.
     */
    public void configureUI() {
        Resources res = getResources();
        boolean enableMultiFriend = ConfigUtils.isFriendFeatureEnabled(this.mActivity);
        boolean enableWifiOnly = res.getBoolean(R.bool.enableWifiOnly);
        boolean enableUnits = ConfigUtils.enableUnitsInSettings(requireContext());
        boolean enableStandBy = !ConfigUtils.shouldHideStandbyMode(getContext());
        res.getBoolean(R.bool.enableTripCalibration);
        boolean enableForegroundService = res.getBoolean(R.bool.enableForegroundServiceSetting);
        boolean enableRecordingBicycleTrips = res.getBoolean(R.bool.enableBicycleRecording);
        boolean showKitOnlySettings = res.getBoolean(R.bool.show_kit_only_settings);
        boolean showDeregister = res.getBoolean(R.bool.show_deregister_button);
        boolean hideTitle = res.getBoolean(R.bool.hide_title);

        boolean testUnitsOrder = res.getBoolean(R.bool.testUnitsOrder);

        boolean configCrashAssistToggle = impactManager.isCrashAssistSettingEnabled();

        boolean scheduledRecording = mModel.getAccountManager().isRecordingScheduleActive();

        // An active recording schedule forces the standby row off. That also falls into the else
        // branch below, which resets the stored standby duration to 0.
        if (scheduledRecording) {
            // don't allow standby if recording is scheduled
            enableStandBy = false;
        }

        // When the configuration forces the service into the foreground, the user toggle is
        // hidden, and the configured value is left unchanged.
        if (mConfig.isServiceForegroundForced()) {
            enableForegroundService = false;
        }



        TextView titleText = (TextView)mFragmentView.findViewById(R.id.title);
        titleText.setVisibility((hideTitle) ? View.VISIBLE : View.GONE);

        // set trip standby values from settings
        ViewGroup standbyGroup = (ViewGroup) mFragmentView.findViewById(R.id.standby_status);
        if (enableStandBy) {
            standbyGroup.setVisibility(View.VISIBLE);

            Spinner spinner = (Spinner)mFragmentView.findViewById(R.id.standby_spinner);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                    // The comparison filters out callbacks for the position already in effect. Any
                    // other position is mapped to minutes through the suspend_minutes array,
                    // stored, and followed by a request to reload the end time. While the index is
                    // still -1, the first callback with any position counts as a change.
                    if (mStandbyIndex != position) {
                        CLog.v(TAG, "standby onItemSelected new=" + position + " old=" + mStandbyIndex);
                        mStandbyIndex = position;

                        int dur = getSuspendDurationMinutes(position);
                        mModel.getServiceManager().setStandbyDurationMinutes(dur);

                        mModel.getServiceManager().loadStandbyEndTime();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // noop
                }

            });
            // The recorded index is set before setSelection, so the callback that setSelection
            // triggers for the stored duration finds the same position and returns early. With a
            // duration of 0, the index stays -1 and the spinner keeps its default position.
            if (mModel.getServiceManager().getStandbyDurationMinutes()>0) {
                mStandbyIndex = getSuspendIndex(mModel.getServiceManager().getStandbyDurationMinutes());
                spinner.setSelection(mStandbyIndex);
            }
        } else {
            standbyGroup.setVisibility(View.GONE);
            mModel.getServiceManager().setStandbyDurationMinutes(0);
        }

        // Runs whether or not standby is enabled, so the end time is reloaded after either branch
        // above has adjusted the duration.
        mModel.getServiceManager().loadStandbyEndTime();

        // get container view of the wifi-only setting
        ViewGroup uploadWifi = (ViewGroup) mFragmentView.findViewById(R.id.wifi_only_cont);
        // set visibility based on config setting
        uploadWifi.setVisibility(enableWifiOnly ? View.VISIBLE : View.GONE);


        // show wifi-only setting only if enabled
        if (enableWifiOnly) {
            CompoundButton uploadWifiOnly = (CompoundButton) mFragmentView.findViewById(R.id.wifi_only);
            uploadWifiOnly.setChecked(mConfig.isUploadOnWifiOnly());
            uploadWifiOnly.setOnCheckedChangeListener((buttonView, isChecked) -> onUploadWifiOnlyChanged(buttonView, isChecked));

            ImageView view = (ImageView) mFragmentView.findViewById(R.id.wifi_only_info);
            view.setOnClickListener(v -> onWifiOnlyInfoClick(v));
        }

        // The icon swap looks up wifi_only_info inside the wifi-only container. It runs even when
        // that container was hidden above.
        if (res.getBoolean(R.bool.enable_wifi_headphones_icons)) {
            ImageView headphonesView = uploadWifi.findViewById(R.id.wifi_only_info);
            headphonesView.setImageResource(R.drawable.headphones_blue);
        }

        // show foreground service setting only if enabled
        if (enableForegroundService) {
            CompoundButton serviceForeground = mFragmentView.findViewById(R.id.service_foreground_checkbox);
            serviceForeground.setChecked(mConfig.isUserPreferenceServiceForeground());
            // Samsung devices, matched case-insensitively on Build.MANUFACTURER, get an extra
            // warning paragraph and a neutral button that opens their battery settings.
            final String man = Build.MANUFACTURER;
            final boolean isSamsung = man.equalsIgnoreCase("Samsung");

            // Turning the switch on is saved at once. Turning it off needs confirmation. The
            // switch is first set back to checked, which re-enters this listener with isChecked
            // true and stores true, and then the dialog opens. "Allow anyway" sets confirmed,
            // unchecks the switch, and the nested callback skips the dialog because confirmed is
            // true. Then false is stored.
            serviceForeground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                boolean confirmed = false;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mConfig.setUserPreferenceForServiceForeground(true);
                    } else if (!confirmed) {
                        // need to confirm with the user
                        serviceForeground.setChecked(true);
                        StringBuilder sb = new StringBuilder();
                        sb.append(getString(R.string.foreground_service_warning));
                        if (isSamsung) {
                            sb.append("\n\n");
                            sb.append(getString(R.string.foreground_service_samsung_warning));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                                .setMessage(sb.toString())
                                .setTitle(R.string.foreground_service_dialog_title)
                                .setPositiveButton(R.string.foreground_service_allow_anyway,
                                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                confirmed = true;
                                serviceForeground.setChecked(false);
                                mConfig.setUserPreferenceForServiceForeground(false);
                            }
                        }).setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                serviceForeground.setChecked(true);
                            }
                        });
                        if (isSamsung) {
                            builder.setNeutralButton(R.string.foreground_service_samsung_extra,
                                    new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    serviceForeground.setChecked(true);
                                    SleepySamsungHelper helper =
                                            SleepySamsungHelper.get(mActivity);
                                    helper.displayBatterySettings(mActivity);
                                }
                            });
                        }
                        builder.create().show();
                    }
                    // Runs after every callback, including the nested ones. So a confirmation
                    // covers only the single uncheck made from the dialog button, and the next
                    // user uncheck asks again.
                    confirmed = false;
                }
            });
        }
        // The row is hidden when the setting is disabled by resource or forced by configuration.
        // In those cases no listener was attached.
        mFragmentView.findViewById(R.id.service_foreground_cont).setVisibility(
                enableForegroundService ? View.VISIBLE : View.GONE);

        {
            CompoundButton unitsPref = (CompoundButton) mFragmentView.findViewById(R.id.units_pref);

            // Swaps the switch labels only when the view is a SwitchWithText and both test flags
            // are set, so the label sides line up with the inverted mapping below.
            if (unitsPref instanceof SwitchWithText && testUnitsOrder
                    && res.getBoolean(R.bool.test_units_switch)) {
                SwitchWithText sw = (SwitchWithText) unitsPref;
                sw.setTextLeft(mActivity.getString(R.string.miles_distunit_label));
                sw.setTextRight(mActivity.getString(R.string.km_distunit_label));
            }
            // The checked state is isMilesPreferred XOR testUnitsOrder. For example, with
            // testUnitsOrder true and miles preferred, the switch starts unchecked; checking it
            // passes through checkUnitsOrder as false, which stores kilometres.
            unitsPref.setChecked(mActivity.isMilesPreferred() != testUnitsOrder);
            unitsPref.setOnCheckedChangeListener((buttonView, isChecked) -> mActivity.setShowMilesPreference(checkUnitsOrder(isChecked, testUnitsOrder)));

            View unitsPrefCont = mFragmentView.findViewById(R.id.units_pref_cont);
            unitsPrefCont.setVisibility(enableUnits ? View.VISIBLE : View.GONE);
        }

        {

            CompoundButton recordBicycle = (CompoundButton) mFragmentView.findViewById(R.id.bicycle_pref);
            // Bicycle, friend request and result notification toggles follow one pattern: seed
            // from the stored value, then write each change straight back. Visibility does not
            // affect whether the listener is attached.
            recordBicycle.setChecked(mModel.getConfiguration().isRecordBicycleTrips());
            recordBicycle.setOnCheckedChangeListener((buttonView, isChecked) -> onRecordBicycleTripsChanged(buttonView, isChecked));

            View recordBicyclePrefCont = mFragmentView.findViewById(R.id.bicycle_pref_cont);
            recordBicyclePrefCont.setVisibility(enableRecordingBicycleTrips ? View.VISIBLE : View.GONE);
        }

        {
            //notify friend requests
            CompoundButton notifyFriendRequests = (CompoundButton) mFragmentView.findViewById(R.id.notify_friends);
            notifyFriendRequests.setChecked(mModel.getDeviceSettingsManager().isNotifyOnNewFriendRequests());
            notifyFriendRequests.setOnCheckedChangeListener((buttonView, isChecked) -> onNotifyFriendRequestsChanged(buttonView, isChecked));

            View notifyFriendRequestsCont = mFragmentView.findViewById(R.id.notify_friends_cont);
            notifyFriendRequestsCont.setVisibility(enableMultiFriend ? View.VISIBLE : View.GONE);
        }


        {
            //notify scoring results
            CompoundButton notifyResults = (CompoundButton) mFragmentView.findViewById(R.id.notify_results);
            notifyResults.setChecked(mModel.getDeviceSettingsManager().isNotifyOnNewResults());
            // The result notification row has no visibility switch of its own and is always left
            // in the layout's default visibility.
            notifyResults.setOnCheckedChangeListener((buttonView, isChecked) -> onNotifyResultsChanged(buttonView, isChecked));

        }


        mDeregisterButton = (Button) mFragmentView.findViewById(R.id.deregister);
        mDeregisterButton.setOnClickListener(v -> onDeregisterClick(v));
        // The listener is attached even when the button is hidden by resource.
        mDeregisterButton.setVisibility(showDeregister ? View.VISIBLE : View.GONE);

        // Outside release mode, the SDK version and OS status rows and their headers are revealed,
        // and the SDK version text is filled in.
        if (!mConfig.isReleaseMode()) {
            mFragmentView.findViewById(R.id.hidden_area_header1).setVisibility(View.VISIBLE); // sdk version
            mFragmentView.findViewById(R.id.sdk_version).setVisibility(View.VISIBLE);
            mFragmentView.findViewById(R.id.hidden_area_header2).setVisibility(View.VISIBLE); // os status
            mFragmentView.findViewById(R.id.os_status).setVisibility(View.VISIBLE);
            ((TextView) mFragmentView.findViewById(R.id.sdk_version)).setText(mConfig.getSdkVersion());

        }

        ViewGroup kitOnlySettings = (ViewGroup) mFragmentView.findViewById(R.id.kit_only_settings);
        // The kit-only container may be absent from the inflated layout, so it is only touched
        // when found.
        if(kitOnlySettings != null){
            kitOnlySettings.setVisibility(showKitOnlySettings ? View.VISIBLE : View.GONE);
        }

        // Also called from updateViews on every resume. Calling it here covers the first build of
        // the view.
        updateNotificationSection();


        //account management section
        View mainContainer = mFragmentView.findViewById(R.id.account_management_container);
        handleAccountManagementSection(mainContainer);

        //automatic crash reporting
        if (impactManager != null && impactManager.isDetectionEnabled() &&
                impactManager.isCrashAssistSettingEnabled()) {
            CompoundButton crashAssistToggle = (CompoundButton) mFragmentView.findViewById(R.id.crash_assist_toggle);
            crashAssistToggle.setChecked(mActivity.isCrashAssistSettingToggleOn());
            crashAssistToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // configCrashAssistToggle is always true inside this block, so checkToggle
                    // flips the inverted argument back and the stored value equals isChecked.
                    // Turning the switch off also logs an opt-out event and shows the feedback
                    // survey built from the ImpactManager survey config.
                    boolean enabled = checkToggle(!isChecked, configCrashAssistToggle);
                    mActivity.setCrashAssistSettingToggle(enabled);
                    if (!isChecked) {
                        crashAssistToggle.setChecked(false);
                        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.CRASH_ASSIST_OPT_OUT);
                        FeedbackSurveyUtils.showFeedbackSurvey(mActivity, impactManager.getSurveyConfig());
                    } else {
                        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.CRASH_ASSIST_OPT_IN);
                    }
                }
            });
        }

        ViewGroup crashAssistCont = (ViewGroup) mFragmentView.findViewById(R.id.crash_assist_cont);
        boolean enableCrashAssist = impactManager != null && impactManager.isCrashAssistSettingEnabled();
        crashAssistCont.setVisibility(enableCrashAssist ? View.VISIBLE : View.GONE);

        // Shows the audio alerts row only when the configured alerts include the harsh-braking id.
        // It stops at the first match, so duplicates change nothing. A null or empty collection
        // leaves the row in its layout default.
        Collection<AudioAlertConfigItem> audioAlerts = ConfigUtils.isAudioAlertsEnabled(requireContext());
        if (audioAlerts!=null && !audioAlerts.isEmpty()) {
            for (AudioAlertConfigItem alert : audioAlerts) {
                if (alert.getAlertId().equals(getResources().getString(R.string.audio_alert_harsh_braking_id))) {
                    LinearLayout audioAlertsCont = (LinearLayout) mFragmentView.findViewById(R.id.audio_alerts_container);
                    audioAlertsCont.setVisibility(View.VISIBLE);
                    TextView audioAlertsTitle = audioAlertsCont.findViewById(R.id.row_header);
                    audioAlertsTitle.setText(getMarketingString("AUDIO_ALERTS_TITLE", R.string.audio_alerts_title));
                    audioAlertsCont.setOnClickListener(v -> onAudioAlertsClick(v));
                    break;
                }
            }
        }
    }

    /**
     * Returns isChecked XOR useAlt. For example, (true, true) gives false and (true, false) gives
     * true.
     */
    private boolean checkToggle(boolean isChecked, boolean useAlt) {
        return useAlt ? !isChecked : isChecked;
    }

    /**
     * Same XOR mapping as checkToggle, used to turn the units switch state into the miles
     * preference when the test ordering is active.
     */
    private boolean checkUnitsOrder(boolean isChecked, boolean useAlt) {
        return useAlt ? !isChecked : isChecked;
    }

    /**
     * Hides the account management block when there is no activity or the deletion feature is off.
     * Otherwise it fills the titles and sets where the row leads. A missing container is skipped
     * in both cases.
     */
    private void handleAccountManagementSection(View mainContainer) {
        if (mActivity == null || !mActivity.isAccountDeletionFeatureEnabled(mActivity)) {
            if (mainContainer != null) {
                mainContainer.setVisibility(View.GONE);
            }
            return;
        }

        if (mainContainer != null) {
            updateTitles(mainContainer);
            showAccountDeletionBlock(mainContainer);
        }
    }

    private void onUploadWifiOnlyChanged(CompoundButton view, boolean isChecked) {
            mConfig.setUploadOnWifiOnly(isChecked);

    }

    private void onWifiOnlyInfoClick(View view) {
        // Title and description come from marketing strings keyed by name, with the given
        // resources as fallback.
        mActivity.showDialog(
                getMarketingString(
                        "UPLOAD_WIFI_ONLY_POPUP_TITLE",
                        R.string.upload_wifi_only_popup_title
                ),
                getMarketingString(
                        "UPLOAD_WIFI_ONLY_POPUP_DESCRIPTION",
                        R.string.upload_wifi_only_popup_desc
                ),
                true,
                false
        );
    }

    private void onRecordBicycleTripsChanged(CompoundButton view, boolean isChecked) {
        mModel.getConfiguration().setRecordBicycleTrips(isChecked);
    }

    private void onNotifyFriendRequestsChanged(CompoundButton view, boolean isChecked) {
        mModel.getDeviceSettingsManager().setNotifyOnNewFriendRequests(isChecked);
    }

    private void onNotifyResultsChanged(CompoundButton view, boolean isChecked) {
        mModel.getDeviceSettingsManager().setNotifyOnNewResults(isChecked);
    }

    private void onDeregisterClick(View view) {
        confirmDeregister();
    }

    private void onAudioAlertsClick(View view) {
        mActivity.analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.CMT_AUDIO_ALERT);
        mActivity.showFragment("AudioAlertsFragment");
    }

    /**
     * The grant result is not used. The banner and section visibility are recomputed from the
     * current permission state instead.
     */
    private void onPermissionResult(Boolean isGranted) {
        updateViews();
    }

    private void onRequestDeletionClick(View view) {
        mActivity.showFragment("AccountDeletionRequestFragment");
    }

    private void onBrickWallClick(View view) {
        mActivity.showFragment("AccountDeletionBrickWallFragment");
    }

    /**
     * On Android 13 and above without notification permission, the runtime request flow runs.
     * Otherwise, including when the permission is already granted, the system notification
     * settings for this app open.
     */
    private void onNotificationBannerClick(View view) {
        if (Utils.isAndroid13OrAbove() && !PermissionUtils.hasNotificationPermission(mActivity)) {
            requestNotificationPermission();
        } else {
            showDeviceNotificationSettings();
        }
    }

    /**
     * Screen open and close events are logged only when this fragment is not hosted as a tab.
     */
    private void logScreenAnalytics(boolean isOpen) {
        if (!mActivity.isTabFragment(TAG)) {
            analyticsLogger.logAnalytics(SCREEN, isOpen);
        }
    }

    /**
     * Without a network, only the error dialog is shown and nothing changes. With a network, a
     * cancelable confirm dialog opens. Confirming disables the deregister button, starts
     * deauthorize with mDeauthorizeObserver, and clears the discount cache and vehicle class data
     * without waiting for the server result.
     */
    public void confirmDeregister() {
        if(isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(getMarketingString("DEAUTHORIZE_DEVICE_POPUP_TITLE", R.string.log_out_error_header))
                    .setMessage(getMarketingString("DEAUTHORIZE_DEVICE_POPUP_DESCRIPTION", R.string.are_you_sure_logout))
                    .setPositiveButton(R.string.yes_continue,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // isAdded only chooses the log level. The deauthorize steps
                                    // run either way.
                                    if (isAdded()) {
                                        CLog.i(TAG, "Confirmed deregister");
                                    } else {
                                        CLog.w(TAG, "The fragment is not currently added");
                                    }
                                    mDeregisterButton.setEnabled(false);
                                    mActivity.mUserManager.deauthorize(mDeauthorizeObserver);
                                    logOutFromWebsite();
                                    DiscountUtils.INSTANCE.clearDiscountCache();
                                    mActivity.vehicleClassViewModel.clearVehicleClassData();
                                }
                            }
                    )
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(true);
            alert.show();
        }
        else {
            mActivity.showDialog(R.string.log_out_error_header, R.string.server_comm_failed_msg, true);
        }

    }

    public void logOutFromWebsite() {

    }

    /**
     * Maps a spinner position to minutes using the suspend_minutes resource array. The index must
     * lie within that array, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public int getSuspendDurationMinutes(int index) {
        final int[] durations = getResources().getIntArray(R.array.suspend_minutes);
        return durations[index];
    }

    /**
     * Reverse lookup of getSuspendDurationMinutes by linear scan, returning the first matching
     * position. A duration not in the array returns 0. For example, 45 with an array lacking 45
     * selects the first entry.
     */
    public int getSuspendIndex(int durationMinutes) {
        final int[] durations = getResources().getIntArray(R.array.suspend_minutes);
        for (int i=0;i<durations.length;i++) {
            if (durations[i]==durationMinutes) {
                return i;
            }
        }
        return 0; // safety value
    }

    /**
     * Fills the about section: app version, user id (shown or hidden by resource flag), the first
     * eight characters of the device id, and the drive detector mode as text or as a button.
     */
    public void fillAbout() {

        setTextView(R.id.about_version_name, mConfig.getAppVersion());

        long userId = mUserManager.getUserID();

        if (getResources().getBoolean(R.bool.showSettingsUserIdField)) {
            setTextView(R.id.about_user_text, "" + userId);
        } else {
            mFragmentView.findViewById(R.id.about_user).setVisibility(View.GONE); // label
            mFragmentView.findViewById(R.id.about_user_text).setVisibility(View.GONE); // value
        }

        String id = mConfig.getDeviceID();
        // substring(0, 8) requires a device id of at least eight characters, or it throws
        // StringIndexOutOfBoundsException.
        String one = id.substring(0, 8);
        setTextView(R.id.about_serialno_text, one);

        mFragmentView.findViewById(R.id.modeDW).setVisibility(View.GONE);
        mFragmentView.findViewById(R.id.about_connect_adapter_cont).setVisibility(View.GONE);
        // With the resource flag off, the mode is shown as plain text. With it on, a button shows
        // the mode, and tapping it asks the server to change the tag. The request flag is true
        // when the active detector is PHONE_ONLY.
        if (!getResources().getBoolean(R.bool.enablePhoneOnlyDriveDetectorDefaultOff)) {
            setTextView(R.id.drivewellmode, mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY ?
                    getString(R.string.phone_only) :
                    getString(R.string.phone_and_adapter));
        } else {
            mFragmentView.findViewById(R.id.drivewellmode).setVisibility(View.GONE);
            Button debugButton = (Button) mFragmentView.findViewById(R.id.about_connect_adapter_cont_button);
            debugButton.setVisibility(View.VISIBLE);
            debugButton.setText(mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY ?
                    getString(R.string.phone_only) :
                    getString(R.string.phone_and_adapter));
            debugButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network, only a short toast is shown and no request is sent.
                    boolean isNetworkAvailable = getModel().isNetworkAvailable();
                    if(!isNetworkAvailable) {
                        toast(TAG, R.string.server_comm_failed_msg, Toast.LENGTH_SHORT);
                    }
                    else {
                        final TextView btn = debugButton;
                        toast(TAG, R.string.acquiring_new_config, Toast.LENGTH_SHORT);
                        getModel().getAccountManager().setTagUser(new SetTagUserRequest(mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY?true:false), new NetworkCallback<SetTagUserResponse>() {
                            @Override
                            public void post(SetTagUserResponse setTagUserResponse) {
                                CLog.v(NetworkCallback.TAG, "changed " + setTagUserResponse);
                                // Only HTTP 200 counts as success. The label is then read again
                                // from the current configuration. Any other code shows a long
                                // failure toast and keeps the old label.
                                if(setTagUserResponse.httpCode == 200)
                                    btn.setText(mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY ?
                                            getString(R.string.phone_only) :
                                            getString(R.string.phone_and_adapter));
                                else
                                    toast(NetworkCallback.TAG, R.string.failed_to_change_config, Toast.LENGTH_LONG);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the permission banner when Utils reports it should appear and reattaches its click
     * handler, then refreshes the notification section. It runs on every resume and after each
     * permission result.
     */
    private void updateViews() {
        View notificationBanner = mFragmentView.findViewById(R.id.enable_notification_banner);
        if (notificationBanner != null) {
            boolean showBanner = Utils.showNotificationPermissionSettingsBanner(mActivity);
            int visibility = showBanner ? View.VISIBLE : View.GONE;
            notificationBanner.setVisibility(visibility);
            notificationBanner.setOnClickListener(v -> onNotificationBannerClick(v));
        }

        updateNotificationSection();
    }

    private void updateNotificationSection() {
        boolean showNotificationSection = getResources().getBoolean(R.bool.show_notification_settings_section);
        boolean showBannerByConfig = getResources().getBoolean(R.bool.show_notification_permission_settings_banner);
        // The banner container is shown only when the resource allows it and Utils reports the
        // settings banner should not appear, so it is the opposite of the enable banner when the
        // flag is on.
        boolean showNotificationBanner = showBannerByConfig && !Utils.showNotificationPermissionSettingsBanner(mActivity);

        TextView sectionTitle = (TextView) mFragmentView.findViewById(R.id.notification_section_title);
        if (sectionTitle != null) {
            sectionTitle.setVisibility(showNotificationSection ? View.VISIBLE : View.GONE);
        }

        ViewGroup notificationBannerContainer = (ViewGroup) mFragmentView.findViewById(R.id.notification_banner_container);
        String disableNotificationsKey = mActivity.getString(R.string.display_disable_notifications_button);
        Boolean shouldDisableNotifications = ConfigUtils.isConfigEnabled(mActivity, disableNotificationsKey,
                R.bool.display_disable_notifications_button);
        if (notificationBannerContainer != null) {
            // When the disable-notifications config is on, the banner text is swapped to the
            // disable wording. Visibility is still decided by showNotificationBanner.
            if (shouldDisableNotifications) {
                TextView notificationText = (TextView) notificationBannerContainer.findViewById(R.id.notification_text);
                notificationText.setText(R.string.disable_notification_permission_banner);
            }
            notificationBannerContainer.setVisibility(showNotificationBanner ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the system notification settings for this app's package.
     */
    private void showDeviceNotificationSettings() {
        Intent i = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
        startActivity(i);
    }

    /**
     * Three cases. Where runtime permission is supported, it either launches the request, marking
     * it as requested first, or opens settings when Utils reports the request unavailable. Where
     * only channels exist, settings open. Otherwise the activity creates all notification
     * channels.
     */
    private void requestNotificationPermission() {
        if (Utils.hasNotificationSupport(mActivity)) {
            if (Utils.permissionRequestUnavailable(mActivity, Manifest.permission.POST_NOTIFICATIONS)) {
                showDeviceNotificationSettings();
            } else {
                Utils.setPermissionRequested(mActivity, Manifest.permission.POST_NOTIFICATIONS);
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else if (Utils.hasNotificationChannels(mActivity)) {
            showDeviceNotificationSettings();
        } else {
            mActivity.createAllNotificationChannels();
        }
    }

    /**
     * Sends the row to the brick-wall screen after a deletion request was recorded in AppPrefs,
     * and to the request screen otherwise. If the row view is missing, no listener is set.
     */
    private void showAccountDeletionBlock(View mainContainer) {
        boolean alreadyShown = AppPrefs.get().getBoolean(REQUESTED_ACCOUNT_DELETION_KEY, false);
        View requestShownBlock = mainContainer.findViewById(R.id.deletion_requested);

        if (requestShownBlock != null) {
            if (alreadyShown) {
                requestShownBlock.setOnClickListener(v -> onBrickWallClick(v));
            } else {
                requestShownBlock.setOnClickListener(v -> onRequestDeletionClick(v));
            }
        }
    }

    /**
     * Overwrites the title only when the view exists and the resolved string is non-empty.
     * Otherwise the text from the layout stays.
     */
    private void updateTitleFromMarketingMaterials(TextView title, String marketingStringKey, int errorResId) {
        String s = getMarketingString(marketingStringKey, errorResId);
        if (title != null && !TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }

    /**
     * Both TextViews are looked up inside the given container, so row_header here is the account
     * management row's own header.
     */
    private void updateTitles(View container) {
        TextView accountManagementSectionHeaderText = (TextView) container.findViewById(R.id.account_management_header);
        updateTitleFromMarketingMaterials(accountManagementSectionHeaderText, "ACCOUNT_MANAGEMENT_SECTION_HEADER_TEXT", R.string.account_management);
        TextView accountManagementSettingsCardText = (TextView) container.findViewById(R.id.row_header);
        updateTitleFromMarketingMaterials(accountManagementSettingsCardText, "REQUEST_ACCOUNT_DELETION_SETTINGS_CARD_TEXT", R.string.request_account_deletion);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // impactManager must be assigned before configureUI, which reads it at the top without a
        // null check.
        super.onActivityCreated(savedInstanceState);
        impactManager = ImpactManager.getInstance(getContext());
        configureUI();
    }

    @Override
    public boolean onBackPressed() {
        // handle the back button
        // return false to expose further handling
        // otherwise return true meaning the event was captured

        if (!mModel.isAuthenticated()) {
            // no going back until registered.
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Package-level static entry points that forward to the private handlers with the given
     * fragment. They let code in the same package trigger each handler without a view event or a
     * permission callback.
     */
    static void handlePermissionResult(SettingsFragment fragment, Boolean result) {
        fragment.onPermissionResult(result);
    }

    static void onFirstSwitchChanged(SettingsFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onUploadWifiOnlyChanged(button, isChecked);
    }

    static void onSecondSwitchChanged(SettingsFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onRecordBicycleTripsChanged(button, isChecked);
    }

    static void onThirdSwitchChanged(SettingsFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onNotifyFriendRequestsChanged(button, isChecked);
    }

    static void onFourthSwitchChanged(SettingsFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onNotifyResultsChanged(button, isChecked);
    }

    static void onFirstOptionClick(SettingsFragment fragment, View view) {
        fragment.onWifiOnlyInfoClick(view);
    }

    static void onSecondOptionClick(SettingsFragment fragment, View view) {
        fragment.onDeregisterClick(view);
    }

    static void onThirdOptionClick(SettingsFragment fragment, View view) {
        fragment.onAudioAlertsClick(view);
    }

    static void onFourthOptionClick(SettingsFragment fragment, View view) {
        fragment.onNotificationBannerClick(view);
    }

    static void onFifthOptionClick(SettingsFragment fragment, View view) {
        fragment.onBrickWallClick(view);
    }

    static void onSixthOptionClick(SettingsFragment fragment, View view) {
        fragment.onRequestDeletionClick(view);
    }
}

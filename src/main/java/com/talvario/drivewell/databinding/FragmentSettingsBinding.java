/*
 * Turns the fragment_settings layout into one object that holds a typed, non-null reference to
 * each required view, so callers reach widgets through fields instead of repeated ID lookups.
 * Control runs inflate, then bind, then the private constructor. inflate builds the view tree and
 * can attach it to a parent. bind finds each required child by ID and wraps the two included
 * sub-layouts in their own ItemSimpleSettingsBinding. The constructor stores the results in final
 * fields. bind can also be called directly on a tree inflated elsewhere, and each instance refers
 * into exactly one tree, whose ScrollView root comes back from getRoot and getTypedRoot.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.SwitchWithText;

/**
 * Every field is final and assigned once in the private constructor, and bind is the only place
 * that calls that constructor, so an instance never exists with a field left unset or pointing
 * outside its own tree.
 */
public final class FragmentSettingsBinding {
  /**
   * Like every public view field here, this is filled by bind from the child with the matching ID,
   * so it is never null once bind has returned.
   */
  @NonNull
  public final TextView aboutDeviceIdValue;

  @NonNull
  public final TextView aboutDriveDetectorValue;

  @NonNull
  public final TextView aboutServerURLHeader;

  @NonNull
  public final TextView aboutServerURLValue;

  @NonNull
  public final TextView aboutUserIdValue;

  @NonNull
  public final TextView aboutVersionValue;

  @NonNull
  public final LinearLayout accountManagementBlock;

  @NonNull
  public final TextView accountManagementHeader;

  /**
   * Holds a nested binding, not a raw view: bind finds the included layout's root by ID and then
   * runs ItemSimpleSettingsBinding.bind on it. Callers reach the inner widgets through this
   * object.
   */
  @NonNull
  public final ItemSimpleSettingsBinding accountSettingsItem;

  @NonNull
  public final ItemSimpleSettingsBinding audioAlertsLayout;

  @NonNull
  public final Button deregisterButton;

  @NonNull
  public final ConstraintLayout deviceInfo;

  /**
   * The divider fields are typed as plain View because bind assigns the found view without a cast,
   * so a divider of any view class satisfies it.
   */
  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView driveDetectorSubHeader;

  @NonNull
  public final RelativeLayout driveDetectorValueContainer;

  @NonNull
  public final Button editDriveDetectorButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView headerPreferences;

  @NonNull
  public final TextView notificationPermissionBannerView;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final RelativeLayout notifyMeWhenResultReady;

  @NonNull
  public final TextView notifyMeWhenResultReadyText;

  @NonNull
  public final SwitchCompat settingsCrashAssist;

  @NonNull
  public final TextView settingsCrashAssistKey;

  @NonNull
  public final RelativeLayout settingsCrashAssistLayout;

  @NonNull
  public final SwitchCompat settingsForegroundService;

  @NonNull
  public final TextView settingsForegroundServiceKey;

  @NonNull
  public final RelativeLayout settingsForegroundServiceLayout;

  @NonNull
  public final TextView settingsHeader;

  @NonNull
  public final SwitchCompat settingsNotifyNewFriendRequests;

  @NonNull
  public final RelativeLayout settingsNotifyNewFriendRequestsLayout;

  @NonNull
  public final SwitchCompat settingsNotifyNewResults;

  @NonNull
  public final SwitchCompat settingsRecordBicycle;

  @NonNull
  public final RelativeLayout settingsRecordBicycleLayout;

  @NonNull
  public final TextView settingsSdkHeader;

  @NonNull
  public final TextView settingsSdkValue;

  @NonNull
  public final Spinner settingsSuspend;

  @NonNull
  public final RelativeLayout settingsSuspendContainer;

  @NonNull
  public final RelativeLayout settingsSuspendModeLayout;

  @NonNull
  public final TextView settingsSuspendTextView;

  /**
   * SwitchWithText comes from the app's widgets package, so the layout must declare this ID with
   * that class or a subclass; otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchWithText settingsUnits;

  @NonNull
  public final RelativeLayout settingsUnitsLayout;

  /**
   * settingsWiFiOnlyAbout, settingsWiFiOnlyKey and settingsWiFiOnlyLayout map to
   * settings_WiFiOnly_* IDs, while settingsWifiOnly maps to the separate settings_wifi_only ID, so
   * the two spellings refer to different views.
   */
  @NonNull
  public final ImageView settingsWiFiOnlyAbout;

  @NonNull
  public final TextView settingsWiFiOnlyKey;

  @NonNull
  public final RelativeLayout settingsWiFiOnlyLayout;

  @NonNull
  public final SwitchCompat settingsWifiOnly;

  /**
   * suspendTextView and settingsSuspendTextView are bound from two different IDs, suspendTextView
   * and settingsSuspendTextView, and can be changed independently.
   */
  @NonNull
  public final TextView suspendTextView;

  @NonNull
  public final TextView userIdKey;

  /**
   * Kept private so the root is reached only through getRoot or getTypedRoot; bind casts the root
   * it is given to ScrollView before it gets here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Parameters after rootView come in the same alphabetical order as the fields and as the lookups
   * in bind. Adding a view means adding a field, a parameter at the matching position and a
   * lookup, and keeping the argument list in bind aligned, because several parameters share a type
   * and a swap would still compile.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutDeviceIdValue, @NonNull TextView aboutDriveDetectorValue,
      @NonNull TextView aboutServerURLHeader, @NonNull TextView aboutServerURLValue,
      @NonNull TextView aboutUserIdValue, @NonNull TextView aboutVersionValue,
      @NonNull LinearLayout accountManagementBlock, @NonNull TextView accountManagementHeader,
      @NonNull ItemSimpleSettingsBinding accountSettingsItem,
      @NonNull ItemSimpleSettingsBinding audioAlertsLayout, @NonNull Button deregisterButton,
      @NonNull ConstraintLayout deviceInfo, @NonNull View dividerFive, @NonNull View dividerFour,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull TextView driveDetectorSubHeader,
      @NonNull RelativeLayout driveDetectorValueContainer, @NonNull Button editDriveDetectorButton,
      @NonNull Guideline guideline, @NonNull TextView headerPreferences,
      @NonNull TextView notificationPermissionBannerView, @NonNull TextView notificationsTitle,
      @NonNull RelativeLayout notifyMeWhenResultReady, @NonNull TextView notifyMeWhenResultReadyText,
      @NonNull SwitchCompat settingsCrashAssist, @NonNull TextView settingsCrashAssistKey,
      @NonNull RelativeLayout settingsCrashAssistLayout,
      @NonNull SwitchCompat settingsForegroundService,
      @NonNull TextView settingsForegroundServiceKey,
      @NonNull RelativeLayout settingsForegroundServiceLayout, @NonNull TextView settingsHeader,
      @NonNull SwitchCompat settingsNotifyNewFriendRequests,
      @NonNull RelativeLayout settingsNotifyNewFriendRequestsLayout,
      @NonNull SwitchCompat settingsNotifyNewResults,
      @NonNull SwitchCompat settingsRecordBicycle,
      @NonNull RelativeLayout settingsRecordBicycleLayout, @NonNull TextView settingsSdkHeader,
      @NonNull TextView settingsSdkValue, @NonNull Spinner settingsSuspend,
      @NonNull RelativeLayout settingsSuspendContainer,
      @NonNull RelativeLayout settingsSuspendModeLayout,
      @NonNull TextView settingsSuspendTextView, @NonNull SwitchWithText settingsUnits,
      @NonNull RelativeLayout settingsUnitsLayout, @NonNull ImageView settingsWiFiOnlyAbout,
      @NonNull TextView settingsWiFiOnlyKey, @NonNull RelativeLayout settingsWiFiOnlyLayout,
      @NonNull SwitchCompat settingsWifiOnly, @NonNull TextView suspendTextView,
      @NonNull TextView userIdKey) {
    this.rootView = rootView;
    this.aboutDeviceIdValue = aboutDeviceIdValue;
    this.aboutDriveDetectorValue = aboutDriveDetectorValue;
    this.aboutServerURLHeader = aboutServerURLHeader;
    this.aboutServerURLValue = aboutServerURLValue;
    this.aboutUserIdValue = aboutUserIdValue;
    this.aboutVersionValue = aboutVersionValue;
    this.accountManagementBlock = accountManagementBlock;
    this.accountManagementHeader = accountManagementHeader;
    this.accountSettingsItem = accountSettingsItem;
    this.audioAlertsLayout = audioAlertsLayout;
    this.deregisterButton = deregisterButton;
    this.deviceInfo = deviceInfo;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.driveDetectorSubHeader = driveDetectorSubHeader;
    this.driveDetectorValueContainer = driveDetectorValueContainer;
    this.editDriveDetectorButton = editDriveDetectorButton;
    this.guideline = guideline;
    this.headerPreferences = headerPreferences;
    this.notificationPermissionBannerView = notificationPermissionBannerView;
    this.notificationsTitle = notificationsTitle;
    this.notifyMeWhenResultReady = notifyMeWhenResultReady;
    this.notifyMeWhenResultReadyText = notifyMeWhenResultReadyText;
    this.settingsCrashAssist = settingsCrashAssist;
    this.settingsCrashAssistKey = settingsCrashAssistKey;
    this.settingsCrashAssistLayout = settingsCrashAssistLayout;
    this.settingsForegroundService = settingsForegroundService;
    this.settingsForegroundServiceKey = settingsForegroundServiceKey;
    this.settingsForegroundServiceLayout = settingsForegroundServiceLayout;
    this.settingsHeader = settingsHeader;
    this.settingsNotifyNewFriendRequests = settingsNotifyNewFriendRequests;
    this.settingsNotifyNewFriendRequestsLayout = settingsNotifyNewFriendRequestsLayout;
    this.settingsNotifyNewResults = settingsNotifyNewResults;
    this.settingsRecordBicycle = settingsRecordBicycle;
    this.settingsRecordBicycleLayout = settingsRecordBicycleLayout;
    this.settingsSdkHeader = settingsSdkHeader;
    this.settingsSdkValue = settingsSdkValue;
    this.settingsSuspend = settingsSuspend;
    this.settingsSuspendContainer = settingsSuspendContainer;
    this.settingsSuspendModeLayout = settingsSuspendModeLayout;
    this.settingsSuspendTextView = settingsSuspendTextView;
    this.settingsUnits = settingsUnits;
    this.settingsUnitsLayout = settingsUnitsLayout;
    this.settingsWiFiOnlyAbout = settingsWiFiOnlyAbout;
    this.settingsWiFiOnlyKey = settingsWiFiOnlyKey;
    this.settingsWiFiOnlyLayout = settingsWiFiOnlyLayout;
    this.settingsWifiOnly = settingsWifiOnly;
    this.suspendTextView = suspendTextView;
    this.userIdKey = userIdKey;
  }

  /**
   * Returns the same object as getTypedRoot, widened to View, for code that only needs the root of
   * the tree.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public ScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root gets no layout params from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but
    // attachToRoot is always false. Attaching is then done by hand, so the value kept in root is
    // the inflated layout root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so lookups search only the
    // inflated subtree.
    return bind(root);
  }

  /**
   * Looks up each required child by ID, in field order, inside the labeled block. If every lookup
   * succeeds, the block returns a new binding; the first null breaks out to the throw after the
   * block. Only missing views are checked: a view of the wrong class fails at its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // A break out of this block skips the return at its end and lands on the error path below, so
    // each check needs just one statement.
    missingId: {
      // Each id is assigned before its lookup, so it always names the current target.
      // ViewBindings.findChildViewById searches inside the root's children rather than matching
      // the root itself, and it finds nothing when rootView is not a ViewGroup, so such a root
      // fails here and reports about_device_id_value.
      id = R.id.about_device_id_value;
      TextView aboutDeviceIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.about_drive_detector_value;
      TextView aboutDriveDetectorValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutDriveDetectorValue == null) {
        break missingId;
      }

      id = R.id.about_server_u_r_l_header;
      TextView aboutServerURLHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutServerURLHeader == null) {
        break missingId;
      }

      id = R.id.about_server_u_r_l_value;
      TextView aboutServerURLValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutServerURLValue == null) {
        break missingId;
      }

      id = R.id.about_user_id_value;
      TextView aboutUserIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUserIdValue == null) {
        break missingId;
      }

      id = R.id.about_version_value;
      TextView aboutVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionValue == null) {
        break missingId;
      }

      id = R.id.account_management_block;
      LinearLayout accountManagementBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountManagementBlock == null) {
        break missingId;
      }

      id = R.id.account_management_header;
      TextView accountManagementHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountManagementHeader == null) {
        break missingId;
      }

      id = R.id.account_settings_item;
      // An included layout is found as a plain View with no cast, because its root class is
      // decided by the included layout file, and it is then handed to
      // ItemSimpleSettingsBinding.bind to build the nested binding.
      View accountSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsItem == null) {
        break missingId;
      }
      ItemSimpleSettingsBinding binding_accountSettingsItem = ItemSimpleSettingsBinding.bind(accountSettingsItem);

      id = R.id.audio_alerts_layout;
      View audioAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioAlertsLayout == null) {
        break missingId;
      }
      ItemSimpleSettingsBinding binding_audioAlertsLayout = ItemSimpleSettingsBinding.bind(audioAlertsLayout);

      id = R.id.deregister_button;
      Button deregisterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deregisterButton == null) {
        break missingId;
      }

      id = R.id.device_info;
      ConstraintLayout deviceInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.drive_detector_sub_header;
      TextView driveDetectorSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveDetectorSubHeader == null) {
        break missingId;
      }

      id = R.id.drive_detector_value_container;
      RelativeLayout driveDetectorValueContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (driveDetectorValueContainer == null) {
        break missingId;
      }

      id = R.id.edit_drive_detector_button;
      Button editDriveDetectorButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editDriveDetectorButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_preferences;
      TextView headerPreferences = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerPreferences == null) {
        break missingId;
      }

      // IDs written in camelCase, such as notificationPermissionBannerView, keep their spelling as
      // field names, while snake_case IDs such as divider_five become dividerFive; both styles are
      // looked up the same way.
      id = R.id.notificationPermissionBannerView;
      TextView notificationPermissionBannerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionBannerView == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notify_me_when_result_ready;
      RelativeLayout notifyMeWhenResultReady = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifyMeWhenResultReady == null) {
        break missingId;
      }

      id = R.id.notify_me_when_result_ready_text;
      TextView notifyMeWhenResultReadyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifyMeWhenResultReadyText == null) {
        break missingId;
      }

      id = R.id.settings_crash_assist;
      SwitchCompat settingsCrashAssist = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsCrashAssist == null) {
        break missingId;
      }

      id = R.id.settings_crash_assist_key;
      TextView settingsCrashAssistKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsCrashAssistKey == null) {
        break missingId;
      }

      id = R.id.settings_crash_assist_layout;
      RelativeLayout settingsCrashAssistLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsCrashAssistLayout == null) {
        break missingId;
      }

      id = R.id.settings_foreground_service;
      SwitchCompat settingsForegroundService = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsForegroundService == null) {
        break missingId;
      }

      id = R.id.settings_foreground_service_key;
      TextView settingsForegroundServiceKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsForegroundServiceKey == null) {
        break missingId;
      }

      id = R.id.settings_foreground_service_layout;
      RelativeLayout settingsForegroundServiceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsForegroundServiceLayout == null) {
        break missingId;
      }

      id = R.id.settings_header;
      TextView settingsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settings_notify_new_friend_requests;
      SwitchCompat settingsNotifyNewFriendRequests = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifyNewFriendRequests == null) {
        break missingId;
      }

      id = R.id.settings_notify_new_friend_requests_layout;
      RelativeLayout settingsNotifyNewFriendRequestsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifyNewFriendRequestsLayout == null) {
        break missingId;
      }

      id = R.id.settings_notify_new_results;
      SwitchCompat settingsNotifyNewResults = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifyNewResults == null) {
        break missingId;
      }

      id = R.id.settings_record_bicycle;
      SwitchCompat settingsRecordBicycle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsRecordBicycle == null) {
        break missingId;
      }

      id = R.id.settings_record_bicycle_layout;
      RelativeLayout settingsRecordBicycleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRecordBicycleLayout == null) {
        break missingId;
      }

      id = R.id.settings_sdk_header;
      TextView settingsSdkHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsSdkHeader == null) {
        break missingId;
      }

      id = R.id.settings_sdk_value;
      TextView settingsSdkValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsSdkValue == null) {
        break missingId;
      }

      // settingsSuspend (camelCase) and settings_suspend_container are different IDs even though
      // their fields look alike, so renaming one in the layout leaves the other untouched.
      id = R.id.settingsSuspend;
      Spinner settingsSuspend = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (settingsSuspend == null) {
        break missingId;
      }

      id = R.id.settings_suspend_container;
      RelativeLayout settingsSuspendContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsSuspendContainer == null) {
        break missingId;
      }

      id = R.id.settings_suspend_mode_layout;
      RelativeLayout settingsSuspendModeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsSuspendModeLayout == null) {
        break missingId;
      }

      id = R.id.settingsSuspendTextView;
      TextView settingsSuspendTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsSuspendTextView == null) {
        break missingId;
      }

      id = R.id.settings_units;
      SwitchWithText settingsUnits = (SwitchWithText) ViewBindings.findChildViewById(rootView, id);
      if (settingsUnits == null) {
        break missingId;
      }

      id = R.id.settings_units_layout;
      RelativeLayout settingsUnitsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsLayout == null) {
        break missingId;
      }

      // The lookups follow the field order, and uppercase sorts before lowercase there, so the
      // settings_WiFiOnly_* IDs are checked before settings_wifi_only.
      id = R.id.settings_WiFiOnly_about;
      ImageView settingsWiFiOnlyAbout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsWiFiOnlyAbout == null) {
        break missingId;
      }

      id = R.id.settings_WiFiOnly_key;
      TextView settingsWiFiOnlyKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsWiFiOnlyKey == null) {
        break missingId;
      }

      id = R.id.settings_WiFiOnly_layout;
      RelativeLayout settingsWiFiOnlyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsWiFiOnlyLayout == null) {
        break missingId;
      }

      id = R.id.settings_wifi_only;
      SwitchCompat settingsWifiOnly = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsWifiOnly == null) {
        break missingId;
      }

      id = R.id.suspendTextView;
      TextView suspendTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suspendTextView == null) {
        break missingId;
      }

      id = R.id.user_id_key;
      TextView userIdKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdKey == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView comes only after every child lookup has succeeded, so a
      // root of another ViewGroup class passes all lookups and then fails here with
      // ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, aboutDeviceIdValue,
          aboutDriveDetectorValue, aboutServerURLHeader, aboutServerURLValue, aboutUserIdValue,
          aboutVersionValue, accountManagementBlock, accountManagementHeader,
          binding_accountSettingsItem, binding_audioAlertsLayout, deregisterButton, deviceInfo,
          dividerFive, dividerFour, dividerOne, dividerThree, dividerTwo, driveDetectorSubHeader,
          driveDetectorValueContainer, editDriveDetectorButton, guideline, headerPreferences,
          notificationPermissionBannerView, notificationsTitle, notifyMeWhenResultReady,
          notifyMeWhenResultReadyText, settingsCrashAssist, settingsCrashAssistKey,
          settingsCrashAssistLayout, settingsForegroundService, settingsForegroundServiceKey,
          settingsForegroundServiceLayout, settingsHeader, settingsNotifyNewFriendRequests,
          settingsNotifyNewFriendRequestsLayout, settingsNotifyNewResults, settingsRecordBicycle,
          settingsRecordBicycleLayout, settingsSdkHeader, settingsSdkValue, settingsSuspend,
          settingsSuspendContainer, settingsSuspendModeLayout, settingsSuspendTextView,
          settingsUnits, settingsUnitsLayout, settingsWiFiOnlyAbout, settingsWiFiOnlyKey,
          settingsWiFiOnlyLayout, settingsWifiOnly, suspendTextView, userIdKey);
    }
    // Turns the numeric id left by the break into its resource name for the message. For example,
    // if divider_four is missing, the earlier lookups pass, id holds R.id.divider_four, and the
    // name ends in id/divider_four. When several views are missing, only the first in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than a resource exception, so code that
    // catches failures from bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

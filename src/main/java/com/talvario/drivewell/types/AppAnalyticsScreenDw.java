/*
 * Gives each analytics screen or event a fixed string, which the SDK's AppAnalyticsScreen contract
 * reads back through getCategory. Each constant passes its string to the constructor, which stores
 * it in the one final field, so the category a constant reports is fixed when the enum loads and
 * never changes. Callers get the string, not the constant's name. Renaming a constant in code
 * leaves the reported value alone, while editing a string changes what every use of that constant
 * reports.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppAnalyticsScreen;

/**
 * Implementing the SDK interface lets these constants go wherever an AppAnalyticsScreen is
 * expected; CustomAnalyticsEvent in this package covers strings not listed here.
 */
public enum AppAnalyticsScreenDw implements AppAnalyticsScreen {
    /**
     * UNKNOWN is declared first, so its ordinal is 0; its string follows the cmt_ pattern that
     * most entries share.
     */
    UNKNOWN("cmt_unknown"),
    WELCOME_SCREEN("cmt_welcome"),
    INVITE_CONTACTS("cmt_invite_contacts"),
    ADD_FRIEND("cmt_add_friend"),
    /**
     * Names and strings do not always match word for word: VIEW_DAILY_SUMMARY reports cmt_daily,
     * so look up the string here rather than deriving it from the name.
     */
    VIEW_DAILY_SUMMARY("cmt_daily"),
    VIEW_WEEKLY_SUMMARY("cmt_weekly"),
    WEEKLY_SUMMARY_INFO_POPUP_SHOWN("cmt_weekly_summary_info_popup_shown"),
    MOTION_PERMISSION("cmt_motion_permission"),
    /**
     * Lockout entries and their _FIX_IT counterparts pair up by suffix, for example
     * LOCATION_LOCKOUT reports cmt_location_lockout and LOCATION_LOCKOUT_FIX_IT reports
     * cmt_location_lockout_fix_it.
     */
    MOTION_LOCKOUT("cmt_motion_lockout"),
    LOCATION_LOCKOUT("cmt_location_lockout"),
    BLUETOOTH_LOCKOUT("cmt_bluetooth_lockout"),
    BLUETOOTH_DISABLED_LOCKOUT("cmt_bluetooth_disabled_lockout"),
    COMBO_LOCKOUT("cmt_combo_lockout"),
    RESTRICTION_LOCKOUT("cmt_restriction_lockout"),
    COMBO_LOCKOUT_FIX_IT("cmt_combo_lockout_fix_it"),
    LOCATION_LOCKOUT_FIX_IT("cmt_location_lockout_fix_it"),
    MOTION_LOCKOUT_FIX_IT("cmt_motion_lockout_fix_it"),
    BLUETOOTH_LOCKOUT_FIX_IT("cmt_bluetooth_lockout_fix_it"),
    BLUETOOTH_DISABLED_LOCKOUT_FIX_IT("cmt_bluetooth_disabled_lockout_fix_it"),
    CMT_FAQ("cmt_faq"),
    MORE_MENU("cmt_more"),
    DASHBOARD("cmt_dashboard"),
    PROFILE("cmt_profile"),
    EDIT_PROFILE("cmt_edit_profile"),
    SAVE("cmt_save"),
    LEADERBOARDS_LIST("cmt_leaderboards_list"),
    LEADERBOARD("cmt_leaderboard"),
    LINK_TAG_SUCCESS("cmt_link_tag_success"),
    LINK_TAG_FAILURE("cmt_link_tag_failure"),
    PIN_SCREEN("cmt_pin_code"),
    COMPLETED_REGISTRATION("cmt_completed_registration"),
    REGISTER_CONFIRMATION_POPUP("cmt_register_confirmation_popup"),
    REGISTER_CONFIRMATION_POPUP_CONFIRM("cmt_register_confirmation_popup_confirm"),
    REGISTER_CONFIRMATION_POPUP_UPDATE("cmt_register_confirmation_popup_update"),
    RETURN_LOGIN_SMS_SCREEN("cmt_return_login_sms"),
    RETURN_LOGIN_EMAIL_SCREEN("cmt_return_login_email"),
    INTERACTIVE_MODE("cmt_entered_interactive_mode"),
    NEXT_RISK_EVENT("cmt_next_risk_event_checked"),
    /**
     * The strings say refused even where the constant says DENIED, as
     * NOTIFICATION_PERMISSION_DENIED reports cmt_notification_permission_refused.
     */
    NOTIFICATION_PERMISSION("cmt_notification_permission"),
    NOTIFICATION_PERMISSION_REQUESTED("cmt_notification_permission_requested"),
    NOTIFICATION_PERMISSION_ALLOWED("cmt_notification_permission_allowed"),
    NOTIFICATION_PERMISSION_DENIED("cmt_notification_permission_refused"),
    /**
     * After the base entry the Bluetooth strings drop the word permission:
     * BLUETOOTH_PERMISSION_REQUESTED reports cmt_bluetooth_requested.
     */
    BLUETOOTH_PERMISSION("cmt_bluetooth_permission"),
    BLUETOOTH_PERMISSION_REQUESTED("cmt_bluetooth_requested"),
    BLUETOOTH_PERMISSION_ALLOWED("cmt_bluetooth_allowed"),
    BLUETOOTH_PERMISSION_DENIED("cmt_bluetooth_refused"),
    /**
     * Motion and location entries put the verb first in the name but last in the string, so
     * REQUESTED_MOTION_PERMISSION reports cmt_motion_permission_requested.
     */
    REQUESTED_MOTION_PERMISSION("cmt_motion_permission_requested"),
    ALLOWED_MOTION_PERMISSION("cmt_motion_permission_allowed"),
    REFUSED_MOTION_PERMISSION("cmt_motion_permission_refused"),
    MOTION_PERMISSION_ADDL_INFO("cmt_motion_permission_addl_info"),
    /**
     * Location has a plain, a _USING and an _ALWAYS variant for each step, and the qualifier sits
     * before the verb in the string, as in cmt_location_permission_using_allowed.
     */
    REQUESTED_LOCATION_PERMISSION("cmt_location_permission_requested"),
    REQUESTED_LOCATION_PERMISSION_USING("cmt_location_permission_using_requested"),
    REQUESTED_LOCATION_PERMISSION_ALWAYS("cmt_location_permission_always_requested"),
    ALLOWED_LOCATION_PERMISSION("cmt_location_permission_allowed"),
    ALLOWED_LOCATION_PERMISSION_USING("cmt_location_permission_using_allowed"),
    ALLOWED_LOCATION_PERMISSION_ALWAYS("cmt_location_permission_always_allowed"),
    REFUSED_LOCATION_PERMISSION("cmt_location_permission_refused"),
    LOCATION_PERMISSION_ADDL_INFO("cmt_location_permission_addl_info"),
    LOCATION_PERMISSION_USING("cmt_location_permission_using"),
    LOCATION_PERMISSION_ALWAYS("cmt_location_permission_always"),
    /**
     * These two report strings under the cmt_location_permission_always prefix rather than strings
     * built from their own names.
     */
    LOCATION_SETTINGS_YES("cmt_location_permission_always_setting"),
    LOCATION_SETTINGS_NO("cmt_location_permission_always_refused"),
    /**
     * The four BATTERY_OPTIMIZATION strings contain a segment that their constant names lack, so
     * match reported data by string, not by name.
     */
    BATTERY_OPTIMIZATION_ONBOARDING("cmt_samsung_battery_onboarding"),
    BATTERY_OPTIMIZATION_LOCKOUT("cmt_samsung_battery_lockout"),
    BATTERY_OPTIMIZATION_FIX_IT("cmt_samsung_battery_fix_it"),
    BATTERY_OPTIMIZATION_DISABLED("cmt_samsung_battery_optimization_disabled"),
    VIEW_DISTRACTION_SUMMARY("cmt_distraction_summary"),
    VEHICLES_LIST("cmt_vehicles"),
    VEHICLES_SKIPPED("cmt_vehicles_skip"),
    TAG_LINK("cmt_tag_linking"),
    VEHICLE_DETAILS("cmt_vehicle_detail"),
    VIEW_INVITE_DRIVERS_ONBOARDING("cmt_invite_drivers_sms_onboarding"),
    VIEW_INVITE_DRIVERS_MORE("cmt_invite_drivers_sms_more"),
    INVITE_DRIVERS_SMS_INVOKED("cmt_invite_drivers_invoke_sms"),
    INVITE_DRIVERS_SKIPPED("cmt_invite_drivers_skip"),
    VIEW_IMPACT_DETECTED("cmt_impact_detected"),
    VIEW_IMPACT_RESPONSE_ACCEPTED("cmt_impact_help_accepted"),
    VIEW_IMPACT_RESPONSE_DECLINED("cmt_impact_help_declined"),
    VIEW_IMPACT_RESPONSE_NO("cmt_impact_response_no"),
    /**
     * Not every string starts with cmt_: this entry and the rating and feedback popup entries
     * below report app_ strings, while their response entries use cmt_, so no single prefix covers
     * the enum.
     */
    APP_EXPERIENCE_POPUP("app_experience_popup"),
    TAPPED_POSITIVE_RATING("cmt_enjoying_tapped_positive"),
    TAPPED_NEUTRAL_RATING("cmt_enjoying_tapped_neutral"),
    TAPPED_NEGATIVE_RATING("cmt_enjoying_tapped_negative"),
    RATING_INVITE_POPUP_SHOWN("app_rating_popup"),
    RATING_INVITE_RESPONSE_YES("cmt_rating_popup_yes"),
    RATING_INVITE_RESPONSE_NO("cmt_rating_popup_no"),
    FEEDBACK_POPUP_SHOWN("app_feedback_popup"),
    FEEDBACK_RESPONSE_YES("cmt_feedback_popup_yes"),
    FEEDBACK_RESPONSE_NO("cmt_feedback_popup_no"),

    TAG_DISCLOSURE("cmt_tag_disclosure"),

    /**
     * Terms entries shorten terms to tnc in the string, as TERMS_ACCEPTED reports
     * cmt_tnc_accepted.
     */
    TERMS_ACCEPTED("cmt_tnc_accepted"),
    TERMS_DECLINED("cmt_tnc_declined"),
    TERMS_BACK_PRESSED("cmt_tnc_back_pressed"),
    TERMS_DECLINED_POPUP("cmt_tnc_declined_popup"),

    TRIP_LABEL_DEFINITION_POPUP("cmt_trip_label_definition_popup"),

    CONTACT_US_HELP("cmt_contact_us_help"),
    CONTACT_US_HELP_SEND("cmt_contact_us_help_send"),
    CONTACT_US_FEEDBACK("cmt_contact_us_app_feedback"),
    CONTACT_US_FEEDBACK_SEND("cmt_contact_us_app_feedback_send"),
    APP_FEEDBACK_SUCCESS_POPUP("app_feedback_success_popup"),

    LINK_TAG_BUTTON_PRESSED("cmt_link_tag_button_pressed"),

    SAFETY_REMINDER_SCREEN("cmt_safety_reminder"),

    ADD_VEHICLE_SCREEN("cmt_add_vehicle"),

    EDIT_VEHICLE_SCREEN("cmt_edit_vehicle"),

    PROVIDE_EMAIL_SCREEN("cmt_collect_email"),
    PROVIDE_MOBILE_NUMBER_SCREEN("cmt_collect_mobile"),

    FAMILY_MEMBER_OVERVIEW("cmt_family_member_overview"),
    FAMILY_MEMBER_TRIPS("cmt_family_member_triplist"),
    FAMILY_MEMBER_TRENDS("cmt_family_member_trends"),
    FAMILY_MEMBER_STREAKS("cmt_family_member_streaks"),
    FAMILY_JOIN_BY_CODE("cmt_family_join_by_code"),
    FAMILY_CREATE_OR_JOIN("cmt_family_create_or_join"),
    FAMILY_CREATE_BUTTON_PRESSED("cmt_family_create_button_pressed"),
    FAMILY_JOIN_BUTTON_PRESSED("cmt_family_join_button_pressed"),
    ACCOUNT_DELETION_SCREEN("cmt_delete_account"),
    ACCOUNT_DELETION_REQUEST_BUTTON("cmt_delete_account_request"),
    ACCOUNT_DELETION_REQUEST_POPUP_ACKNOWLEDGE("cmt_delete_account_confirm"),
    ACCOUNT_DELETION_REQUEST_POPUP_CANCEL("cmt_delete_account_cancel"),
    /**
     * This string reverses the word order of the cmt_delete_account prefix that its neighbours
     * share.
     */
    ACCOUNT_DELETION_CONFIRMATION_SCREEN("cmt_account_delete_soon"),
    ACCOUNT_DELETION_CONFIRMATION_POPUP("cmt_delete_account_confirmation_popup"),
    CRASH_ASSIST_TECH_REQUIREMENTS("cmt_crash_assist_tech_requirements"),
    Crash_ASSIST_HOME_SCREEN("cmt_crash_assist_home"),
    CRASH_ASSIST_INFO("cmt_crash_assist_info"),

    /**
     * The four label entries use a label_ prefix with no cmt_, and OTHER_LABEL reports
     * label_unscored_mode rather than a string containing other.
     */
    DRIVER_LABEL("label_driver"),
    PASSENGER_LABEL("label_passenger"),
    PASSENGER_USED_PHONE_LABEL("label_passenger_used_phone"),
    OTHER_LABEL("label_unscored_mode"),

    LATEST_TRIP_CARD("latest_trip_card"),
    TERMS_HELP("cmt_terms_from_help"),
    PRIVACY_POLICY_HELP("cmt_privacy_policy_from_help"),
    TERMS_ONBOARDING("cmt_terms_onboarding_flow"),
    DASHBOARD_SPEEDO_INFO_SCREEN("cmt_dashboard_speedo_info"),
    FAMILY_START_SHARING("cmt_family_trip_location_share"),
    FAMILY_STOP_SHARING("cmt_family_trip_location_stop_share"),
    /**
     * These three report their lower-cased names with no prefix.
     */
    DELETE_GROUP("delete_group"),
    DELETE_MEMBER("delete_member"),
    LEAVE_GROUP("leave_group"),
    CRASH_ASSIST_TO_SETTINGS("cmt_crash_assist_to_settings"),
    CRASH_ASSIST_OPT_IN("cmt_crash_assist_opt_in"),
    CRASH_ASSIST_OPT_OUT("cmt_crash_assist_opt_out"),
    CRASH_ASSIST_LEARN_MORE("cmt_crash_assist_learn_more_pressed"),
    CMT_SSO_WEBVIEW("cmt_sso_webview"),
    CMT_TERMS_REGISTRATION("cmt_terms_registration"),
    CMT_SSO_LOCKOUT("cmt_sso_lockout"),
    CDM_VEHICLES_DASH_POPUP("cmt_tag_link_upgrade_popup_shown"),
    CMT_LOGOUT_WEBVIEW("cmt_logout_webview"),
    LOCATION_SETTINGS_POPUP_SHOWN("cmt_location_settings_popup_shown"),
    TAG_LINK_SUCCESS("cmt_tag_success"),
    DEEPLINK_CARD_CLICK_GET_CORPORATE_APP("cmt_deeplink_card_click_get_corporate_app"),
    DEEPLINK_CARD_CLICK_OPEN_CORPORATE_APP("cmt_deeplink_card_click_open_corporate_app"),
    /**
     * CMT_HARD_BRAKE reports hardbrake_alerts, without the cmt_ its name suggests, while
     * HARD_BRAKE_ON and HARD_BRAKE_OFF below use cmt_hardbrake; keep these exact spellings when
     * matching reported values.
     */
    CMT_HARD_BRAKE("hardbrake_alerts"),
    CMT_HARD_BRAKE_SAMPLE_ALERT("cmt_sample_alert"),
    CMT_AUDIO_ALERT("cmt_audio_alerts"),
    CMT_SCREEN_APPEAR("cmt_screen_appear"),
    CMT_SCREEN_DISAPPEAR("cmt_screen_disappear"),
    DEEPLINK_CARD_DISMISSED("cmt_deeplink_card_dismissed"),
    CMT_CPRA("cmt_cpra"),
    DISCOUNT_INFO_POPUP("discount_info_popup"),
    DISCOUNT_CARD_INFO("discount_card_info"),
    ABOUT_DISCOUNT("cmt_about_discount"),
    RISK_INFO_POPUP("discount_risk_info_popup"),
    PROJECTED_DISCOUNT("projected_discount_displayed"),

    CMT_FIRST_DRIVER_REWARD_POPUP("first_drive_reward_popup"),
    CMT_HARD_BRAKE_ALERT_DISABLED_POPUP("cmt_hard_brake_disabled_popup"),
    CMT_HARD_BRAKE_ALERT_ENABLED("cmt_hard_brake_alert_tutorial_enabled_automatically"),
    VEHICLE_CLASS_DASH("cmt_vehicle_class_dashboard"),
    VEHICLE_CLASS_MORE("cmt_vehicle_class_more"),
    VEHICLE_CLASS_SELECTION("cmt_vehicle_class_selection"),
    FUEL_TYPE_SELECTION("cmt_vehicle_fuel_selection"),
    DONE_PRESSED("cmt_done_button_pressed"),
    VEHICLE_UPDATE_SUCCESS("cmt_vehicle_update_success"),
    VEHICLE_UPDATE_FAILURE("cmt_vehicle_update_failure"),
    VEHICLE_EMISSION_SUMMARY("cmt_vehicle_emission_summary"),
    VEHICLE_FUEL_SUMMARY("cmt_vehicle_fuel_summary"),
    EMISSION_SUMMARY_TUTORIAL("cmt_emission_summary_tutorial"),
    FUEL_SUMMARY_TUTORIAL("cmt_fuel_summary_tutorial"),
    /**
     * From here many entries report their lower-cased name with no prefix, such as SPEEDO_CARD
     * reporting speedo_card.
     */
    WELCOME_POPUP("welcome_popup"),
    FIRST_DRIVE_POPUP("first_drive_popup"),
    FIRST_REWARD_POPUP("first_reward_popup"),
    SPEEDO_CARD("speedo_card"),
    REWARDS_CARD("rewards_card"),
    FAMILY_CARD("family_card"),
    FAMILY_CARD_DISMISS("family_card_dismiss"),
    LEADERBOARD_CARD("leaderboard_card"),
    STREAKS_CARD("streaks_card"),
    TRENDS_CARD("trends_card"),
    ACHIEVEMENTS_CARD("achievements_card"),
    CRASH_ASSIST_CARD("crash_assist_card"),
    DISCOUNT_CARD("discount_card"),
    PHONE_DISTRACTION_CARD("phone_distraction_card"),
    TRIP_LABEL_INFO_BANNER("trip_label_info_banner"),
    TRIP_LABEL_INFO_POPUP("trip_label_info_popup"),
    TRIP_RECORDING_INFO_BANNER("trip_recording_info_banner"),
    TRIP_RECORDING_INFO_POPUP("trip_recording_info_popup"),
    ROW_EXPAND("row_expand"),
    ROW_COLLAPSE("row_collapse"),
    HARD_BRAKE_ON("cmt_hardbrake_on"),
    HARD_BRAKE_OFF("cmt_hardbrake_off"),
    SIMULATE_FAKE_CRASH("cmt_simulate_fake_crash"),
    WELCOME_NEW_USER("welcome_new_user"),
    WELCOME_RETURNING_USER("welcome_returning_user"),
    STARTED_SHARING("started_sharing"),
    STOPPED_SHARING("stopped_sharing"),
    APP("cmt_app"),
    TRIP_CARD("trip_card"),
    TRIPLIST_BULK_LABEL("triplist_bulk_label"),
    LABEL_POPUP("choose_label_popup"),
    APP_LIFECYCLE("app_lifecycle"),
    CONTEST_RULES("cmt_contest_rules"),
    CONTEST_SCHEDULE("cmt_contest_schedule"),
    CONTEST_SUPPORTING_PARTNERS_LINK("cmt_contest_supporting_partners_link"),
    CONTEST_TERMS("cmt_contest_terms"),
    CONTEST_HOME("cmt_contest_details"),
    CONTEST_SPONSOR_DETAILS("cmt_contest_sponsor_details"),
    SPONSOR_DETAILS("cmt_sponsor_details"),
    SPONSOR_DETAILS_LEARN_MORE_LINK("cmt_sponsor_details_learn_more_link"),
    /**
     * The lone semicolon ends the constant list, so add a new constant above it with a trailing
     * comma like the rest. Nothing here checks that a new string differs from existing ones, and a
     * repeated string would make two constants report the same category.
     */
    ;

    /**
     * Set once from the constant's declaration and final afterwards.
     */
    private final String category;


    /**
     * Enum constructors are implicitly private, so this runs once per constant while the enum
     * initialises and from nowhere else.
     */
    AppAnalyticsScreenDw(String category) {
        this.category = category;
    }

    /**
     * Returns the stored string unchanged, so every call on the same constant gives the same
     * value.
     */
    @Override
    public String getCategory() {
        return category;
    }
}

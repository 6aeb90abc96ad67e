/*
 * Models a response from the app server that carries an Int sequence and a map from String keys to
 * MarketingMaterial values, and inherits from AppServerResponse. The companion object holds a long
 * list of compile-time String constants with no logic around them. Both fields are mutable and set
 * only through the primary constructor or later reassignment, and no method checks or changes
 * them. The only behaviour is toString, which reads both fields to build a one-line description.
 * Nothing here constrains the order in which the fields are set or read.
 */
package com.talvario.drivewell.types

import com.talvario.drivewell.util.prettyPrintMap
import com.talvario.sdk.types.AppServerResponse

/**
 * Both parameters are declared var, so callers can swap the whole sequence number or the whole map
 * after construction. The map type is Kotlin's read-only Map interface, so entries cannot be added
 * through this reference. Changing contents means assigning a new map to materials.
 */
class MarketingMaterials(
    var sequence: Int,
    var materials: Map<String, MarketingMaterial>) : AppServerResponse() {
    /**
     * Every member below is a const val. Kotlin inlines the literal at each call site at compile
     * time, so changing a value here reaches callers only when they are recompiled. Callers that
     * depend on the old literal through a stored copy will not see the change.
     */
    companion object {
        /**
         * The constant name and its string value are separate things. Most pairs match here, but
         * several later ones do not. Searching the code for a value may miss its constant, and the
         * reverse.
         */
        const val SHARE_URL = "SHARE_URL"
        const val SHARE_TITLE_BADGE = "SHARE_TITLE_BADGE"
        const val SHARE_TEXT_BADGE = "SHARE_TEXT_BADGE"
        const val SHARE_TITLE_SCORE = "SHARE_TITLE_SCORE"
        const val SHARE_TEXT_SCORE = "SHARE_TEXT_SCORE"
        const val SHARE_TITLE_MAP = "SHARE_TITLE_MAP"
        const val SHARE_TEXT_MAP = "SHARE_TEXT_MAP"
        const val SHARE_TITLE_LEADERBOARD = "SHARE_TITLE_LEADERBOARD"
        const val SHARE_TEXT_LEADERBOARD = "SHARE_TEXT_LEADERBOARD"
        /**
         * Name and value differ in form: the constant is SMS_DESC, but its value is the dotted
         * lower-camel "auth.phoneDescription". Renaming the constant leaves the value untouched,
         * and editing the value changes what string callers compare against.
         */
        const val SMS_DESC = "auth.phoneDescription"
        /**
         * Value is "SUPPORT_PHONE", not "SMS_PHONE". SMS_EMAIL below likewise holds
         * "SUPPORT_EMAIL", which is a distinct string from SUPPORT_EMAIL_ADDRESS's value
         * "SUPPORT_EMAIL_ADDRESS".
         */
        const val SMS_PHONE = "SUPPORT_PHONE"
        const val SMS_EMAIL = "SUPPORT_EMAIL"
        const val SMS_CONTACT_US = "auth.contactUs"
        const val SCORE_CALCULATION_INFO_POPUP_INTRO = "SCORE_CALCULATION_INFO_POPUP_INTRO"
        const val SCORE_CALCULATION_INFO_POPUP_INTRO_TW = "SCORE_CALCULATION_INFO_POPUP_INTRO_TW"
        const val SCORE_CALCULATION_INFO_POPUP_OUTRO = "SCORE_CALCULATION_INFO_POPUP_OUTRO"
        const val SCORE_CALCULATION_INFO_POPUP_OUTRO_HTML = "SCORE_CALCULATION_INFO_POPUP_OUTRO_HTML"
        const val SCORE_CALCULATION_INFO_POPUP_OUTRO_HTML_TW = "SCORE_CALCULATION_INFO_POPUP_OUTRO_HTML_TW"
        const val ALL_DRIVERS_ACTIVATED_NOTIFICATION_TEXT = "ALL_DRIVERS_ACTIVATED_NOTIFICATION_TEXT"
        const val DISCOUNT_UPDATE_NOTIFICATION_TEXT = "DISCOUNT_UPDATE_NOTIFICATION_TEXT"
        const val DISCOUNT_INITIAL_STATE = "DISCOUNT_INITIAL_STATE"
        const val DISCOUNT_NO_DATA = "DISCOUNT_NO_DATA"
        const val DISCOUNT_SCREEN_TITLE = "DISCOUNT_SCREEN_TITLE"
        const val DISCOUNT_SCREEN_FACTORS_INFO_TEXT = "DISCOUNT_SCREEN_FACTORS_INFO_TEXT"
        const val DISCOUNT_INFO_POPUP_TITLE = "DISCOUNT_INFO_POPUP_TITLE"
        const val DISCOUNT_INFO_POPUP_DESCRIPTION = "DISCOUNT_INFO_POPUP_DESCRIPTION"
        const val DISCLAIMER = "DISCLAIMER"
        const val SPONSOR_DETAILS = "SPONSOR_DETAILS"
        const val SPONSOR_DETAILS_LEARN_MORE_LINK = "SPONSOR_DETAILS_LEARN_MORE_LINK"
        const val MOBILE_APP_LICENSE_AGREEMENT_LINK = "MOBILE_APP_LICENSE_AGREEMENT_LINK"
        const val PRIVACY_POLICY_LINK = "PRIVACY_POLICY_LINK"
        const val CONTACT_US_PHONE_NUMBER = "CONTACT_US_PHONE_NUMBER"
        const val CONTACT_US_DISPLAY_PHONE_NUMBER = "CONTACT_US_DISPLAY_PHONE_NUMBER"
        const val SUPPORT_CONTACT_US_LINK = "SUPPORT_CONTACT_US_LINK"
        const val SUPPORT_EMAIL_ADDRESS = "SUPPORT_EMAIL_ADDRESS"
        const val DISCOUNT_CARD_TITLE = "DISCOUNT_CARD_TITLE"
        const val DISCOUNT_CARD_SUBTITLE = "DISCOUNT_CARD_SUBTITLE"
        /**
         * The "_ANDROID" suffix is part of the value itself. A string without it, such as
         * "DISCOUNT_CARD_NOVALUE_TEXT", would be a different key entirely.
         */
        const val DISCOUNT_CARD_NOVALUE_TEXT_ANDROID = "DISCOUNT_CARD_NOVALUE_TEXT_ANDROID"
        const val DISCOUNT_CARD_DISCLAIMER_TEXT = "DISCOUNT_CARD_DISCLAIMER_TEXT"
        const val DISCOUNT_CARD_BUTTON_TITLE = "DISCOUNT_CARD_BUTTON_TITLE"
        /**
         * Value carries a "DISCOUNT_INFORMATION_" prefix that the constant name omits, and
         * SECONDARY_DISCOUNT_INFO below follows the same pattern. A search for "DISCOUNT_INFO"
         * alone as a value will not find either constant.
         */
        const val DISCOUNT_INFO = "DISCOUNT_INFORMATION_DISCOUNT_INFO"
        const val SECONDARY_DISCOUNT_INFO = "DISCOUNT_INFORMATION_SECONDARY_DISCOUNT_INFO"
        /**
         * Constant names use the singular AUDIO_ALERT while every value in this group uses the
         * plural "AUDIO_ALERTS". Only the value takes part in string comparisons.
         */
        const val AUDIO_ALERT_TITLE = "AUDIO_ALERTS_TITLE"
        const val AUDIO_ALERT_HEADER_DESCRIPTION = "AUDIO_ALERTS_HEADER_DESCRIPTION"
        const val AUDIO_ALERT_HARD_BRAKING_TITLE = "AUDIO_ALERTS_HARD_BRAKING_TITLE"
        const val AUDIO_ALERT_HARD_BRAKING_SUBTITLE = "AUDIO_ALERTS_HARD_BRAKING_SUBTITLE"
        const val AUDIO_ALERT_PLAY_BUTTON_TEXT = "AUDIO_ALERTS_PLAY_BUTTON_TEXT"
        /**
         * This is the only value in the list written in lower snake case. Since String comparison
         * is case-sensitive, "VALID_ZIP_CODES" would not equal it.
         */
        const val VALID_ZIP_CODES = "valid_zip_codes"
        const val NO_TIPS_WITH_SCORE = "NO_TIPS_WITH_SCORE"
        const val NO_TIPS_WITHOUT_SCORE = "NO_TIPS_WITHOUT_SCORE"
        const val TIPS_FOOTER = "TIPS_FOOTER"
        const val DASH_INTRO_POPUP = "DASH_INTRO_POPUP"

        const val FAQ_ELIGIBILITY = "FAQ_ELIGIBILITY"
        const val FAQ_SIGNUP = "FAQ_SIGNUP"
        const val FAQ_INSTALLATION = "FAQ_INSTALLATION"
        const val FAQ_PROGRAM = "FAQ_PROGRAM"
        const val FAQ_PRIVACY = "FAQ_PRIVACY"
        const val FAQ_SAVINGS = "FAQ_SAVINGS"
        const val SCORING_MORE_INFO_LINK = "SCORING_MORE_INFO_LINK"
        const val FAQ_CATEGORIES_LIST = "FAQ_CATEGORIES_LIST"
        const val FAQ_DATA = "FAQ_DATA"
        const val FAQ_LINK = "FAQ_LINK"
        const val TERMS_LINK = "TERMS_LINK"
        const val TERMS_TRIAL = "TERMS_TRIAL"
        const val DRIVE_WELL_AND_WIN = "DRIVE_WELL_AND_WIN"

        const val CONTEST_TERMS = "CONTEST_TERMS"
        const val CONTEST_RULES = "CONTEST_RULES"
        const val CONTESTS_LINK = "CONTESTS_LINK"
        const val CONTEST_SCHEDULE = "CONTEST_SCHEDULE"
        const val CONTEST_SUPPORTING_PARTNERS_LINK = "CONTEST_SUPPORTING_PARTNERS_LINK"

        const val DEAUTHORIZE_DEVICE_POPUP_TITLE = "DEAUTHORIZE_DEVICE_POPUP_TITLE"
        const val DEAUTHORIZE_DEVICE_POPUP_DESCRIPTION = "DEAUTHORIZE_DEVICE_POPUP_DESCRIPTION"

        const val TAG_FCC_STATEMENT = "TAG_FCC_STATEMENT"

        const val DRIVEXPERIENCE_CLAUSE_LINK = "DRIVEXPERIENCE_CLAUSE_LINK"

        const val REGISTER_EMAIL_INFO_POPUP = "REGISTER_EMAIL_INFO_POPUP"
        const val REGISTER_ZA_ID_INFO_POPUP = "REGISTER_ZA_ID_INFO_POPUP"
        const val UPDATE_PROFILE_ZA_ID_INFO_POPUP = "UPDATE_PROFILE_ZA_ID_INFO_POPUP"

        const val LOGIN_ZA_ID_EXPLAIN = "LOGIN_ZA_ID_EXPLAIN"

        // HBA
        const val HARD_BRAKE_ALERT_TUTORIAL_POPUP_TITLE = "HARD_BRAKE_ALERT_TUTORIAL_POPUP_TITLE"
        const val HARD_BRAKE_ALERT_TUTORIAL_POPUP_DESCRIPTION = "HARD_BRAKE_ALERT_TUTORIAL_POPUP_DESCRIPTION"
        const val HARD_BRAKE_ALERT_TUTORIAL_POPUP_BUTTON_TEXT = "HARD_BRAKE_ALERT_TUTORIAL_POPUP_BUTTON_TEXT"
        /**
         * These two values use dotted camel case ("HBA.OptOutTitle"), unlike the upper snake case
         * of the tutorial constants just above.
         */
        const val HBA_OPT_OUT_NOTIFICATION_TITLE = "HBA.OptOutTitle"
        const val HBA_OPT_OUT_NOTIFICATION_DESC = "HBA.OptOutBody"

        const val MILEAGE_HISTORY_INFO_DESCRIPTION = "MILEAGE_HISTORY_INFO_DESCRIPTION"

        // Vehicle Class
        const val VEHICLE_CLASS_TITLE = "VehicleClass.title"
        const val VEHICLE_CLASS_NAVIGATION_TITLE = "VehicleClass.navigationTitle"
        /**
         * The ".android" suffix belongs to the value. "VehicleClass.updateTitle" and
         * "VehicleClass.updateTitle.android" are two different strings.
         */
        const val VEHICLE_CLASS_UPDATE_TITLE = "VehicleClass.updateTitle.android"
        const val EMPTY_VEHICLE_CLASS_UPDATE_TITLE = "VehicleClass.updateEmptyTitle"
        const val VEHICLE_CLASS_JSON_STRING = "VEHICLE_CLASS_JSON_STRING"
        const val VEHICLE_CLASS_DESCRIPTION = "VehicleClass.description"
        const val SELECT = "VehicleClass.select"
        const val SUCCESS_ALERT_DIALOG = "VehicleClass.SuccessAlertDialog.text"
        const val SUCCESS_ALERT_DIALOG_BUTTON = "VehicleClass.AlertDialog.DismissButton.text"

        // Eco Score
        const val ECO_SCORE_FUEL_SUMMARY_VEHICLE_EFFICIENCY_TITLE = "Ecoscore.FuelSummary.vehicleEfficiency"
        const val ECO_SCORE_FUEL_SUMMARY_VEHICLE_EFFICIENCY_TEXT = "Ecoscore.FuelSummary.vehicleEfficiencyText"
        const val ECO_SCORE_FUEL_SUMMARY_FUEL_USED_TITLE = "Ecoscore.FuelSummary.fuelUsed"
        /**
         * Name says ESTIMATED_FUEL_USED, but the value is
         * "Ecoscore.FuelSummary.estimatedCostText.android". Likewise
         * ECO_SCORE_FUEL_SUMMARY_FUEL_PRICE_TEXT holds "averageCostText.android". Keep the literal
         * when renaming.
         */
        const val ECO_SCORE_FUEL_SUMMARY_ESTIMATED_FUEL_USED_TEXT = "Ecoscore.FuelSummary.estimatedCostText.android"
        const val ECO_SCORE_FUEL_SUMMARY_FUEL_PRICE_TITLE = "Ecoscore.FuelSummary.fuelPrice"
        const val ECO_SCORE_FUEL_SUMMARY_FUEL_PRICE_TEXT = "Ecoscore.FuelSummary.averageCostText.android"
        const val ECO_SCORE_FUEL_SUMMARY_YOUR_EFFICIENCY_TITLE = "Ecoscore.FuelSummary.yourEfficiency"
        const val ECO_SCORE_FUEL_SUMMARY_AVERAGE_FUEL_EFFICIENCY_TEXT = "Ecoscore.FuelSummary.averageEfficiencyText.android"
        const val ECO_SCORE_FUEL_SUMMARY_INFO_TEXT = "Ecoscore.FuelSummary.infoText"
        const val ECO_SCORE_FUEL_SUMMARY_CARD_SAVINGS = "Ecoscore.FuelSummaryCard.savingsText.android"
        const val ECO_SCORE_FUEL_SUMMARY_CARD_EFFICIENCY = "Ecoscore.FuelSummaryCard.efficiencyText.android"
        /**
         * Name says DASHBOARD_CARD, but the value names "Ecoscore.EmissionsCard.title", so the
         * constant and the string point at different-sounding things.
         */
        const val ECO_SCORE_DASHBOARD_CARD_TITLE = "Ecoscore.EmissionsCard.title"
        const val ECO_SCORE_EMISSIONS_CARD_SAVINGS = "Ecoscore.EmissionSummary.descriptionText.android"
        /**
         * These two values are spelled "ECOSCORE" without the underscore that the constant names
         * put between ECO and SCORE. The same holds for the tutorial, risk and factor-info
         * constants below.
         */
        const val ECO_SCORE_EMISSIONS_SEGMENT_TITLE = "ECOSCORE_EMISSIONS_SEGMENT_TITLE"
        const val ECO_SCORE_FUEL_SEGMENT_TITLE = "ECOSCORE_FUEL_SEGMENT_TITLE"
        const val FUEL_TYPE_NAVIGATION_TITLE = "FuelType.navigationTitle"
        /**
         * Constant name ECO_SCORE_EMISSIONS_SCALE holds "EMISSIONS_SCALE_JSON_STRING". The value
         * carries no ECOSCORE prefix at all.
         */
        const val ECO_SCORE_EMISSIONS_SCALE = "EMISSIONS_SCALE_JSON_STRING"
        const val ECO_SCORE_TUTORIAL_CELL_TITLE_1 = "ECOSCORE_TUTORIAL_CELL_TITLE_1"
        const val ECO_SCORE_TUTORIAL_CELL_TITLE_2 = "ECOSCORE_TUTORIAL_CELL_TITLE_2"
        const val ECO_SCORE_TUTORIAL_CELL_TITLE_3 = "ECOSCORE_TUTORIAL_CELL_TITLE_3"
        const val ECO_SCORE_TUTORIAL_EMISSION_MEASURE_ICON = "ECOSCORE_TUTORIAL_EMISSION_MEASURE_ICON"
        const val ECO_SCORE_TUTORIAL_EMISSION_MATTER_ICON = "ECOSCORE_TUTORIAL_EMISSION_MATTER_ICON"
        const val ECO_SCORE_TUTORIAL_EMISSION_IMPROVE_ICON = "ECOSCORE_TUTORIAL_EMISSION_IMPROVE_ICON"
        const val ECO_SCORE_TUTORIAL_FUEL_MEASURE_ICON = "ECOSCORE_TUTORIAL_FUEL_MEASURE_ICON"
        const val ECO_SCORE_TUTORIAL_FUEL_MATTER_ICON = "ECOSCORE_TUTORIAL_FUEL_MATTER_ICON"
        const val ECO_SCORE_TUTORIAL_FUEL_IMPROVE_ICON = "ECOSCORE_TUTORIAL_FUEL_IMPROVE_ICON"
        const val ECO_SCORE_RISK_LOWIMPACT_EMISSION = "ECOSCORE_RISK_LOWIMPACT_EMISSION"
        const val ECO_SCORE_RISK_HIGHIMPACT_EMISSION = "ECOSCORE_RISK_HIGHIMPACT_EMISSION"
        const val ECO_SCORE_RISK_LOWIMPACT_FUEL = "ECOSCORE_RISK_LOWIMPACT_FUEL"
        const val ECO_SCORE_RISK_HIGHIMPACT_FUEL = "ECOSCORE_RISK_HIGHIMPACT_FUEL"
        const val ECO_SCORE_RISK_LOWIMPACT_FUEL_MPG = "ECOSCORE_RISK_LOWIMPACT_FUEL_MPG"
        const val ECO_SCORE_RISK_HIGHIMPACT_FUEL_MPG = "ECOSCORE_RISK_HIGHIMPACT_FUEL_MPG"
        const val ECO_SCORE_RISK_BRAKING = "ECOSCORE_RISK_BRAKING"
        const val ECO_SCORE_RISK_ACCELERATION = "ECOSCORE_RISK_ACCELERATION"
        const val ECO_SCORE_RISK_SPEEDING = "ECOSCORE_RISK_SPEEDING"
        const val ECO_SCORE_FACTORINFO_EMISSION = "ECOSCORE_FACTORINFO_EMISSION"
        const val ECO_SCORE_FACTORINFO_FUEL = "ECOSCORE_FACTORINFO_FUEL"
        const val ECO_SCORE_POP_OVER_TEXT = "Ecoscore.Popover.Text"
        const val ECO_SCORE_FUEL_SUMMARY_TUTORIAL_TITLE_1 = "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_1"
        const val ECO_SCORE_FUEL_SUMMARY_TUTORIAL_TITLE_2 = "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_2"
        const val ECO_SCORE_FUEL_SUMMARY_TUTORIAL_TITLE_3 = "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_3"
        const val ECO_SCORE_FUELSUMMARY_TUTORIAL_DESC_1 = "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_1"
        const val ECO_SCORE_FUELSUMMARY_TUTORIAL_DESC_2 = "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_2"
        const val ECO_SCORE_FUELSUMMARY_TUTORIAL_DESC_3 = "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_3"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_TITLE_1 = "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_1"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_TITLE_2 = "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_2"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_TITLE_3 = "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_3"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_DESC_1 = "ECOSCORE_EMISSIONS_TUTORIAL_DESC_1"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_DESC_2 = "ECOSCORE_EMISSIONS_TUTORIAL_DESC_2"
        const val ECO_SCORE_EMISSIONS_TUTORIAL_DESC_3 = "ECOSCORE_EMISSIONS_TUTORIAL_DESC_3"

        // driving feedback
        const val FEEDBACK_BRAKE_AND_ACCEL = "FEEDBACK_BRAKE_AND_ACCEL"
        const val FEEDBACK_BRAKE = "FEEDBACK_BRAKE"
        const val FEEDBACK_ACCEL = "FEEDBACK_ACCEL"
        const val FEEDBACK_TURN = "FEEDBACK_TURN"
        const val FEEDBACK_SPEEDING = "FEEDBACK_SPEEDING"
        const val FEEDBACK_SPEEDING_WITHOUT_LIMIT_INFO = "FEEDBACK_SPEEDING_WITHOUT_LIMIT_INFO"
        const val FEEDBACK_PHONE_DISTRACTION = "FEEDBACK_PHONE_DISTRACTION"
        const val FEEDBACK_SCREEN_TAPPING = "FEEDBACK_SCREEN_TAPPING"
        const val FEEDBACK_CALLING_HANDSFREE = "FEEDBACK_CALLING_HANDSFREE"
        const val FEEDBACK_CALLING_HANDHELD = "FEEDBACK_CALLING_HANDHELD"
        const val FEEDBACK_CALLING_ALL = "FEEDBACK_CALLING_ALL"
        const val FEEDBACK_CONSOLIDATED_DISTRACTION = "FEEDBACK_CONSOLIDATED_DISTRACTION"
        const val FEEDBACK_DISTRACTION = "FEEDBACK_DISTRACTION"
        const val FEEDBACK_NIGHT_DRIVING = "FEEDBACK_NIGHT_DRIVING"
        const val FEEDBACK_IDLE_TIME = "FEEDBACK_IDLE_TIME"
        const val FEEDBACK_MILES_DRIVEN = "FEEDBACK_MILES_DRIVEN"
        const val FEEDBACK_KILOMETERS_DRIVEN = "FEEDBACK_KILOMETERS_DRIVEN"
        const val FEEDBACK_DRIVING_TIME = "FEEDBACK_DRIVING_TIME"

        const val VEHICLE_MAKE_LIST = "VEHICLE_MAKE_LIST"

        const val FUEL_DIESEL = "FUEL_DIESEL"
        const val FUEL_HYBRID = "FUEL_HYBRID"
        const val FUEL_PETROL = "FUEL_PETROL"

        //SMS
        const val SMS_INVITE_BODY = "SMS_INVITE_BODY"

        const val GET_QUOTE_PHONE_NUMBER = "GET_QUOTE_PHONE_NUMBER"
        const val GET_QUOTE_IN_BUSINESS_HOURS = "GET_QUOTE_IN_BUSINESS_HOURS"
        const val GET_QUOTE_OUT_BUSINESS_HOURS = "GET_QUOTE_OUT_BUSINESS_HOURS"

        const val UPLOAD_WIFI_ONLY_POPUP_TITLE = "UPLOAD_WIFI_ONLY_POPUP_TITLE"
        const val UPLOAD_WIFI_ONLY_POPUP_DESCRIPTION = "UPLOAD_WIFI_ONLY_POPUP_DESCRIPTION"
        const val TERMS_DECLINE_BUTTON_POPUP_TITLE = "TERMS_DECLINE_BUTTON_POPUP_TITLE"
        const val TERMS_DECLINE_BUTTON_POPUP_DESCRIPTION = "TERMS_DECLINE_BUTTON_POPUP_DESCRIPTION"
        const val TRIP_RECORDING_DESCRIPTION = "TRIP_RECORDING_DESCRIPTION"
        const val TRIP_LABELING_TUTORIAL_DESCRIPTION = "TRIP_LABELING_TUTORIAL_DESCRIPTION"
    }
    /**
     * Overrides the inherited toString. The output includes only this class's two fields and
     * nothing from AppServerResponse.
     */
    override fun toString(): String {
        // Builds the text by plain concatenation: the Int is converted with its own toString, and
        // the map is passed to prettyPrintMap for its part. For example, sequence 3 yields
        // "MarketingMaterials [sequence=3, materials=" followed by prettyPrintMap's result and a
        // closing "]".
        return "MarketingMaterials [sequence=" + sequence + ", materials=" + prettyPrintMap(materials) + "]"
    }
}

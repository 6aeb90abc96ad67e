/*
 * Static helpers behind the rewards screens. They read the reward card, reward settings and
 * currency settings from remote config JSON, fill missing fields from app resources, and turn
 * amounts and dates into display strings. formatCurrency combines the currency config, the
 * resource-backed code-to-locale map and getRewardCardConfig to choose the locale, fraction digits
 * and symbol. calculateRewardDistributeDate projects the next payout date and hands it to
 * formatDate. Two static maps are shared: the score metric map, built when the class loads, and
 * the currency locale map, built on first use. The remaining helpers gate dialogs on preference
 * flags and on the reward balance; some flags are keyed per user by appending the user ID.
 */
package com.talvario.drivewell.util;

import android.content.Context;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.CurrencyConfig;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.drivewell.types.RewardSettings;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.util.Sp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class RewardUtils {
    private static final String TAG = RewardUtils.class.getSimpleName();
    /**
     * Built lazily by getLocale from the resources of the first context passed in, then kept for
     * the life of the process; it is null until then.
     */
    private static HashMap<String, String> currencyLocaleMap;
    /**
     * Filled once when the class loads; getRewardScoreMetric only recognises keys present here.
     */
    private static HashMap<String, Integer> rewardScoreMap = createRewardScoreMap();

    /**
     * Projects the next payout on a fixed cycle that started at the given UTC timestamp and
     * returns it as a short day-month string. Whole elapsed days are floored to a multiple of
     * distributionDays and added to the start, and one more cycle is added if that lands before
     * now. Example: a start 20 days ago with a 7-day cycle gives 20/7 = 2 cycles; start plus 14
     * days is 6 days ago, so 7 more days land 1 day ahead. A distributionDays of zero throws
     * ArithmeticException, and an unparsable date throws ParseException.
     */
    public static String calculateRewardDistributeDate(Context context, String date, int distributionDays) throws ParseException {
        // The input must end with a literal Z and is read as UTC.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date today = new Date();
        Date nearestReward = dateFormatter.parse(date);
        // The absolute difference makes the day count the same whether the date lies before or
        // after now.
        long diff = Math.abs(nearestReward.getTime() - today.getTime());
        // Integer division drops the partial day, so 20.9 elapsed days count as 20.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long multipleFactor = diffDays / distributionDays;
        Calendar c = Calendar.getInstance();
        c.setTime(nearestReward);
        c.add(Calendar.DAY_OF_YEAR, (int) (distributionDays * multipleFactor));
        Date nextRewardDate = c.getTime();
        if (nextRewardDate.before(today)) {
            // If the calculated date has already passed increase it.
            c.add(Calendar.DAY_OF_MONTH, distributionDays);
            nextRewardDate = c.getTime();
        }
        // The Date.toString text is fed back through formatDate, whose parse pattern expects
        // exactly that layout.
        return formatDate(context, nextRewardDate.toString());
    }

    // Create a dictionary to map the reward score metric config names with the corresponding string resources.
    private static HashMap<String, Integer> createRewardScoreMap() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("user_score", R.string.user_score);
        map.put("user_score_accel", R.string.user_score_accel);
        map.put("user_score_brake", R.string.user_score_brake);
        map.put("user_score_turn", R.string.user_score_turn);
        map.put("user_score_speeding", R.string.user_score_speeding);
        map.put("user_score_phone_motion", R.string.user_score_phone_motion);
        map.put("user_score_night", R.string.user_score_night);
        return map;
    }

    /**
     * Formats the given amount as currency, using the configured currency code and locale.
     */
    public static String formatCurrency(Context context, float amount) {
        // The code starts from the resource default and is replaced only when remote config
        // supplies a non-empty code.
        String currencyConfigKey = context.getString(R.string.config_key_currency);
        String loadedCurrencyCode = context.getString(R.string.default_currency_code);
        // Gson returns null for an empty string, so an unset config keeps the defaults below;
        // malformed JSON is logged and treated the same way.
        String currencyConfigString = ConfigUtils.getConfigValue(currencyConfigKey, "");
        CurrencyConfig currencyConfig = null;
        try {
            currencyConfig = new Gson().fromJson(currencyConfigString, new TypeToken<CurrencyConfig>(){}.getType());
        } catch (Exception e) {
            CLog.e("Unable to deserialize currency config: %s", currencyConfigString, e);
        }
        if (currencyConfig != null && !currencyConfig.currencyCode.isEmpty()) {
            loadedCurrencyCode = currencyConfig.currencyCode;
        }

        // Locale resolution order is the explicit locale id in the config, then the resource
        // currency-to-locale map, then Locale.US inside getLocale.
        Locale loadedLocale = null;
        if (currencyConfig != null) {
            String locale = currencyConfig.locale;
            if (locale != null && !locale.isEmpty()) {
                loadedLocale = getLocaleFromId(currencyConfig.locale);
            }
        }
        if (loadedLocale == null) {
            loadedLocale = getLocale(context, loadedCurrencyCode);
        }

        try {
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(loadedLocale);
            // An unknown ISO 4217 code makes Currency.getInstance throw IllegalArgumentException,
            // which the catch below turns into the raw amount.
            Currency currency = Currency.getInstance(loadedCurrencyCode);
            currencyFormat.setCurrency(currency);
            // Increase the maximum digits allowed when the locale's default digits for formatting the currency is more than the current max digits.
            int defaultDigits = currency.getDefaultFractionDigits();
            if (defaultDigits > currencyFormat.getMaximumFractionDigits()) {
                currencyFormat.setMaximumFractionDigits(defaultDigits);
            }

            String formattedAmount;

            // roundToWhole overrides the widened digit count above; for example, 12.6 rounds to 13
            // and prints with no fraction.
            RewardCardConfig config = getRewardCardConfig(context);
            if (config.roundToWhole) {
                currencyFormat.setMaximumFractionDigits(0);
                long rounded = Math.round(amount);
                formattedAmount = currencyFormat.format(rounded);
            } else {
                formattedAmount = currencyFormat.format(amount);
            }
            // Only the exact symbol text is removed; any separators or spacing the locale placed
            // around it remain.
            if (!config.showCurrencySymbol && currency.getSymbol() != null) {
                formattedAmount = formattedAmount.replace(currency.getSymbol(), "");
            }
            return formattedAmount;
        } catch (IllegalArgumentException ex) {
            // After logging, String.valueOf gives an unformatted float such as 12.5, with no
            // symbol or grouping.
            CLog.e(TAG, "Failed to format currency " + loadedCurrencyCode + " with locale " + loadedLocale.toString(), ex);
            // If an exception occurs, return the raw rewards amount.
            return String.valueOf(amount);
        }
    }

    /**
     * Reparses a Date.toString string and reformats it as a short day and month. The dd/MM product
     * setting wins over the ISO flag, which gives MM-dd. With neither set, the pattern is MMM dd,
     * with month names in the device locale.
     */
    private static String formatDate(Context context, String date) throws ParseException {
        DateFormat dateFormatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date sendDate = dateFormatter.parse(date);
        String dateFormatter2 = "MMM dd";
        if (shouldDisplayRewardsDateInDdMmFormat(context)) {
            dateFormatter2 = "dd/MM";
        } else if (ConfigUtils.isISOFormatEnabled(context, true)) {
            dateFormatter2 = "MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter2, Locale.getDefault());
        String formatDate = sdf.format(sendDate);
        return formatDate;
    }

    /**
     * Parses resource entries of the form code|locale into a map; the pipe is escaped because
     * split takes a regex. Entries without a pipe are skipped, and a repeated code keeps its last
     * locale.
     */
    private static HashMap<String, String> getCurrencyLocaleMap(Context context) {
        HashMap<String, String> currencyLocaleMap = new HashMap<>();
        String[] currencyLocale = context.getResources().getStringArray(R.array.currency_locality_map);
        for (String c : currencyLocale) {
            String[] split = c.split("\\|");
            if (split.length > 1) {
                currencyLocaleMap.put(split[0], split[1]);
            }
        }
        return currencyLocaleMap;
    }

    /**
     * Returns the locale that should be used for formatting currency numbers.
     */
    private static Locale getLocale(Context context, String currencyCode) {
        // The map is filled lazily; later calls reuse it whatever context they pass.
        if (currencyLocaleMap == null) {
            currencyLocaleMap = getCurrencyLocaleMap(context);
        }

        // Locale.US is returned when the code is null, unmapped, or maps to an id that matches no
        // available locale; each miss is logged.
        Locale currencyLocale = Locale.US;
        if (currencyCode != null && currencyLocaleMap.containsKey(currencyCode)) {
            String locale = currencyLocaleMap.get(currencyCode);
            Locale loadedLocale = getLocaleFromId(locale);
            if (loadedLocale != null) {
                currencyLocale = loadedLocale;
            } else {
                CLog.e(TAG, "Unable to find locale for the '" + locale + "' identifier." +
                        " Resorting to the default locale.");
            }
        } else {
            CLog.e(TAG, "Unable to find locale for the currency code '" + currencyCode + "'." +
                    " Resorting to the default locale.");
        }
        return currencyLocale;
    }

    /**
     * Scans the installed locales linearly and compares Locale.toString case-insensitively, so
     * "en_us" finds en_US; returns null for a null id or no match.
     */
    private static Locale getLocaleFromId(String id) {
        if (id != null) {
            for (Locale locale : Locale.getAvailableLocales()) {
                if (id.equalsIgnoreCase(locale.toString())) {
                    return locale;
                }
            }
        }
        return null;
    }

    /**
     * Returns the smallest parsable entry of the configured allowed reward amounts, or -1 when the
     * list is null, empty or holds no parsable value. Example: ["10", "5", "abc"] logs the bad
     * entry and returns 5. Inside the loop, -1 also marks that no value has been taken yet.
     */
    public static float getMinAllowedRewardConfig(Context context) {
        float minAllowedAmount = -1;
        RewardSettings config = getRewardSettingsConfig(context);
        if (config.allowedRewardAmounts != null) {
            for (String val : config.allowedRewardAmounts) {
                try {
                    float floatVal = Float.parseFloat(val);
                    if (minAllowedAmount == -1 || floatVal < minAllowedAmount) {
                        minAllowedAmount = floatVal;
                    }
                } catch (Exception ex) {
                    CLog.e(TAG, "Error parsing allowed reward amount " + val + "to float");
                }
            }
        }
        return minAllowedAmount;
    }

    /**
     * Resource values form a complete default config on every call. When the remote JSON parses,
     * it keeps its own fields and setDefaults supplies the rest from the default. formatCurrency
     * calls this on every format, so each call re-reads resources and reparses the JSON.
     */
    public static RewardCardConfig getRewardCardConfig(Context context) {
        boolean showCurrencySymbolDefault = context.getResources().getBoolean(R.bool.show_currency_symbol_default);
        boolean roundToWholeDefault = context.getResources().getBoolean(R.bool.round_amount_to_whole_number_default);
        boolean showApproxEarningsDefault = context.getResources().getBoolean(R.bool.show_approx_earnings_default);
        boolean showMessageToConfirmWireTransferDefault = context.getResources().getBoolean(R.bool.show_message_to_confirm_wire_transfer_default);
        boolean showAwardedStatusDefault = context.getResources().getBoolean(R.bool.show_awarded_status_default);
        int awardedStatusMinDays = context.getResources().getInteger(R.integer.awarded_status_min_days_default);
        String[] payeeTypes = context.getResources().getStringArray(R.array.payee_status_map_names_default);
        boolean showAllowedAmountsDefault = context.getResources().getBoolean(R.bool.show_allowed_amounts_default);
        boolean showReviewMessageDefault = context.getResources().getBoolean(R.bool.show_review_message_in_reward_wizard_default);
        boolean showContactCustomerSupportDefault = context.getResources().getBoolean(R.bool.show_contact_customer_support_in_reward_claim_status_default);
        boolean showAwardedStatusBannerDefault = context.getResources().getBoolean(R.bool.show_awarded_status_banner_default);
        boolean rewardCardOptionDefault = context.getResources().getBoolean(2131034157);

        // Arguments follow the constructor's order, not the order they were read above; because
        // most are booleans, a swapped pair would still compile.
        RewardCardConfig defaultConfig = new RewardCardConfig(showCurrencySymbolDefault, roundToWholeDefault,
                showApproxEarningsDefault, showMessageToConfirmWireTransferDefault, showContactCustomerSupportDefault,
                showAwardedStatusBannerDefault, showReviewMessageDefault, payeeTypes, showAllowedAmountsDefault,
                showAwardedStatusDefault, awardedStatusMinDays, rewardCardOptionDefault);
        String rewardCardStringConfig = ConfigUtils.getConfigValue(context.getString(R.string.config_key_rewards_card), "");
        RewardCardConfig rewardCardConfig = null;
        try {
            rewardCardConfig = new Gson().fromJson(rewardCardStringConfig, new TypeToken<RewardCardConfig>(){}.getType());
        } catch (Exception e) {
            CLog.e("Unable to deserialize reward card config: %s", rewardCardStringConfig, e);
        }
        if (rewardCardConfig == null) {
            rewardCardConfig = defaultConfig;
        } else {
            rewardCardConfig.setDefaults(defaultConfig);
        }

        return rewardCardConfig;
    }

    /**
     * Compares the raw rule type against resource strings; any other value, including an empty
     * string, gets the default display label. A null type throws NullPointerException.
     */
    public static String getRewardDisplayType(Context context, String type) {
        String typeString;
        if (type.equals(context.getString(R.string.reward_rule_type_challenge_completion))) {
            typeString = context.getResources().getString(R.string.reward_rule_display_type_challenge_completion);
        } else if (type.equals(context.getString(R.string.reward_rule_type_score))) {
            typeString = context.getResources().getString(R.string.reward_rule_display_type_score);
        } else {
            typeString = context.getResources().getString(R.string.reward_rule_display_type_default);
        }
        return typeString;
    }

    public static String getRewardScoreMetric(Context context) {
        /*
         * Returns the display string of the configured reward score metric, or an empty string if it is not supported.
         *
         * At this time, we support the following metrics:
         *        - user_score_accel
         *        - user_score_brake
         *        - user_score_turn
         *        - user_score_speeding
         *        - user_score_phone_motion
         *        - user_score_night
         *        - user_score
         *
         * Any metrics added in the future need to be added to the rewardScoreMap
         */
        Integer metricIntId;
        // With the empty default, an unset key fails the map lookup and the method returns an
        // empty string.
        String metricKey = ConfigUtils.getConfigValue(context.getString(R.string.config_key_reward_score_metric_name), "");
        if (metricKey != null && rewardScoreMap.containsKey(metricKey)) {
            metricIntId = rewardScoreMap.get(metricKey);
        } else {
            return "";
        }

        return context.getString(metricIntId);
    }

    /**
     * Reward levels pair scores and amounts by index from two resource arrays. The scores array
     * must be at least as long as the amounts array, and every entry must parse as a float, or the
     * exception escapes. Parsed remote JSON then keeps its own fields, and setDefaults fills the
     * rest.
     */
    public static RewardSettings getRewardSettingsConfig(Context context) {
        ArrayList<RewardSettings.RewardLevels> rewardLevels = new ArrayList<>();
        int listSize = context.getResources().getStringArray(R.array.reward_amounts).length;
        String[] amountArray = context.getResources().getStringArray(R.array.reward_amounts);
        String[] scoreArray = context.getResources().getStringArray(R.array.reward_scores_threshold);
        for (int i = 0; i < listSize; i++) {
            rewardLevels.add(i, new RewardSettings.RewardLevels(Float.parseFloat(scoreArray[i]), Float.parseFloat(amountArray[i])));
        }
        String payeeContactContent = context.getResources().getString(R.string.status_payee_default);
        String awardedStatusBody = context.getString(R.string.status_awarded_body_default);
        String contactCustomerSupportText = context.getString(R.string.contact_customer_support_text_default);
        int scoreLatenessLimit = context.getResources().getInteger(R.integer.score_lateness_limit_default);
        int noDrivingActivityLimit = context.getResources().getInteger(R.integer.no_driving_activity_limit_default);
        String[] notEligibleStatusOptions = context.getResources().getStringArray(R.array.not_eligible_status_string_options_default);
        RewardSettings defaultSettings = new RewardSettings(rewardLevels, payeeContactContent, awardedStatusBody, contactCustomerSupportText, scoreLatenessLimit, noDrivingActivityLimit, notEligibleStatusOptions);

        String rewardSettingsStringConfig = ConfigUtils.getConfigValue(context.getString(R.string.config_key_reward_settings), "");
        RewardSettings rewardSettingsConfig = null;
        try {
            rewardSettingsConfig = new Gson().fromJson(rewardSettingsStringConfig, new TypeToken<RewardSettings>(){}.getType());
        } catch (Exception e) {
            CLog.e("Unable to deserialize reward settings config: %s", rewardSettingsStringConfig, e);
        }
        if (rewardSettingsConfig != null) {
            rewardSettingsConfig.setDefaults(defaultSettings);
        } else {
            rewardSettingsConfig = defaultSettings;
        }

        return rewardSettingsConfig;
    }

    /**
     * Returns true only when a profile with an effective date exists and the reference time is
     * strictly later; equal instants give false.
     */
    public static boolean isEffectiveDateReached() {
        boolean effectiveDatePassed = false;

        // Fetch the effective date from the current profile
        CoreProfile currentProfile = DataCache.get().currentProfile.getValue();
        if (currentProfile != null) {
            Date enrolledDate = currentProfile.effectiveDate;

            if (enrolledDate != null) {
                DateTime enrollmentDate = new DateTime(enrolledDate);
                DateTime currentDate;

                // Fetch the latest server timestamp from shared preferences
                long timestampMillis = AppPrefs.get().getLong("SERVER_TIMESTAMP", 0);
                if (timestampMillis != 0) {
                    currentDate = new DateTime(timestampMillis);
                } else {
                    currentDate = new DateTime();
                }
                effectiveDatePassed = currentDate.isAfter(enrollmentDate);
            }
        }
        return effectiveDatePassed;
    }

    /**
     * Whether the rewards card dates should be displayed in the format "dd/MM".
     */
    private static boolean shouldDisplayRewardsDateInDdMmFormat(Context context) {
        Boolean resultFlag = null;
        String productNamePropKey = context.getResources().getString(R.string.product_name_prop_rewards_card_date_display_dd_mm);

        resultFlag = ConfigUtils.isConfigEnabled(context, productNamePropKey, R.bool.product_name_prop_rewards_card_date_display_dd_mm);
        if (resultFlag == null) {
            // If no config value was found, use the default from the boolean resource.
            resultFlag = context.getResources().getBoolean(R.bool.product_name_prop_rewards_card_date_display_dd_mm);
        }

        // The Boolean is unboxed here; the fallback above ensures it is non-null.
        return resultFlag;
    }

    /**
     * The key carries the user ID, so each user on the device has a separate flag;
     * shouldShowFirstDriveRewardDialog must build the same key.
     */
    public static void setShouldShowFirstDriveRewardDialog(DwApp app, boolean show) {
        String preferenceKey = "PREF_SHOULD_SHOW_FIRST_DRIVE_REWARD_DIALOG" + UserManager.get(app).getUserID();
        AppPrefs.getRetainedSp().edit().putBoolean(preferenceKey, show).apply();
    }

    public static boolean shouldShowFirstDriveRewardDialog(DwApp app, RewardBalance balance) {
        boolean show = false;
        if (app != null) {
            String preferenceKey = "PREF_SHOULD_SHOW_FIRST_DRIVE_REWARD_DIALOG" + UserManager.get(app).getUserID();

            // All four conditions must hold: the feature is enabled on the app, the flag is set
            // for this user (absent counts as false), the balance is positive, and nothing has
            // been claimed yet.
            show = app.isFirstDriveRewardDialogEnabled() && AppPrefs.getRetainedSp().getBoolean(preferenceKey, false) && balance.getBalance() > 0 && balance.getNumRewardsClaimed() == 0;
        }
        return show;
    }

    public static boolean shouldShowFirstRewardDialog(DwApp app, RewardBalance balance) {
        // Unlike the first-drive flag, this one lives in Sp rather than the retained prefs, is not
        // keyed by user, and defaults to true when absent.
        return app != null && app.getResources().getBoolean(R.bool.show_first_offer_to_redeem_dialog) &&
                Sp.get().getBoolean("PREF_SHOULD_SHOW_FIRST_REWARD_TO_REDEEM_DIALOG", true) &&
                balance.getEverEligibleValue() && balance.getNumRewardsClaimed() == 0;
    }
}

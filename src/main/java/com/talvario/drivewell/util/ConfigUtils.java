/*
 * Reads feature flags, lists, date formats, colors and small config models for the app from the
 * client configuration held in DwApplication.mClientConfigManager. When that manager is null,
 * lacks the key or holds a value that cannot be parsed, it falls back to values compiled into
 * Android resources. Most methods first resolve a key name from an R.string id through the
 * Context, then query the manager, then read an R.bool, R.integer or R.array default. The general
 * helpers getConfigValue, isConfigEnabled, getSingleKeyList, modelFromConfig and
 * getParsedConfigValue do the lookup and JSON or Gson parsing that the feature-specific methods
 * reuse. All methods are static and the class keeps no state of its own; the only shared state is
 * the application-wide manager, which is read again on every call.
 */
package com.talvario.drivewell.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;


import com.talvario.drivewell.R;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.MileageConfig;
import com.talvario.drivewell.app.configuration.TripLabelingTimeLimitConfig;
import com.talvario.drivewell.features.hardbrakingalert.data.model.AudioAlertConfig;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.DateConversionConfig;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.drivewell.types.configuration.BluetoothPermissionsConfig;
import com.talvario.drivewell.types.configuration.NotificationsPermissionConfig;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
    /**
     * Log tag for the helpers below; shouldHideEventsMetric and shouldShowSummaryCardDuration take
     * a parameter of the same name that shadows it.
     */
    private static final String TAG = "ConfigUtils";

    /**
     * The hasKey check runs before getString, so getString is only called for keys the manager
     * reports as present; otherwise defaultValue comes back unchanged, and it may be null.
     */
    public static String getConfigValue(String key, String defaultValue) {
        String keyValue = defaultValue;

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            keyValue = DwApplication.mClientConfigManager.getString(key);
        }

        return keyValue;
    }

    /**
     * A configured value always wins, even false, and the bool resource is read only when the
     * manager is absent or lacks the key. For example, a key configured false with a resource of
     * true gives false, and an absent key with a resource of true gives true.
     */
    public static Boolean isConfigEnabled(Context context, String configNameKey, int defaultFeatureId) {
        // Null here means "not found in config", which keeps a configured false distinct from a
        // missing key.
        Boolean isFeatureEnabled = null;

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(configNameKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(configNameKey);
        }

        // Return the values that were read through configuration manager or fall back
        // to the default value set in the resource file
        return (isFeatureEnabled != null) ? isFeatureEnabled : context.getResources().getBoolean(defaultFeatureId);
    }

    /**
     * Overload resolution picks this int variant when the default is an int, for example
     * getConfigValue(k, 0), and the String variant for getConfigValue(k, ""). Both apply the same
     * key-present precedence.
     */
    public static int getConfigValue(String key, int defaultValue) {
        int keyValue = defaultValue;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            keyValue = DwApplication.mClientConfigManager.getInteger(key);
        }
        return keyValue;
    }

    /**
     * Unlike the three-argument overload, this one has no resource fallback. It returns null when
     * the context, key or manager is null or the key is absent, so the caller chooses the default.
     * The should* methods below rely on that null to tell "not configured" apart from a configured
     * false. The context is only null-checked and is not otherwise used.
     */
    public static Boolean isConfigEnabled(Context context, String configNameKey){
        Boolean isConfigEnabled = null;
        if (context == null || configNameKey == null || DwApplication.mClientConfigManager == null) {
            return isConfigEnabled;
        }

        if (DwApplication.mClientConfigManager.hasKey(configNameKey)) {
            isConfigEnabled = DwApplication.mClientConfigManager.getBoolean(configNameKey);
        }

        return isConfigEnabled;
    }


    /**
     * The config JSON is parsed into the model, and the resource-built object is passed to it
     * through setDefaults. If there is no config JSON, or parsing fails, the resource-built object
     * is returned on its own.
     */
    public static BluetoothPermissionsConfig bluetoothPermissionsConfig(Context context) {
        final BluetoothPermissionsConfig mobileConfigValue = modelFromConfig(context,
                BluetoothPermissionsConfig.class, R.string.bluetooth_permissions_config);
        final Resources res = context.getResources();
        final BluetoothPermissionsConfig defaultValues = new BluetoothPermissionsConfig(
                res.getBoolean(R.bool.show_bluetooth_rationale_screen),
                res.getBoolean(R.bool.show_bluetooth_lockout)
        );

        if (mobileConfigValue == null) {
            return defaultValues;
        }

        mobileConfigValue.setDefaults(defaultValues);
        return mobileConfigValue;
    }

    /**
     * This and the other one-line flag getters resolve the key name from a string resource and
     * delegate to the three-argument isConfigEnabled, so a configured value overrides the bool
     * resource.
     */
    public static boolean disableDistractionSegmentHighlight(Context context) {
        return isConfigEnabled(context, context.getString(R.string.disable_distraction_segment_highlight), R.bool.disableDistractionSegmentHighlight);
    }

    public static boolean disableSpeedSegmentHighlight(Context context) {
        return isConfigEnabled(context, context.getString(R.string.disable_speed_segment_highlight), R.bool.disableSpeedSegmentHighlight);
    }

    public static boolean enableUnitsInSettings(Context context) {
        return isConfigEnabled(context, context.getString(R.string.enable_units_in_settings), R.bool.enableUnitsInSettings);
    }

    /**
     * The resource list is built first, then replaced entirely, not merged, whenever the
     * configured list is non-empty. Since getSingleKeyList gives an empty list for missing,
     * malformed or empty config, all of those cases keep the resource defaults. For example, a
     * configured sub-list [3, 7] is returned as [3, 7] and the resource array is ignored.
     */
    public static List<Integer> eventsToHideContactUsInTripDetailsPopup(Context context) {
        List<Integer> mDefaultList = new ArrayList<>();
        int[] defaultArray = context.getResources().getIntArray(R.array.trip_details_popup_default_list);
        for (int i : defaultArray) {
            mDefaultList.add(i);
        }
        List<Integer> configRestrictedEvents = getSingleKeyList(context, Integer.class, R.string.trip_details_popup_restrictions, R.string.trip_details_popup_excluded_events);
        return configRestrictedEvents.isEmpty() ? mDefaultList : configRestrictedEvents;
    }

    /**
     * Returns the brand image path from client configuration, with the group id placeholder
     * replaced by the profile's group id when present.
     *
     * @return rebranded image path for a given id
     */
    public static String getBrandImagePath(Context context, Profile profile) {
        // Stays null when the manager is absent or the key is missing, so callers can receive null
        // rather than an empty string.
        String result = null;
        String key = context.getString(R.string.brand_image_path);
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            result = DwApplication.mClientConfigManager.getString(key);
            // This string is a placeholder token looked for inside the stored path, not a config
            // key. Each occurrence is replaced by profile.groupId; for example, with token X and
            // groupId "42", the path "img/X/logo.png" becomes "img/42/logo.png".
            String groupIdKey =  context.getString(R.string.cmt_group_id_key);
            if(!TextUtils.isEmpty(groupIdKey) && result.contains(groupIdKey) && profile != null && profile.groupId != null){
                result = result.replace(groupIdKey, profile.groupId);
            }else {
                result = DwApplication.mClientConfigManager.getString(key);
            }

        }
        return result;
    }

    /**
     * Returns null when the manager is absent or the key is missing; otherwise it returns whatever
     * the manager's getJSON produces for the key.
     */
    public static JSONObject getConfigJSON(String key){
        JSONObject json = null;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            json = DwApplication.mClientConfigManager.getJSON(key);
        }
        return json;
    }

    /**
     * The default branch returns a fixed-size list backed by the resource array, so add or remove
     * on it throws UnsupportedOperationException. The configured branch returns the list Gson
     * built.
     */
    public static List<String> getConfiguredStreaks(Context context) {
        List<String> configRestrictedEvents = getSingleKeyList(context, String.class, R.string.streaks_restrictions, R.string.streaks_excluded_events);
        List<String> streaksList = Arrays.asList(context.getResources().getStringArray(R.array.streaks_array));
        return configRestrictedEvents.isEmpty() ? streaksList : configRestrictedEvents;
    }

    public static DateConversionConfig getDateConversionConfig(Context context) {
        // An absent key yields "", and Gson returns null for an empty document, so the
        // resource-built object is used without an exception being logged.
        String dateConversionJson = ConfigUtils.getConfigValue(context.getString(R.string.date_conversion_key), "");

        DateConversionConfig mobileUIConfig = new DateConversionConfig(
                context.getResources().getBoolean(R.bool.disable_date_conversion),
                context.getResources().getBoolean(R.bool.enable_date_conversion));

        DateConversionConfig mobileConfigValue = null;

        try {
            Gson gson = new Gson();
            Type dateConversionType = new TypeToken<DateConversionConfig>() {
            }.getType();
            // Malformed JSON throws here. The broad catch logs it and leaves mobileConfigValue
            // null, which again selects the resource-built object.
            mobileConfigValue = gson.fromJson(dateConversionJson, dateConversionType);
        } catch (Exception ex) {
            CLog.e("Unable to deserialize date conversion config: %s", dateConversionJson, ex);
        }


        return mobileConfigValue != null ? mobileConfigValue : mobileUIConfig;
    }

    /**
     * When withTime is true the formatter prints a date, using full_date_format normally or
     * simple_date_format in ISO mode. When it is false it prints only a time of day: "h:mm a"
     * normally, or "HH:mm" in ISO mode. For example, with withTime false and ISO enabled, 14:05
     * shows as "14:05" instead of "2:05 PM". A null context uses the literal patterns, and since
     * isISOFormatEnabled returns false for null, it never uses ISO mode.
     */
    public static DateFormat getDateFormat(Context context, boolean withTime) {
        Locale locale = Locale.getDefault();
        // The literal patterns below apply only when context is null.
        String fullDate = (context != null) ? context.getResources().getString(R.string.full_date_format) : "MMM dd, yyyy";
        String simpleDate = (context != null) ? context.getResources().getString(R.string.simple_date_format) : "yyyy-MM-dd";
        String dateFormat = withTime ? fullDate : "h:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale);
        return isISOFormatEnabled(context, withTime) ? (withTime ? new SimpleDateFormat(simpleDate, locale) : new SimpleDateFormat("HH:mm", locale)) : sdf;
    }

    /**
     * A true withDateFormat gives a fixed MM/dd/yyyy pattern in the default locale, while false
     * reuses getDateFormat with withTime set to true. Both branches set the zone to UTC, so a Date
     * prints by its UTC calendar day. For example, 23:30 in UTC-5 is 04:30 UTC and prints as the
     * next day.
     */
    public static DateFormat getDateInUTCTimezone(Context context, boolean withDateFormat) {
        DateFormat sdfUTC;
        if (withDateFormat) {
            sdfUTC = new SimpleDateFormat("MM/dd/yyyy");
        } else {
            sdfUTC = getDateFormat(context, true);
        }
        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfUTC;
    }

    /**
     * With the new palette this returns exactly four colors in this order: the primary color, a
     * 50%-alpha version of the secondary text color, a 50%-alpha version of the primary color, and
     * the secondary text color itself. Otherwise it returns the resource color list, with as many
     * entries as that array holds.
     */
    public static int[] getFamilySharingProfileColorPalette(Context context) {

        if (isUsingNewFamilyProfilePalette(context)) {
            int primaryBrandColor = context.getResources().getColor(R.color.color_primary);
            int textLabelColor = context.getResources().getColor(R.color.secondary_body_text);
            // Color.parseColor throws IllegalArgumentException if the helper's string is not in a
            // form it accepts.
            int primaryBrandColorTransparent = Color.parseColor(AppUtils.convertTo50percentAlphaString(textLabelColor));
            int primaryForegroundTransparent = Color.parseColor(AppUtils.convertTo50percentAlphaString(primaryBrandColor));

            return new int[]{primaryBrandColor, primaryBrandColorTransparent, primaryForegroundTransparent, textLabelColor};
        } else {
            int[] colors;

            TypedArray ta = context.getResources().obtainTypedArray(R.array.family_profile_colors_list);
            try {
                colors = new int[ta.length()];
                for (int i = 0; i < colors.length; i++) {
                    // An entry that does not resolve to a color becomes 0, which is fully
                    // transparent black.
                    colors[i] = ta.getColor(i, 0);
                }
            } finally {
                // Recycling in finally returns the TypedArray to the system even if reading a
                // color throws.
                ta.recycle();
            }
            return colors;
        }
    }

    /**
     * Get corresponding mobile ui config value as the defined type.
     *
     * @param key          config key
     * @param defaultValue mobile ui value as fallback
     * @param <T>          generic type of the mobile ui value
     * @return mobileui value or fallback value or null if cannot read the mobileui nor fallback value
     */
    public static <T> T getParsedConfigValue(String key, T defaultValue) {
        // The default is returned when the key is absent, when the stored string is empty, when
        // the JSON is the literal null, or when Gson throws JsonSyntaxException. Other exception
        // types propagate. For example, with a default of Integer 5, a stored "12" gives 12 and a
        // stored "abc" gives 5.
        T ret = defaultValue;
        String value = getConfigValue(key, "");
        try {
            if (value != null && !value.isEmpty()) {
                // The target type is the runtime class of the default, so generic parameters are
                // lost. A null default makes Gson parse into Object, producing its generic maps,
                // lists and doubles, and the cast to T is unchecked.
                Type valType = defaultValue != null ? defaultValue.getClass() : Object.class;
                T val = GsonHelper.getGson().fromJson(value, valType);
                if (val != null)
                    ret = val;
            }
        } catch (JsonSyntaxException ex) {
            CLog.e(TAG, "Unable to parse " + key + " mobile config: ", ex);
        }
        return ret;
    }

    /**
     * Invalid json:            empty list
     * Invalid value:           empty list
     * Key not found:           empty list
     * Length of value == 0:    empty list
     * Length of value > 0:     list containing all elements of value
     */
    public static <T> List<T> getSingleKeyList(Context context, Class<T> type, int key, int subKey) {
        // The config value must be a JSON object, and only its member named by subKey is parsed,
        // as a list of the given type. Any exception is caught, whether from org.json or from
        // Gson, so every failure returns a fresh empty ArrayList. For example, with an Integer
        // type, a config of {"a":[1,2],"b":5} and a subKey of "a" gives [1, 2].
        List<T> mConfigList;
        String configValue = getConfigValue(context.getString(key), "");
        String jsonKey = context.getString(subKey);

        if (!configValue.isEmpty()) {
            try {
                JSONObject valueObjet = new JSONObject(configValue);
                if (valueObjet.has(jsonKey)) {
                    // The parameterized List type makes Gson convert each element to the given
                    // type. Without it, JSON numbers would become Double.
                    Type desiredType = TypeToken.getParameterized(List.class, type).getType();
                    // org.json's getString turns the member into text first, so the member may be
                    // a JSON array or a string that holds one.
                    mConfigList = new Gson().fromJson(valueObjet.getString(jsonKey), desiredType);
                    if (mConfigList != null) {
                        return mConfigList;
                    }
                }
            } catch (Exception e) {
                CLog.e(TAG, "Unexpected error reading sub config " + jsonKey + " from config: " + configValue, e);
            }
        }

        return new ArrayList<>();
    }

    /**
     * The result is always a fresh mutable ArrayList, whichever source fills it. Which resource
     * array supplies the default depends on isIndividualProfile.
     */
    public static List<String> getTrendsOrder(Context context, boolean isIndividualProfile) {

        List<String> mTrendsConfig = getSingleKeyList(context, String.class, R.string.trend_arrangement_restrictions, R.string.trends_tiles_order);
        List<String> mDefaultsConfig = Arrays.asList(context.getResources().getStringArray(isIndividualProfile ? R.array.trends_order_individual_profile_names : R.array.trends_order_familyhome_profile_names));

        List<String> finalList = new ArrayList<>();
        if (mTrendsConfig.size() > 0) {
            finalList.addAll(mTrendsConfig);
        } else {
            finalList.addAll(mDefaultsConfig);
        }

        return finalList;
    }

    /**
     * The configured hours are used only when the model parsed and its hours field is non-null. A
     * model whose hours field is null, for example because the JSON omits it, falls back to the
     * integer resource.
     */
    public static int getTripLabelingHours(Context context) {
        TripLabelingTimeLimitConfig config = getTripLabelingTimeLimitConfig(context);
        if (config != null && config.getHours() != null) {
            return config.getHours();
        }
        return context.getResources().getInteger(R.integer.trip_labeling_limit_hours);
    }

    /**
     * Shared with isTripLabelingFeatureEnabled. Each call parses the config JSON again and returns
     * null for absent or unparseable config.
     */
    private static TripLabelingTimeLimitConfig getTripLabelingTimeLimitConfig(Context context) {
        return modelFromConfig(context, TripLabelingTimeLimitConfig.class, R.string.trip_labelling_time_limit_config);
    }

    public static boolean hideTripDetailsScreen(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hide_tripdetails_screen), R.bool.hide_tripdetails_screen);
    }


    /**
     * The flag lookup receives the application context, while the key name is resolved through the
     * caller's context; both read the same resources.
     */
    public static boolean isAddVehicleEnabled(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.add_vehicle_feature), R.bool.enable_add_vehicle);
    }

    /**
     * Returns the parsed model or null, with no resource default, so the caller decides what null
     * means.
     */
    public static AudioAlertConfig isAudioAlertsEnabled(Context context) {
        return modelFromConfig(context, AudioAlertConfig.class, R.string.audio_alert_config);
    }

    public static boolean isBluetoothConnectLockoutDismissible(Context context) {
        final Boolean lockoutEnabled = isConfigEnabled(context, context.getString(R.string.bluetooth_permission_lockout_dismissible_config), R.bool.bluetooth_permission_lockout_dismissible);
        return lockoutEnabled;
    }

    /**
     * Starts from a per-feature resource default, then lets one shared JSON object in config
     * override it through a per-feature member name. A null context returns false before the
     * switch runs.
     */
    public static boolean isBrandingFeatureEnabled(Context context, BrandingFeatures feature) {
        if (context == null) return false;

        boolean isBrandingEnabled = false;
        String key = context.getString(R.string.brand_subcomponent_mobileui_key);
        String featureMappingKey = "";

        switch (feature) {
            case BRANDING:
                isBrandingEnabled = context.getResources().getBoolean(R.bool.is_branded);
                featureMappingKey = context.getString(R.string.is_logo_replaced);
                break;
            case AVATAR_RENDERING:
                isBrandingEnabled = context.getResources().getBoolean(R.bool.render_family_avatar_with_status_ring);
                featureMappingKey = context.getString(R.string.is_avatar_rendered_with_status_ring);
                break;
            case STAR_BALANCE:
                isBrandingEnabled = context.getResources().getBoolean(R.bool.enable_star_balance);
                featureMappingKey = context.getString(R.string.star_balance_enabled);
                break;
        }

        // If the stored text is not a JSON object, the exception is logged under the feature's
        // name and the resource default is kept. org.json's getBoolean also accepts the strings
        // "true" and "false", so {"m":"true"} gives true for member m.
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(key)) {
            try {
                JSONObject jsonObject = new JSONObject(DwApplication.mClientConfigManager.getString(key));
                if (jsonObject.has(featureMappingKey)) {
                    isBrandingEnabled = jsonObject.getBoolean(featureMappingKey);
                }
            } catch (JSONException e) {
                CLog.e(feature.getFeatureName(), "Unexpected error while reading the mobileui config value for branding feature. Using default value.", e);
            }
        }

        return isBrandingEnabled;
    }

    public static boolean isCrashlyticsDataRestricted(Context context) {
        return isConfigEnabled(context, context.getString(R.string.crashlytics_data_restricted), R.bool.crashlytics_data_restricted);
    }

    public static boolean isCumulativeScoreSwitchEnabled(Context context) {

        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.cumulative_score_switch_toggle), R.bool.cumulative_score_view_switch_enable);
    }

    /**
     * Read from the resource only, with no config override.
     */
    public static boolean isCurrencyFormattingEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.is_currency_formatting_enabled);
    }

    /**
     * Uses the same precedence as the three-argument isConfigEnabled, written out inline: a
     * configured value wins, otherwise the build resource applies.
     */
    public static boolean isDistractionContentEnabled(Context context) {
        final String mobileUiKey = context.getString(R.string.distraction_content_key);
        final boolean buildDefault = context.getResources().getBoolean(R.bool.build_distraction_default);
        boolean configValue;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(mobileUiKey)) {
            configValue = DwApplication.mClientConfigManager.getBoolean(mobileUiKey);
        } else {
            configValue = buildDefault;
        }
        return configValue;
    }

    public static boolean isFamilySharingEnabled(Context context) {
        return DwApplication.mClientConfigManager.getBoolean(context.getString(R.string.family_sharing_enabled_key));
    }

    public static boolean isFriendFeatureEnabled(Context context) {

        return isConfigEnabled(context, context.getString(R.string.friend_module_toggle), R.bool.friend_module_enabled);
    }

    /**
     * The choice between config and resource is left to DwApplication.resolveMobileConfig, and its
     * result is cast to Boolean and unboxed.
     */
    public static boolean isHIGPermissionScreenEnabled() {
        return (Boolean) DwApplication.resolveMobileConfig(R.string.higpermission, R.bool.hig_permissions_screen, Boolean.class);
    }

    public static boolean isHbaOptOutEnabled(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hba_opt_out_key), R.bool.hba_opt_out_enabled);
    }

    /**
     * The config holds a JSON object under the ISO key. withTime selects which member is read: the
     * date-time member when true, the time member when false. The starting value is the
     * disableISODateFormat resource, used as it is. For example, with withTime false and a time
     * member of true, the result is true, so getDateFormat returns "HH:mm".
     */
    public static boolean isISOFormatEnabled(Context context, boolean withTime) {
        if (context == null) return false;

        String isoDateFormatKey = context.getString(R.string.iso_date_format_key);
        String isoDateTimeFormatKey = withTime ? context.getString(R.string.iso_date_time_key) : context.getString(R.string.iso_time_key);
        boolean isDefaultEnabled = context.getResources().getBoolean(R.bool.disableISODateFormat);

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(isoDateFormatKey)) {
            try {
                // If the stored value is not a JSON object, the exception is logged and the
                // resource value is kept.
                JSONObject json = new JSONObject(DwApplication.mClientConfigManager.getString(isoDateFormatKey));
                if (json.has(isoDateTimeFormatKey)) {
                    isDefaultEnabled = json.getBoolean(isoDateTimeFormatKey);
                }

            } catch (JSONException e) {
                CLog.e(TAG, "Unexpected error while reading the mobileui config value for ISO date format. Using default value.", e);
            }
        }

        return isDefaultEnabled;
    }

    /**
     * The manager's getBoolean result is unboxed with booleanValue; when the key is absent, the
     * resource flag decides.
     */
    public static boolean isMarmaladeTripHistoryCardEnabled(Context context) {
        String tripHistoryKey = context.getString(R.string.enable_marmalade_trip_history_card);
        boolean isFeatureEnabled;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(tripHistoryKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(tripHistoryKey).booleanValue();
        } else {
            isFeatureEnabled = context.getResources().getBoolean(R.bool.is_marmalade_trip_history_card_enabled);
        }

        return isFeatureEnabled;
    }

    /**
     * True if any of the five sources is true. Evaluation short-circuits, so later config reads
     * are skipped once an earlier source is true.
     */
    public static boolean isMileageContentEnabled(Context context) {
        MileageConfig config = MileageConfig.getMileageConfig(context);
        return config.enableHistory || config.isCreditMode() || config.isVerificationMode() || isMileageTopUpCardEnabled(context)
                || isMarmaladeTripHistoryCardEnabled(context);
    }

    /**
     * A configured value wins; otherwise the display_mileage_card_enabled resource applies.
     */
    public static boolean isMileageTopUpCardEnabled(Context context) {
        String tripHistoryKey = context.getString(R.string.enable_marmalade_mileage_card);
        boolean isFeatureEnabled;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(tripHistoryKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(tripHistoryKey).booleanValue();
        } else {
            isFeatureEnabled = context.getResources().getBoolean(R.bool.display_mileage_card_enabled);
        }

        return isFeatureEnabled;
    }

    public static boolean isPremiumDistractionEventsDisplayEnabled(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hide_premium_distraction), R.bool.hide_premium_distraction);
    }

    /**
     * Same precedence as the other inline lookups, with the key name read through
     * getResources().getString.
     */
    public static boolean isReverseGeoCodingEnabledV1(Context context) {
        String reverseGeoCodingKey = context.getResources().getString(R.string.enable_reverse_geo_coding_key);
        boolean isFeatureEnabled;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(reverseGeoCodingKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(reverseGeoCodingKey).booleanValue();
        } else {
            isFeatureEnabled = context.getResources().getBoolean(R.bool.enableReverseGeoCoding);
        }

        return isFeatureEnabled;
    }

    public static boolean isRewardsEnabled(Context context) {
        return isConfigEnabled(context, context.getString(R.string.rewards_enabled), R.bool.show_rewards);
    }

    /**
     * Read from the resource only, with no config override.
     */
    public static boolean isSpeedoCardLinkedToTrends(Context context) {
        boolean isCardLinkedToTrends = context.getResources().getBoolean(R.bool.speedo_card_linked_to_trends);
        return isCardLinkedToTrends;
    }

    /**
     * A generic form of the nested-boolean pattern: an outer JSON object under configKey with one
     * boolean member. defaultValue is returned when the config is empty, is not a JSON object,
     * lacks the member, or has a member that does not coerce to boolean. For example,
     * {"a":"false"} with subConfigKey "a" gives false.
     */
    public static boolean isSubConfigEnabled(String configKey, String subConfigKey, boolean defaultValue) {
        String configValue = getConfigValue(configKey, "");

        if (!configValue.isEmpty()) {
            try {
                JSONObject valueObjet = new JSONObject(configValue);
                if (valueObjet.has(subConfigKey)) {
                    return valueObjet.getBoolean(subConfigKey);
                }
            } catch (JSONException e) {
                CLog.e(TAG, "Unexpected error reading reading sub config " + subConfigKey + " from config: " + configValue, e);
            }
        }

        return defaultValue;
    }

    /**
     * The configured enabled field is used only when the model parsed and that field is non-null;
     * otherwise the trip_labeling_enabled resource applies.
     */
    public static boolean isTripLabelingFeatureEnabled(Context context) {
        TripLabelingTimeLimitConfig config = getTripLabelingTimeLimitConfig(context);
        if (config != null && config.getEnabled() != null) {
            return config.getEnabled();
        }
        return context.getResources().getBoolean(R.bool.trip_labeling_enabled);
    }

    /**
     * A configured value wins; otherwise the bool resource selects the palette used by
     * getFamilySharingProfileColorPalette.
     */
    public static boolean isUsingNewFamilyProfilePalette(Context context) {
        String isPaletteNewKey = context.getString(R.string.new_family_profile_color_palette);

        boolean boolFromConfig;
        boolean defaultBool = context.getResources().getBoolean(R.bool.using_new_family_profile_color_palette);
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(isPaletteNewKey)) {
            boolFromConfig = DwApplication.mClientConfigManager.getBoolean(isPaletteNewKey);
        } else {
            boolFromConfig = defaultBool;
        }

        return boolFromConfig;
    }


    /**
     * The null default keeps an absent key distinct and makes this method return null. Unlike
     * modelFromConfig, malformed JSON is not caught here, so Gson's exception reaches the caller.
     */
    public static DeepLinkConfig loadDeepLinkConfig(Context context) {
        String foregroundKey = context.getString(R.string.deeplink_config);
        String json = ConfigUtils.getConfigValue(foregroundKey, null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, DeepLinkConfig.class);
        }
        return null;
    }

    /**
     * Returns null for absent or empty config and for any parse failure, which is logged, so
     * callers must treat null as "use defaults". Gson populates only the fields present in the
     * JSON.
     */
    public static <T> T modelFromConfig(final Context context, final Class<T> classOfT, int configKeyId) {
        final String json = ConfigUtils.getConfigValue(context.getString(configKeyId), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            CLog.e(TAG, "Failed to deserialize model " + classOfT.getSimpleName() + " from json", e);
            return null;
        }
    }

    /**
     * Same structure as bluetoothPermissionsConfig: the parsed model receives the resource-built
     * defaults through setDefaults, and the resource-built object is returned alone when config is
     * missing or unparseable.
     */
    public static NotificationsPermissionConfig notificationsPermissionConfig(Context context) {
        final NotificationsPermissionConfig mobileConfigValue = modelFromConfig(context,
                NotificationsPermissionConfig.class, R.string.notifications_permission_config);
        final Resources res = context.getResources();
        final NotificationsPermissionConfig defaultValues = new NotificationsPermissionConfig(
                res.getBoolean(R.bool.show_notification_rationale_screen),
                res.getBoolean(R.bool.show_notification_lockout)
        );

        if (mobileConfigValue == null) {
            return defaultValues;
        }

        mobileConfigValue.setDefaults(defaultValues);
        return mobileConfigValue;
    }

    /**
     * Refreshes configs on app startup.
     */
    public static void refreshConfigsOnAppStartUp(Context context) {
        //refresh tab order config
        TabOrderConfig.get(context).refreshConfig(context);
        // Tab order, mileage and impact are refreshed in that order, each through its own accessor
        // and with the same context.
        MileageConfig.getMileageConfig(context).refreshConfig(context);
        ImpactManager.getInstance(context).refreshConfig(context);
    }

    public static boolean shouldEnableBadges(Context context) {
        Boolean setting = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.badges_setting));
        return setting == null ? context.getResources().getBoolean(R.bool.enableBadges) : !setting;
    }

    public static boolean shouldEnableLeaderboards(Context context) {
        Boolean isLeaderboardsLevelEnabled = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.enable_leaderboard));
        return isLeaderboardsLevelEnabled == null ? context.getResources().getBoolean(R.bool.enable_leaderboards) : !isLeaderboardsLevelEnabled;
    }

    /**
     * Hiding the numeric score makes this return false. Otherwise a configured disable flag is
     * inverted, and with no config the disable_speedoCard resource is inverted as well; for
     * example, a resource of true and no config gives false.
     */
    public static boolean shouldEnableSpeedoCard(Context context) {
        Boolean setting;
        if (shouldHideNumericScore(context)) {
            return !shouldHideNumericScore(context);
        } else {
            setting = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.disable_speed_card));
            return setting == null ? !context.getResources().getBoolean(R.bool.disable_speedoCard) : !setting;
        }
    }

    public static boolean shouldEnableTripLabelling(Context context) {
        // A configured disable flag is inverted, so true hides the feature. With no config,
        // show_trip_labelling_feature is returned as it is.
        Boolean setting = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.disable_trip_labelling));
        return setting == null ? context.getResources().getBoolean(R.bool.show_trip_labelling_feature) : !setting;
    }

    public static boolean shouldFilterDataBasedOnEffectiveDate(Context context) {
        return context.getResources().getBoolean(R.bool.filter_data_based_on_effective_date);
    }

    public static boolean shouldHideBadges(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_badges), R.bool.shouldHideBadges);
    }

    public static boolean shouldHideDrivingTips(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_driving_tips), R.bool.hide_driving_tips);
    }

    /**
     * The config holds a JSON object under show_individual_metrics_key, and its hide_show_metrics
     * member overrides the resource flag. A missing member or an unparseable object keeps the
     * resource value. The TAG parameter is used only for logging.
     */
    public static boolean shouldHideEventsMetric(Context context, String TAG) {

        boolean shouldShowIndividualMetric = context.getResources().getBoolean(R.bool.show_individual_metrics);

        final String mobileUiKey = context.getString(R.string.show_individual_metrics_key);

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(mobileUiKey)) {
            try {
                JSONObject json = new JSONObject(DwApplication.mClientConfigManager.getString(mobileUiKey));
                String eventMetricsKey = context.getString(R.string.hide_show_metrics);
                if (json.has(eventMetricsKey)) {
                    shouldShowIndividualMetric = json.getBoolean(eventMetricsKey);
                }

            } catch (JSONException e) {
                CLog.e(TAG, "Unexpected error while reading the mobileui config value for three metric display setting. Using default value.", e);
            }
        }

        return shouldShowIndividualMetric;
    }

    public static boolean shouldHideGyroBanner(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hide_gyro_banner_text), R.bool.hideGyroBanner);
    }

    /**
     * A null context returns true. Otherwise a configured value wins over the hide_gyro_warning
     * resource.
     */
    public static boolean shouldHideGyroWarningBanner(Context context) {
        if (context == null) return true;

        String gyroWarningKey = context.getString(R.string.gyro_warning_config);
        boolean isFeatureEnabled;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(gyroWarningKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(gyroWarningKey);
        } else {
            isFeatureEnabled = context.getResources().getBoolean(R.bool.hide_gyro_warning);
        }

        return isFeatureEnabled;
    }

    public static boolean shouldHideInteractiveView(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hide_interactive_view_config), R.bool.shouldHideInteractiveView);
    }

    public static boolean shouldHideLatestTripCard(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_latest_trip_card), R.bool.shouldHideLatestTripCard);
    }

    public static boolean shouldHideNumericScore(Context context) {
        return isConfigEnabled(context, context.getString(R.string.hide_numeric_score), R.bool.shouldHideNumericScore);
    }

    /**
     * The null check guards the unboxing, so a null result from the lookup is treated as false.
     */
    public static boolean shouldHideRatingBar(Activity context) {
        Boolean setting = ConfigUtils.isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.rating_bar_key), R.bool.hide_rating_bar);
        return setting != null && setting;
    }

    public static boolean shouldHideScoreText(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_score_text), R.bool.hide_score_text);
    }

    /**
     * A null context returns false. A configured value wins; without one, the banner is hidden
     * exactly when the is_standbymode_enabled resource is false. For example, a resource of false
     * gives true.
     */
    public static boolean shouldHideStandbyMode(Context context) {
        if (context == null) return false;

        String standbyModeKey = context.getString(R.string.hide_standby_mode_config);
        boolean isFeatureEnabled = false;
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(standbyModeKey)) {
            isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(standbyModeKey);
        } else if (!context.getResources().getBoolean(R.bool.is_standbymode_enabled)) {
            isFeatureEnabled = true;
        }

        return isFeatureEnabled;
    }

    public static boolean shouldHideStreaksCard(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_streaks_card), R.bool.shouldHideStreaksCard);
    }

    public static boolean shouldHideTrendsCard(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.hide_trends_card), R.bool.shouldHideTrendsCard);
    }

    public static boolean shouldShowScoreCard(Context context) {
        // A configured disable flag is inverted; with no config, the show_score_card resource is
        // returned as it is.
        Boolean setting = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.disable_score_card));
        return setting == null ? context.getResources().getBoolean(R.bool.show_score_card) : !setting;
    }

    public static boolean shouldShowSpeedingPopupWithoutSpeedLimit(Context context) {
        return isConfigEnabled(context, context.getString(R.string.show_speeding_popup_without_speed_limit), R.bool.show_speeding_popup_without_speed_limit);
    }

    /**
     * Reads the same outer JSON object as shouldHideEventsMetric but a different member, so one
     * config entry can drive both methods. A missing member or an unparseable object keeps the
     * resource flag.
     */
    public static boolean shouldShowSummaryCardDuration(Context context, String TAG) {

        boolean shouldShowSummaryCardDuration = context.getResources().getBoolean(R.bool.show_summary_card_duration);

        final String mobileUiKey = context.getString(R.string.show_individual_metrics_key);

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(mobileUiKey)) {
            try {
                JSONObject json = new JSONObject(DwApplication.mClientConfigManager.getString(mobileUiKey));
                String eventMetricsKey = context.getString(R.string.summary_card_duration_days);
                if (json.has(eventMetricsKey)) {
                    shouldShowSummaryCardDuration = json.getBoolean(eventMetricsKey);
                }

            } catch (JSONException e) {
                CLog.e(TAG, "Unexpected error while reading the mobileui config value for enable duration. Using default value.", e);
            }
        }

        return shouldShowSummaryCardDuration;
    }

    public static boolean shouldShowTripLabellingDialog(Context context) {
        // A configured disable flag is inverted; with no config, the
        // should_show_trip_labeling_dialog resource is returned as it is.
        Boolean setting = isConfigEnabled(context.getApplicationContext(), context.getResources().getString(R.string.disable_trip_labelling_dialog));
        return setting == null ? context.getResources().getBoolean(R.bool.should_show_trip_labeling_dialog) : !setting;
    }

    public static boolean shouldSuppressAllEvents(Context context) {
        return isConfigEnabled(context.getApplicationContext(), context.getString(R.string.suppress_event_card), R.bool.shouldSuppressAllEvents);
    }

    public static boolean shouldValidateEmailToSendSupport(Context context) {
        return isConfigEnabled(context, context.getString(R.string.should_validate_email_for_send_support), R.bool.should_validate_email_for_send_support);
    }

    public static boolean showLockoutsOncePerLaunch(Context c) {
        return isConfigEnabled(c, c.getString(R.string.show_lockout_once_config), R.bool.show_lockout_once);
    }

    public static boolean showPrefilledProfileData(Context context) {
        return isConfigEnabled(context, context.getString(R.string.social_prefilled_profile_data), R.bool.show_prefilled_profile_data);
    }

    /**
     * Same replace-not-merge rule as eventsToHideContactUsInTripDetailsPopup: a non-empty
     * configured list replaces the resource list, and an empty, missing or malformed one keeps it.
     */
    public static List<Integer> tripEventsToHideDetailsInPopup(Context context) {
        List<Integer> mDefaultList = new ArrayList<>();
        int[] defaultArray = context.getResources().getIntArray(R.array.trips_event_list);
        for (int i : defaultArray) {
            mDefaultList.add(i);
        }
        List<Integer> configRestrictedEvents = getSingleKeyList(context, Integer.class, R.string.trip_restrictions, R.string.trip_excluded_events);
        return configRestrictedEvents.isEmpty() ? mDefaultList : configRestrictedEvents;
    }

    /**
     * There is no resource default, so this returns false unless the config explicitly holds true
     * for the key.
     */
    public static boolean usesComboCard(Context context) {
        if (context == null) return false;

        String comboCardKey = context.getString(R.string.is_show_combo_card);
        boolean defaultValue = false;

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(comboCardKey)) {
            defaultValue = DwApplication.mClientConfigManager.getBoolean(comboCardKey);
        }

        return defaultValue;
    }

    /**
     * Returns true when the context or manager is null, or when the outer key is absent. When the
     * outer key is present, the result depends on a separate top-level key rather than a member
     * inside the outer value. It is true only if that key exists and is true; for example, with
     * the outer key present and the second key missing, the result is false.
     */
    public static boolean usesLegacyExpandedDailyMetricCard(Context context) {
        if (context == null || DwApplication.mClientConfigManager == null) {
            return true;
        }

        String deDeDailyMetricKey = context.getString(R.string.deDe_daily_metric_key);
        if (DwApplication.mClientConfigManager.hasKey(deDeDailyMetricKey)) {
            String dailyMetricSubConfigKey = context.getString(R.string.daily_metric_subConfig_key);
            return DwApplication.mClientConfigManager.hasKey(dailyMetricSubConfigKey) &&
                    DwApplication.mClientConfigManager.getBoolean(dailyMetricSubConfigKey);
        }

        return true;
    }
}

/*
 * Carries impact and crash-assist feature settings. Gson fills them from the JSON keys on each
 * field, or the full constructor builds them directly; getters read them and setters adjust them.
 * Most settings are boxed, so any key left out of the JSON stays null and callers must check
 * before unboxing. Only showImpactId and the retry interval list have field defaults. The full
 * constructor sets neither, so a config built that way reports showImpactId false and retry
 * disabled.
 */
package com.talvario.drivewell.api.impact;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.app.UserContactsService;
import com.talvario.drivewell.app.configuration.CrashAssistOptInOutConfig;

import java.util.ArrayList;

public class ImpactConfig {

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("min_intensity")
    private Integer intensityThreshold;

    @SerializedName("expiration_mins")
    private Integer expiration;

    @SerializedName("show_impact_id")
    private boolean showImpactId = false;

    /**
     * Going by its JSON key, the values are minutes. An empty list is what turns retries off in
     * isRetryEnabled.
     */
    @SerializedName("retry_intervals_mins")
    private ArrayList<Integer> retryIntervalList = new ArrayList<>();

    @SerializedName("notifications_enabled")
    private Boolean notificationsEnabled;

    @SerializedName("more_menu_enabled")
    private Boolean isMoreMenuEnabled;

    @SerializedName("enable_crash_assist_dashboard_card")
    private Boolean enableCrashAssistDashCard;

    @SerializedName("enable_crash_assist_requirements_more_menu")
    private Boolean isMoreMenuCrashAssistRequirementsEnabled;

    @SerializedName("demo_mode")
    private Boolean isDemoModeEnabled;

    @SerializedName("crash_assist_callback_timer_value")
    private Integer crashAssistCallbackTimerValue;

    @SerializedName("crash_assist_opt_in_out_settings")
    private CrashAssistOptInOutConfig crashAssistOptInOutSettings;

    @SerializedName("crash_assist_contact")
    private UserContactsService.ContactInfo contactInfo;

    @SerializedName("is_timer_layout_enabled")
    private Boolean isTimerLayoutEnabled;

    /**
     * Gson uses this constructor, so fields without initializers start null. The two fields with
     * initializers keep their defaults unless the JSON supplies them.
     */
    public ImpactConfig() {
    }


    /**
     * Takes primitives, so every setting it covers ends up non-null. The parameter order differs
     * from the field order: the timer-layout flag comes before the contact info.
     */
    public ImpactConfig(boolean enabled, int intensityThreshold, int expiration, boolean notificationsEnabled, boolean isMoreMenuEnabled, boolean enableCrashAssistDashCard, boolean enableCrashAssistRequirementsMoreMenu, boolean isDemoModeEnabled, int crashAssistCallbackTimerValue, CrashAssistOptInOutConfig crashAssistOptInOutSettings, boolean crashAssistTimerLayoutEnabled, UserContactsService.ContactInfo contactInfo) {
        this.enabled = enabled;
        this.intensityThreshold = intensityThreshold;
        this.expiration = expiration;
        this.notificationsEnabled = notificationsEnabled;
        this.isMoreMenuEnabled = isMoreMenuEnabled;
        this.enableCrashAssistDashCard = enableCrashAssistDashCard;
        this.isMoreMenuCrashAssistRequirementsEnabled = enableCrashAssistRequirementsMoreMenu;
        this.isDemoModeEnabled = isDemoModeEnabled;
        this.crashAssistCallbackTimerValue = crashAssistCallbackTimerValue;
        this.crashAssistOptInOutSettings = crashAssistOptInOutSettings;
        this.contactInfo = contactInfo;
        this.isTimerLayoutEnabled = crashAssistTimerLayoutEnabled;
    }

    public Integer getExpiration() {
        return expiration;
    }

    /**
     * True once the list holds at least one interval. For example, a JSON list of [5, 15] enables
     * retry, while [] or a missing key leaves it off.
     */
    public boolean isRetryEnabled() {
        return !retryIntervalList.isEmpty();
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes alter this config.
     */
    public ArrayList<Integer> getRetryIntervalList() {
        return retryIntervalList;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getIntensityThreshold() {
        return intensityThreshold;
    }

    public boolean getShowImpactId() {
        return showImpactId;
    }

    public Boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public Boolean getIsMoreMenuEnabled() {
        return isMoreMenuEnabled;
    }

    public Boolean getEnableCrashAssistDashCard() {
        return enableCrashAssistDashCard;
    }

    public Boolean getIsMoreMenuCrashAssistRequirementsEnabled() { return isMoreMenuCrashAssistRequirementsEnabled; }

    public Boolean getIsDemoModeEnabled() {
        return isDemoModeEnabled;
    }

    /**
     * Null when the key is absent, and unboxing it into an int at the call site would then throw a
     * NullPointerException.
     */
    public Integer getCrashAssistCallbackTimerValue() {
        return crashAssistCallbackTimerValue;
    }

    public CrashAssistOptInOutConfig getCrashAssistSettings() {
        return crashAssistOptInOutSettings;
    }

    public UserContactsService.ContactInfo getContactInfoConfig() {
        return contactInfo;
    }

    public Boolean getIsTimerLayoutEnabled() {
        return isTimerLayoutEnabled;
    }

    public void setNotificationsEnabled(Boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }

    public void setIntensityThreshold(Integer intensityThreshold) {
        this.intensityThreshold = intensityThreshold;
    }

    public void setExpiration(Integer expiration) {
        this.expiration = expiration;
    }

    public void setIsMoreMenuEnabled(Boolean isMoreMenuEnabled) {
        this.isMoreMenuEnabled = isMoreMenuEnabled;
    }

    public void setEnableCrashAssistDashCard(Boolean enableCrashAssistDashCard) {
        this.enableCrashAssistDashCard = enableCrashAssistDashCard;
    }

    public void setIsMoreMenuCrashAssistRequirementsEnabled(Boolean crashAssistRequirementsEnabled) {
        this.isMoreMenuCrashAssistRequirementsEnabled = crashAssistRequirementsEnabled;
    }

    public void setIsDemoModeEnabled(Boolean demoModeEnabled) {
        this.isDemoModeEnabled = demoModeEnabled;
    }

    public void setCrashAssistCallbackTimerValue(Integer crashAssistCallbackTimerValue) {
        this.crashAssistCallbackTimerValue = crashAssistCallbackTimerValue;
    }

    /**
     * Sets the field mapped to crash_assist_opt_in_out_settings, which getCrashAssistSettings
     * returns.
     */
    public void setCrashAssistSettings(CrashAssistOptInOutConfig crashAssistSettings) {
        this.crashAssistOptInOutSettings = crashAssistSettings;
    }

    public void setIsTimerLayoutEnabled(Boolean timerLayoutEnabled) {
        this.isTimerLayoutEnabled = timerLayoutEnabled;
    }
}

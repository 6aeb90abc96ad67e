/*
 * Decides whether, and which, configurable tutorial to show, launches it, and styles the
 * tutorial's text views. showTutorial walks an ordered list of tutorial keys, taken from remote
 * config or else a bundled string array. It parses each key's config JSON into a TutorialConfig
 * and launches TutorialActivity for the first config that passes its checks. It then posts SHOWN
 * or SKIPPED to a shared LiveData. suppressAllTutorials is a separate check, not called by
 * showTutorial, that chains tests for competing screens and dialogs. Shown flags, the registration
 * flag and per-tutorial open-count baselines live in SharedPreferences, while tutorial content and
 * text come from MarketingMaterialsManager entries.
 */
package com.talvario.drivewell.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvario.drivewell.R
import com.talvario.drivewell.api.impact.ImpactManager
import com.talvario.drivewell.app.AppPrefs
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.app.TutorialActivity
import com.talvario.drivewell.managers.AppExperienceManager
import com.talvario.drivewell.types.MarketingMaterial
import com.talvario.drivewell.types.TutorialConfig
import com.talvario.drivewell.types.TutorialTextAlignment
import com.talvario.drivewell.types.TutorialTrigger
import com.talvario.drivewell.types.TutorialTriggerType
import com.talvario.drivewell.types.TutorialView
import com.talvario.drivewell.types.TutorialViewDeserializer
import com.talvario.drivewell.types.TutorialViewType
import com.talvario.sdk.CLog
import com.talvario.sdk.types.DriveDetectorType
import com.talvario.sdk.types.Profile
import com.talvario.sdk.util.PermissionUtils
import com.talvario.sdk.util.Sp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class TutorialUtils {

    /**
     * Outcome of a showTutorial call: SHOWN once a config was picked and launched, SKIPPED when no
     * key qualified or the activity was null.
     */
    enum class TutorialState {
        SHOWN, SKIPPED
    }

    companion object {

        private const val TAG = "TutorialUtils"

        /**
         * Prefix of the per-tutorial "already shown" boolean key, completed by
         * tutorialShownPreferenceKey.
         */
        private const val PREF_TUTORIAL = "pref_tutorial:"
        /**
         * Prefix of the per-tutorial key holding the app-open count recorded the first time an
         * APP_OPEN_SINCE_TUTORIAL_CONFIG_COUNT trigger was evaluated.
         */
        private const val PREF_TUTORIAL_METADATA = "pref_tutorial_metadata_"

        /**
         * Boolean flag that must be true before any APP_OPEN_COUNT trigger can match in
         * shouldShowTutorial.
         */
        private const val PREF_REGISTER_WITH_TUTORIAL = "pref_register_with_tutorial"

        const val TUTORIAL_REMINDER_MESSAGE = "tutorial_reminder_message"
        /**
         * Request code passed to startActivityForResult when TutorialActivity is launched.
         */
        const val TUTORIAL_REQUEST = 0

        /**
         * Writable source behind tutorialState; showTutorial posts to it, so its values can come
         * from any thread and are delivered on the main thread.
         */
        private var innerTutorialStateLiveData: MutableLiveData<TutorialState> = MutableLiveData<TutorialState>()
        @JvmStatic
        var tutorialState: LiveData<TutorialState> = innerTutorialStateLiveData

        fun createGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(TutorialView::class.java, TutorialViewDeserializer())
                .excludeFieldsWithModifiers()
                .create()
        }

        /**
         * Swaps in a fresh LiveData so that a new session starts with no stale SHOWN or SKIPPED
         * value; observers attached to the old instance get no further updates and must read
         * tutorialState again.
         */
        @JvmStatic
        fun initializeTutorialState() {
            innerTutorialStateLiveData = MutableLiveData<TutorialState>()
            tutorialState = innerTutorialStateLiveData
        }

        /**
         * True when any of the DwApp lockout screens is due; the || chain stops at the first true
         * check.
         */
        private fun willShowLockout(activity: DwApp): Boolean {
            return activity.shouldShowLockout() ||
                    activity.shouldShowBatteryOptimizationLockout() ||
                    activity.shouldShowRestrictionLockout() ||
                    activity.shouldShowNearbyDevicesLockout() ||
                    activity.showDisabledBluetoothDismissibleLockout()
        }

        /**
         * Location applies only when full location permission is missing, background location is
         * configured as optional and the app still wants to ask. Otherwise the result depends
         * solely on whether the activity permission is missing and still to be requested.
         */
        private fun willShowPermissionScreen(activity: DwApp): Boolean {
            if (!PermissionUtils.hasFullLocationPermissions(activity) &&
                activity.resources.getBoolean(R.bool.dw_sdk_allow_background_location_optional) &&
                activity.shouldRequestLocationPermissions())
                return true

            return !PermissionUtils.hasUserActivityPermissions(activity) && activity.shouldRequestUserActivityPermissions()
        }

        /**
         * Each early exit returns false: the reminder is disabled, the user is not signed in, or
         * this is the first authentication. Only past these does the controller decide.
         */
        private fun willShowSafetyReminderScreen(activity: DwApp): Boolean {
            if (!activity.isSafetyReminderEnabled())
                return false
            if (!activity.isAuthenticated())
                return false
            if (activity.isFirstAuthentication())
                return false
            return SafetyReminderController.getInstance().shouldShowSafetyReminder(activity)
        }

        /**
         * A missing user summary counts as zero trips, so the first-drive dialog alone never
         * suppresses tutorials until at least one trip exists.
         */
        private fun willShowDriveOrRewardDialog(activity: DwApp): Boolean {
            val dataAccessor = activity.model.accountManager
            val uSummary = dataAccessor.getUserSummary()
            val totalTrips = uSummary?.tripMetrics?.totalTrips ?: 0
            if (activity.shouldShowFirstDriveDialog() && totalTrips > 0) {
                return true
            }

            // Rewards data is read synchronously; when the cached balance is null, the reward
            // dialogs are treated as not due and the result is false.
            if (ConfigUtils.isRewardsEnabled(activity)) {
                DataCache.get().getRewardsDataSync(activity)?.let { rewardBalance ->
                    val displayFirstDriveReward = RewardUtils.shouldShowFirstDriveRewardDialog(activity, rewardBalance)
                    val displayFirstReward = RewardUtils.shouldShowFirstRewardDialog(activity, rewardBalance)
                    if (displayFirstDriveReward || displayFirstReward) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Uses whatever user summary is currently cached in the LiveData; with none cached yet,
         * the feedback dialog is treated as not due.
         */
        private fun willShowFeedbackDialog(activity: DwApp, profile: Profile): Boolean {
            val userSummary = DataCache.get().usersummary.value
            if (userSummary != null) {
                val appExperience = AppExperienceManager(activity)
                return appExperience.shouldShow(userSummary, profile)
            }
            return false
        }

        /**
         * Prompts about tagging vehicles only apply to the legacy UI and to TAG drive detection,
         * and only when neither the stored skip preference nor the static skip flag is set.
         */
        private fun willShowTagVehicles(activity: DwApp): Boolean {
            val appNewUI: Boolean = ConfigUtils.isConfigEnabled(activity, activity.resources.getString(R.string.app_new_ui), R.bool.app_new_ui_default)
            if (appNewUI) return false
            if (activity.model.configuration.activeDriveDetector == DriveDetectorType.TAG &&
                !activity.sharedPreferences.contains("ENABLE_TAG_SKIPPED") &&
                !DwApp.SKIP_ENABLE_TAG_PROMPT) {
                // A null vehicle list means the prompt is due, so the method returns true
                // immediately.
                val vehicleCount = activity.vehicles?.count() ?: return true

                val tagCount = getTagCount(activity)

                // Every vehicle already tagged means nothing to prompt; for example 2 vehicles
                // with 2 tags returns false, while 2 vehicles with 1 tag falls through.
                if (vehicleCount > 0 && vehicleCount == tagCount) return false

                // Fleet users with no vehicles are not prompted.
                if (activity.model.configuration.isFleetUser && vehicleCount == 0)
                    return false

                var latestTripScored = false

                // The result depends on the value the callback has set by the time the return
                // below runs; a most recent trip with a score above zero suppresses the prompt.
                activity.model.tripManager.loadMostRecentTrip { trip ->
                    latestTripScored = trip.score > 0f
                }

                return !latestTripScored
            }

            return false
        }

        /**
         * Counts vehicles whose tagMacAddress is non-null: vehicles with addresses, null and an
         * address give 0+1 counts as 1+0+1 = 2; a null list gives 0.
         */
        private fun getTagCount(activity: DwApp): Int {
            val vehicles = activity.vehicles ?: return 0
            return vehicles.map {
                it.tagMacAddress ?: return@map 0
                return@map 1
            }.sum()
        }

        /**
         * Keys are tried in configured order and only the first qualifying tutorial is launched.
         * overrideTrigger skips shouldShowTutorial entirely, so a non-null config is launched even
         * if disabled or already shown. HAS_SHOWN_TUTORIAL is committed synchronously before any
         * key is checked, even when nothing ends up shown.
         */
        @JvmStatic
        fun showTutorial(activity: DwApp?, overrideTrigger: Boolean, profile: Profile) {
            if (activity != null) {
                val tutorialKeys: Array<String> = getTutorialConfigKeys(activity)
                AppPrefs.get().edit().putBoolean("HAS_SHOWN_TUTORIAL", true).commit()
                for (key in tutorialKeys) {
                    val tConfig = tutorialFromKey(key)
                    if (tConfig != null && (overrideTrigger || shouldShowTutorial(activity, tConfig))) {
                        showTutorialWithConfig(activity, tConfig, overrideTrigger)
                        innerTutorialStateLiveData.postValue(TutorialState.SHOWN)
                        return
                    }
                }
            }
            // Reached when the activity is null or no key produced a qualifying config.
            innerTutorialStateLiveData.postValue(TutorialState.SKIPPED)
        }

        /**
         * Does nothing when the config's content key has no marketing material or its text is not
         * valid JSON. Image prefetch runs before the launch, so images can be cached by the time
         * TutorialActivity renders.
         */
        @JvmStatic
        fun showTutorialWithConfig(activity: DwApp, tutorialConfig: TutorialConfig, overrideTrigger: Boolean) {
            val json = retrieveTutorial(activity, tutorialConfig.contentKey)
            if (json != null) {
                prefetchTutorialImages(activity, json)
                val launch = Intent(activity, TutorialActivity::class.java)
                // SINGLE_TOP reuses an existing TutorialActivity at the top of the stack instead
                // of stacking a second copy.
                launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                launch.putExtras(bundleOf(
                    "tutorial_config" to tutorialConfig,
                    "tutorial_json" to json.toString(),
                    "tutorial_trigger_from_more" to overrideTrigger
                ))
                activity.startActivityForResult(launch, TUTORIAL_REQUEST)
            }
        }

        /**
         * A null context yields an empty list; disabled configs and keys whose config is missing
         * or unparsable are dropped, and configured order is kept.
         */
        @JvmStatic
        fun getAllEnabledTutorials(context: Context?): ArrayList<TutorialConfig> {
            val result = ArrayList<TutorialConfig>()
            context?.let {
                for (key in getTutorialConfigKeys(context)) {
                    tutorialFromKey(key)?.let {
                        if (it.enabled) {
                            result.add(it)
                        }
                    }
                }
            }
            return result
        }

        /**
         * True only when tag exactly matches one of the configured tutorial keys; a null context
         * gives false.
         */
        @JvmStatic
        fun isTutorialTag(context: Context?, tag: String): Boolean {
            context?.let {
                for (key in getTutorialConfigKeys(it)) {
                    if (key == tag) return true
                }
            }
            return false
        }

        /**
         * If no trigger is found, will return true (show the tutorial).
         */
        private fun shouldShowTutorial(context: Context, tutorialConfig: TutorialConfig?): Boolean {
            // The order of checks is disabled, then already shown, then triggers. A null config
            // falls through to the final return true.
            if (tutorialConfig != null) {
                if (!tutorialConfig.enabled) {
                    return false
                }
                if (tutorialShown(context, tutorialConfig)) {
                    return false
                }

                // When the config's trigger list is non-null, the default trigger added below goes
                // into that same list, so it persists on the config object for later calls.
                val triggers = tutorialConfig.triggers ?: ArrayList()
                if (context.resources.getBoolean(R.bool.configure_new_users_for_more_menu_flow)) {
                    // Example: with triggers [APP_OPEN_SINCE_UPGRADE_COUNT 2], an APP_OPEN_COUNT
                    // trigger using the resource default is appended, and either one matching is
                    // enough.
                    if (triggers.isEmpty() || triggers.none { it.type == TutorialTriggerType.APP_OPEN_COUNT }) {
                        triggers.add(TutorialTrigger(TutorialTriggerType.APP_OPEN_COUNT,
                            context.resources.getInteger(R.integer.default_onboarding_app_open_count_trigger)))
                    }
                }
                var anyMatched = false
                for (trigger in triggers) {
                    // Triggers with no type or a negative value are ignored, neither matching nor
                    // blocking.
                    val type = trigger.type ?: continue
                    val appOpenCount = AppPrefs.get().getInt("APP_OPEN_COUNT", 0)
                    if (trigger.value < 0) continue
                    when (type) {
                        TutorialTriggerType.APP_OPEN_COUNT -> {
                            // APP_OPEN_COUNT matches only after setRegisteredWithTutorial: with
                            // the flag set, value 3 and 5 opens, 5 >= 3 matches.
                            val hasRegisteredWithTutorial = Sp.get(context).getBoolean(PREF_REGISTER_WITH_TUTORIAL, false)
                            if (hasRegisteredWithTutorial) {
                                if (appOpenCount >= trigger.value) {
                                    anyMatched = true
                                }
                            }
                        }
                        TutorialTriggerType.APP_OPEN_SINCE_TUTORIAL_CONFIG_COUNT -> {
                            val tutorialDataPrefKey = tutorialDataPreferenceKey(tutorialConfig)
                            // -1 marks a missing baseline; the first evaluation stores the current
                            // open count, so the difference starts at 0 and only a value of 0
                            // matches on that first call. Example: baseline 4, now 7, value 3
                            // gives 7 - 4 = 3, which matches.
                            var configOpenCount = AppPrefs.get().getInt(tutorialDataPrefKey, -1)

                            // If no stored value exists, store the value
                            if (configOpenCount == -1) {
                                AppPrefs.get().edit().putInt(tutorialDataPrefKey, appOpenCount).apply()
                                configOpenCount = appOpenCount
                            }

                            if (appOpenCount - configOpenCount >= trigger.value) {
                                anyMatched = true
                            }
                        }
                        TutorialTriggerType.APP_OPEN_SINCE_UPGRADE_COUNT -> {
                            val openCountAtUpgrade =
                                AppPrefs.get().getInt("APP_OPEN_COUNT_AT_LAST_UPGRADE_PREF_KEY", -1)
                            // Without a recorded upgrade count (-1) this trigger never matches.
                            if (openCountAtUpgrade != -1) {
                                if (appOpenCount - openCountAtUpgrade >= trigger.value) {
                                    anyMatched = true
                                }
                            }
                        }
                    }
                }
                // An empty trigger list shows the tutorial; a non-empty list needs at least one
                // match. Example: only a negative-valued trigger leaves anyMatched false, so the
                // result is false.
                if (triggers.isEmpty() || anyMatched) {
                    return true
                }
                return false
            }
            return true
        }

        /**
         * Tutorials are suppressed while the user is not authenticated, an impact is pending,
         * or another screen or dialog is about to be shown.
         *
         * @return true if we are to suppress, false otherwise
         */
        @JvmStatic
        fun suppressAllTutorials(activity: DwApp, profile: Profile): Boolean {
            // The checks run in this order and stop at the first true, so the later and heavier
            // ones, such as the synchronous rewards read, run only when all earlier ones are
            // false.
            return !activity.isAuthenticated() ||
                    ImpactManager.getInstance(activity).hasImpact() ||
                    (!activity.model.accountManager.isTagUser &&                // Currently we only show the welcome dialog for non-tag users.
                            activity.shouldShowWelcomeDialog()) ||
                    willShowLockout(activity) ||
                    willShowPermissionScreen(activity) ||
                    willShowSafetyReminderScreen(activity) ||
                    willShowDriveOrRewardDialog(activity) ||
                    willShowFeedbackDialog(activity, profile) ||
                    willShowTagVehicles(activity)
        }

        /**
         * Remote config is expected to be a JSON array of key strings. An empty config, an empty
         * array or a parse error falls back to the bundled array; for example "[]" parses but is
         * empty, so the resource list is returned.
         */
        private fun getTutorialConfigKeys(context: Context): Array<String> {
            // Get the configured tutorials
            val remoteConfig = ConfigUtils.getConfigValue(context.getString(R.string.tutorial_config_key), "")
            if (remoteConfig != null && remoteConfig.isNotEmpty()) {
                try {
                    val parsedArray = Gson().fromJson(remoteConfig, Array<String>::class.java)
                    // If our array is empty or if we get an exception- we will recover from our local data
                    if (parsedArray.isNotEmpty()) {
                        return parsedArray
                    }
                } catch (e: Exception) {
                    CLog.e(TAG, "Error parsing the tutorial remote config", e)
                }
            }
            return context.resources.getStringArray(R.array.tutorial_config)
        }

        /**
         * A null config value throws at !!, and that and any Gson failure are logged and give
         * null; an empty string also gives null. The key is stored on the config so it can be
         * traced back to its remote-config entry.
         */
        @JvmStatic
        fun tutorialFromKey(key: String): TutorialConfig? {
            return try {
                val configString = ConfigUtils.getConfigValue(key, "")!!
                configString.let {
                    if (it.isNotEmpty()) {
                        val config = Gson().fromJson(it, TutorialConfig::class.java)
                        config.mobileConfigKey = key
                        config
                    }
                    else null
                }
            }
            catch (e: Exception) {
                CLog.e(TAG, "Error parsing tutorial config json", e)
                null
            }
        }

        /**
         * Content comes from the marketing material's plain text, not its html. A missing material
         * or text gives null, as does text that is not a JSON object, which is also logged.
         */
        private fun retrieveTutorial(context: Context, key: String): JSONObject? {
            val marketingMaterial = marketingMaterial(context, key)
            marketingMaterial?.text?.let {
                try {
                    return JSONObject(it)
                } catch (e: JSONException) {
                    CLog.e(TAG, "Unable to retrieve tutorial config json for key $key", e)
                }
            }
            return null
        }

        private fun marketingMaterial(context: Context?, key: String): MarketingMaterial? {
            return context?.let {
                MarketingMaterialsManager.get(context).resolve(key)
            }
        }

        /**
         * Prefers html over text and returns "" when the context is null, the material is missing,
         * or both fields are null.
         */
        @JvmStatic
        fun textFromServerContent(context: Context?, contentKey: String): String {
            marketingMaterial(context, contentKey)?.let {
                return it.html ?: it.text ?: ""
            }
            return ""
        }

        @JvmStatic
        fun setValue(textView: TextView, contentKey: String) {
            val text = textFromServerContent(textView.context, contentKey)
            // Content is rendered as HTML in legacy mode, so plain text passes through unchanged
            // and "" yields an empty view.
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        private fun tutorialShownPreferenceKey(tutorialConfig: TutorialConfig): String {
            return PREF_TUTORIAL + tutorialConfig.contentKey + "}"
        }

        private fun tutorialDataPreferenceKey(tutorialConfig: TutorialConfig): String {
            return PREF_TUTORIAL_METADATA + tutorialConfig.contentKey
        }

        /**
         * Keyed by contentKey, so two configs sharing a content key also share one shown flag.
         */
        fun tutorialShown(context: Context, tutorialConfig: TutorialConfig) : Boolean {
            return Sp.get(context).getBoolean(tutorialShownPreferenceKey(tutorialConfig), false)
        }

        fun setTutorialShown(context: Context, tutorialConfig: TutorialConfig) {
            Sp.get(context).edit().putBoolean(tutorialShownPreferenceKey(tutorialConfig), true).apply()
        }

        @JvmStatic
        fun registeredWithTutorial(context: Context) : Boolean {
            return Sp.get(context).getBoolean(PREF_REGISTER_WITH_TUTORIAL, false)
        }

        @JvmStatic
        fun setRegisteredWithTutorial(context: Context) {
            Sp.get(context).edit().putBoolean(PREF_REGISTER_WITH_TUTORIAL, true).apply()
        }

        //view styles
        private fun typefaceFromWeight(view: TextView, weight: Int?): Typeface {
            weight?.let {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(view.typeface, weight, false)
                } else if (weight == 100) {
                    Typeface.create("sans-serif-thin", Typeface.NORMAL)
                } else if (weight == 300) {
                    Typeface.create("sans-serif-light", Typeface.NORMAL)
                } else if (weight == 400) {
                    Typeface.SANS_SERIF
                } else if (weight == 500) {
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else if (weight == 700) {
                    Typeface.create("sans-serif", Typeface.BOLD)
                } else if (weight == 900) {
                    Typeface.create("sans-serif-black", Typeface.NORMAL)
                } else {
                    view.typeface
                }
            } ?: return view.typeface ?: Typeface.DEFAULT
        }

        /**
         * Gravity and text appearance are reset by view type first, then any style fields present
         * override them. A style with a null alignment still resets gravity to CENTER.
         */
        fun style(view: TextView, tutorialView: TutorialView) {
            view.gravity = Gravity.CENTER
            when (tutorialView.type()) {
                TutorialViewType.TITLE -> {
                    view.setTextAppearance(R.style.DrivewellTextAppearance_Blue_TitleOne)
                }
                TutorialViewType.SUBTITLE -> {
                    view.setTextAppearance(R.style.DrivewellTextAppearance_Blue_TitleTwo)
                }
                else -> {
                    view.setTextAppearance(R.style.DrivewellTextAppearance_Blue_TitleThree)
                }
            }
            tutorialView.style?.let {
                it.fontSize?.let {
                    // fontSize is read as scaled pixels, so it follows the user's font-size
                    // setting.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
                parseColor(it.fontColor)?.let {
                    view.setTextColor(it)
                }
                view.gravity = gravityFromAlignment(it.alignment)
                view.typeface = typefaceFromWeight(view, it.fontWeight)
            }
        }

        /**
         * Accepts what Color.parseColor accepts, such as "#RRGGBB", "#AARRGGBB" or a supported
         * color name; null input or an unparsable string returns null, and the parse failure is
         * logged.
         */
        fun parseColor(colorString: String?): Int? {
            if (colorString == null) return null
            return try {
                Color.parseColor(colorString)
            } catch (e: IllegalArgumentException) {
                CLog.e(TAG, "Unable to parse color", e)
                null
            }
        }

        /**
         * LEFT and RIGHT map to START and END, so they flip under right-to-left layouts; null or
         * any other value centers.
         */
        private fun gravityFromAlignment(alignment: TutorialTextAlignment?): Int {
            return when (alignment) {
                TutorialTextAlignment.CENTER -> Gravity.CENTER
                TutorialTextAlignment.LEFT -> Gravity.START
                TutorialTextAlignment.RIGHT -> Gravity.END
                else -> Gravity.CENTER
            }
        }

        /**
         * Requires an "all_images" array of URL strings in the tutorial JSON; getJSONArray throws
         * JSONException when it is absent, and nothing here catches it. fetch() only warms
         * Picasso's cache without binding to a view.
         */
        private fun prefetchTutorialImages(context: Context, tutorialJson: JSONObject) {
            val imageUrls = tutorialJson.getJSONArray("all_images").let { jsonArray ->
                List(jsonArray.length()) { jsonArray.getString(it) }
            }
            imageUrls.forEach {
                Picasso.with(context).load(it).fetch()
            }
        }
    }
}

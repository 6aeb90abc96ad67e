/*
 * Runs a multi-screen tutorial built from a TutorialConfig and a JSON map of screens, both taken
 * from the launching Intent. onCreate checks both extras and then calls startTutorial, which shows
 * the configured start screen. Each screen is a TutorialScreenFragment that is pushed onto the
 * back stack under its screen id. Actions arrive through onActionEvent, which logs analytics
 * against currentScreen and then moves to the next screen, dismisses, adds a crash-assist contact
 * or turns off the hard-braking audio alert. Dismissal can hand a reminder key back to the caller
 * through setResult before finishing.
 */
package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.CustomAnalyticsEvent
import com.talvario.drivewell.types.TutorialAction
import com.talvario.drivewell.types.TutorialActionType
import com.talvario.drivewell.types.TutorialConfig
import com.talvario.drivewell.types.TutorialScreen
import com.talvario.drivewell.util.AppAnalyticsLogger
import com.talvario.drivewell.util.CrashAssistUtils
import com.talvario.drivewell.util.TutorialUtils
import com.talvario.sdk.CLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.launch
import org.json.JSONObject

class TutorialActivity : AppModelActivity() {

    private lateinit var tutorialConfig: TutorialConfig
    private lateinit var tutorialJSONObject: JSONObject
    private lateinit var skipButton: ImageButton
    private lateinit var backButton: ImageButton
    /**
     * Stays null until setCurrentScreen is called; while it is null, logActionAnalytics and
     * logScreenAnalytics log nothing.
     */
    private var currentScreen: TutorialScreen? = null
    private lateinit var gson: Gson
    /**
     * True only on a launch that did not come from More and where the tutorial was not yet marked
     * shown; showReminderDialog needs it.
     */
    private var firstAppearance = false
    var isTutorialTriggerFromMore = false
    private lateinit var analyticsLogger: AppAnalyticsLogger
    private lateinit var contactsService: UserContactsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        val configObject = intent.extras?.getParcelable<TutorialConfig>(TUTORIAL_CONFIG)
        // A missing config or JSON extra finishes at once, and the return keeps the lateinit
        // fields below from being read uninitialised.
        if (configObject == null) {
            finish()
            return
        }
        tutorialConfig = configObject

        val jsonString = intent.extras?.getString(TUTORIAL_JSON)

        if (null == jsonString) {
            finish()
            return
        }
        // Only the "screens" object is kept, and its keys are the screen ids that getScreen looks
        // up; org.json throws if the string is malformed or has no "screens" key.
        tutorialJSONObject = JSONObject(jsonString).getJSONObject("screens")
        intent.extras?.let {
            isTutorialTriggerFromMore = it.getBoolean(TUTORIAL_TRIGGER_FROM_MORE)
        }
        gson = TutorialUtils.createGson()
        analyticsLogger = DwApplication.getAppAnalyticsLogger(this)
        skipButton = findViewById(R.id.tutorial_skip_button)
        backButton = findViewById(R.id.tutorial_back_button)
        // showTutorialScreen makes the back button visible on later screens, so when a pop returns
        // to the start screen's fragment (found by its tag) this listener hides it again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (backButtonEnabled()) {
                val visibleFragment = supportFragmentManager.findFragmentByTag(tutorialConfig.startScreenId)
                if (visibleFragment?.isVisible == true)
                    backButton.visibility = View.GONE
            }
        }

        configureNavigationButtons()
        if (!isTutorialTriggerFromMore) {
            // The tutorial is marked shown right away, before the user finishes it.
            firstAppearance = !TutorialUtils.tutorialShown(this, tutorialConfig)
            if (firstAppearance) {
                TutorialUtils.setTutorialShown(this, tutorialConfig)
            }
        }
        contactsService = UserContactsService.create(this)
        lifecycle.addObserver(contactsService)
        // On recreation the fragment manager restores the back stack itself, so starting again
        // would push a second start screen.
        if (savedInstanceState == null) {
            startTutorial()
        }
    }

    private fun configureNavigationButtons() {
        backButton.visibility = if (backButtonEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        skipButton.visibility = if (skipButtonEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        skipButton.setOnClickListener {
            dismissTutorial()
        }
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun backButtonEnabled(): Boolean {
        // A non-null value in the config wins, and the resource boolean applies only when the
        // config leaves it null.
        return tutorialConfig.showBackButton ?: resources.getBoolean(R.bool.dw_tutorial_allow_back_navigation)
    }

    private fun skipButtonEnabled(): Boolean {
        return tutorialConfig.showSkipButton ?: resources.getBoolean(R.bool.dw_tutorial_allow_skip)
    }

    private fun startTutorial() {
        val screen = getScreen(tutorialConfig.startScreenId)
        if (null != screen) {
            showTutorialScreen(tutorialConfig.startScreenId, screen)
        } else {
            finish()
        }
    }

    fun onActionEvent(action: TutorialAction?) {
        // A null action leaves actionType null, which falls into the else branch; the analytics
        // call before it then logs nothing because its id is null.
        val actionType = action?.type
        logActionAnalytics(action?.analyticsId)
        when (actionType) {
            TutorialActionType.NEXT -> showNextScreen(action?.value)
            TutorialActionType.DISMISS -> dismissTutorial()
            TutorialActionType.CRASH_ASSIST_CONTACT -> action?.let { crashAssistAddContact(it) }
            TutorialActionType.DISABLE_HARD_BRAKE_ALERT -> {
                // The preference writes run in a coroutine, so the popup is shown without waiting
                // for them to finish.
                disableHardBrakingAudioAlert()
                action?.let { showHardBrakingAlertInfoPopup(it.value) }
            }
            else -> {}
        }
    }

    private fun showHardBrakingAlertInfoPopup(value: String?) {
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.CMT_HARD_BRAKE_ALERT_DISABLED_POPUP, true)
        val materials = MarketingMaterialsManager.get(this)
        val builder =
            AlertDialog.Builder(this).setTitle(materials.resolve("HARD_BRAKE_ALERT_TUTORIAL_POPUP_TITLE").text)
                .setMessage(materials.resolve("HARD_BRAKE_ALERT_TUTORIAL_POPUP_DESCRIPTION").text).setPositiveButton(
                    materials.resolve(
                        "HARD_BRAKE_ALERT_TUTORIAL_POPUP_BUTTON_TEXT"
                    ).text
                ) { dialog, which -> onHardBrakingPopupClick(this, value, dialog, which) }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    private fun disableHardBrakingAudioAlert() {
        val dataStoreManager = HardBrakeDataStoreManager.get(this)
        lifecycleScope.launch {
            dataStoreManager.updateHardBrakeUserPreference(false)
            dataStoreManager.updateOptOutPreference(true)
        }
    }

    private fun crashAssistAddContact(action: TutorialAction) {
        val contact = CrashAssistUtils.INSTANCE.getCrashAssistContact(this)
        // With no contact nothing happens and the current screen stays up; the next screen appears
        // only from addContact's callback.
        if (contact != null) {
            contactsService.addContact(contact) {
                showNextScreen(action.value)
            }
        }
    }

    private fun showNextScreen(value: String?) {
        // A null or empty target ends the tutorial through finish, not dismissTutorial, so no
        // dismiss analytics or reminder result is produced.
        if (TextUtils.isEmpty(value)) {
            finish()
            return
        }
        val nextScreen = getScreen(value!!)
        if (nextScreen != null) {
            showTutorialScreen(value, nextScreen)
        } else {
            finish()
        }
    }

    /**
     * Returns null both for an unknown id and for JSON that Gson cannot parse, and every caller
     * then finishes the activity.
     */
    internal fun getScreen(screenId: String): TutorialScreen? {
        if (!tutorialJSONObject.has(screenId)) {
            return null
        }
        val nextScreenObject = tutorialJSONObject.getJSONObject(screenId)
        var parsedScreen: TutorialScreen? = null
        try {
            parsedScreen = gson.fromJson(nextScreenObject.toString(), TutorialScreen::class.java)
        } catch (e: JsonSyntaxException) {
            CLog.e(TAG, "Unable to parse tutorial screen", e)
        }
        return parsedScreen
    }

    fun logActionAnalytics(actionAnalyticsId: String?) {
        val currentAnalyticsId = currentScreen?.analyticsId
        // Both ids must be non-empty: screen "intro" with action "next" logs the pair, while a
        // null action id logs nothing.
        if (!currentAnalyticsId.isNullOrEmpty() && !actionAnalyticsId.isNullOrEmpty()) {
            analyticsLogger.logEvent(CustomAnalyticsEvent(currentAnalyticsId), CustomAnalyticsEvent(actionAnalyticsId))
        }
    }


    fun logScreenAnalytics(enabled: Boolean) {
        val currentAnalyticsId = currentScreen?.analyticsId ?: return
        analyticsLogger.logAnalytics(CustomAnalyticsEvent(currentAnalyticsId), enabled)
    }

    private fun showReminderDialog(): Boolean {
        // The reminder's own flag overrides the resource default, and the result also needs
        // firstAppearance.
        val enabled = tutorialConfig.reminder?.enabled ?: resources.getBoolean(R.bool.dw_tutorial_show_reminder_alert)
        return enabled && firstAppearance
    }

    private fun dismissTutorial() {
        logActionAnalytics(currentScreen?.dismissAnalyticsId)
        if (showReminderDialog()) {
            // Example: with reminder null, the resource true and firstAppearance true,
            // showReminderDialog is true, but serverContentKey is null, so no result is set and
            // the activity just finishes.
            tutorialConfig.reminder?.serverContentKey?.let {
                val intent = Intent().apply {
                    putExtra("tutorial_reminder_message", it)
                }
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }

    private fun showTutorialScreen(screenId: String, screen: TutorialScreen) {

        // When back navigation is disabled the visibility is left as configureNavigationButtons
        // set it, which is GONE.
        if (backButtonEnabled()) {
            backButton.visibility = when (screenId) {
                tutorialConfig.startScreenId -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }
        // The screen id is both the fragment tag and the back stack name, which lets the back
        // stack listener find the start screen by tag. The four animations cover entering and
        // leaving on a push and then on a pop.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.dw_slide_in_from_right,
            R.anim.dw_slide_out_to_left,
            R.anim.dw_slide_in_from_left,
            R.anim.dw_slide_out_to_right
        ).replace(R.id.tutorial_fragment_container, TutorialScreenFragment.newInstance(screen), screenId)
            .addToBackStack(screenId).commit()
    }

    override fun onBackPressed() {
        logActionAnalytics(currentScreen?.backAnalyticsId)

        // Going back from the first screen ends the tutorial
        if (supportFragmentManager.backStackEntryCount == 1) {
            // Dismissing here rather than popping avoids leaving an empty container, and it also
            // goes through the reminder result path.
            dismissTutorial()
            return
        }
        // Any deeper screen is simply popped, and the back stack listener then adjusts the back
        // button.
        super.onBackPressed()
    }

    fun setCurrentScreen(currentScreen: TutorialScreen?) {
        this.currentScreen = currentScreen
    }

    fun getCurrentScreen() = currentScreen

    companion object {
        /**
         * Intent extra keys that a caller must use when starting this activity; TAG labels parse
         * errors.
         */
        const val TAG = "TutorialActivity"
        const val TUTORIAL_CONFIG = "tutorial_config"
        const val TUTORIAL_JSON = "tutorial_json"
        const val TUTORIAL_TRIGGER_FROM_MORE = "tutorial_trigger_from_more"

        /** Skip button, for TutorialClickListener. */
        @JvmStatic
        fun onSkipClick(activity: TutorialActivity, view: View) {
            // Takes the same path as the skip button's own click listener.
            activity.dismissTutorial()
        }

        /** Back button, for TutorialClickListener. */
        @JvmStatic
        fun onBackClick(activity: TutorialActivity, view: View) {
            activity.onBackPressed()
        }

        /** The hard-braking alert popup's button, for DispatchingDialogClickListener. */
        @JvmStatic
        fun onHardBrakingPopupClick(activity: TutorialActivity, value: String?, dialog: DialogInterface, which: Int) = with(activity) {
            // Logs the popup as no longer showing, then closes it before navigating.
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.CMT_HARD_BRAKE_ALERT_DISABLED_POPUP, false)
            dialog.cancel()
            // A null value dismisses the tutorial, while an empty one reaches showNextScreen and
            // finishes without the dismiss analytics.
            if (value != null) {
                showNextScreen(value)
            } else {
                dismissTutorial()
            }
        }
    }
}

/*
 * Builds the crash assist card, which shows whether crash assist is on, a static map of the
 * current location, tap targets that open the crash assist or settings screens, and, in demo mode,
 * a button that simulates a crash. createView reads the settings toggle and the demo-mode flag,
 * then sets which views are visible and where taps lead. When the card sits inside
 * CrashAssistFragment instead of the dashboard, onActivityCreated must fill the base-class fields
 * before createView runs. The MapView gets onCreate before getMapAsync, and its pause and resume
 * come from either the dashboard hooks or the tab hooks. A test tap logs an analytics event, sets
 * a shared-preference flag and shows the impact notification.
 */
package com.talvario.drivewell.cards

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.drivewell.api.impact.Impact
import com.talvario.drivewell.api.impact.ImpactLocation
import com.talvario.drivewell.api.impact.ImpactManager
import com.talvario.drivewell.app.CrashAssistFragment
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.app.impact.ImpactReceiver
import com.talvario.drivewell.databinding.CrashAssistLayoutBinding
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.AppAnalyticsLogger
import com.talvario.drivewell.util.CurrentLocationUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.joda.time.DateTime

/**
 * fromDash only picks the analytics screen for the test-button event: true logs under
 * CRASH_ASSIST_CARD, false under Crash_ASSIST_HOME_SCREEN.
 */
class CrashAssistCardManager(private val fromDash: Boolean) : DashboardCardManager(2131623992) {

    /**
     * Assigned in createView; the pause and resume hooks throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mapView: MapView
    private var viewBinding: CrashAssistLayoutBinding? = null
    /**
     * Set only by onActivityCreated; while it is null the navigation methods skip logging but
     * still open their fragment.
     */
    var analyticsLogger: AppAnalyticsLogger? = null

    companion object {
        var TAG = "CrashAssistCardManager"
        /**
         * Key that simulateCrash sets to true.
         */
        const val PREF_SIMULATE_CRASH = "PREF_SIMULATE_CRASH"

        @JvmStatic
        fun generateFakeImpact(): Impact {
            val time = DateTime()
            val location = ImpactLocation(
                time.toString(),
                42.36265f,
                -71.088f,
                56.56f,
                90.50f,
                100.00f
            )
            return Impact(
                41901507L,
                41901507L,
                1,
                time.toString(),
                location,
                true,
                time.toString(),
                "949D9290-C1EA-4963-A9DF-E6D1C1E35C95"
            )
        }

        // Click handlers used by CrashAssistClickDispatcher: settings text and card while crash
        // assist is off, crash assist text and card while it is on, and the test button.
        @JvmStatic
        fun onFirstClick(manager: CrashAssistCardManager, view: View) = manager.showSettingsFragment()

        @JvmStatic
        fun onSecondClick(manager: CrashAssistCardManager, view: View) = manager.showSettingsFragment()

        @JvmStatic
        fun onThirdClick(manager: CrashAssistCardManager, view: View) = manager.showCrashAssistFragment()

        @JvmStatic
        fun onFourthClick(manager: CrashAssistCardManager, view: View) = manager.showCrashAssistFragment()

        @JvmStatic
        fun onFifthClick(manager: CrashAssistCardManager, view: View) = manager.onTestButtonClick()

        @JvmStatic
        fun onCrashAssistMapReady(manager: CrashAssistCardManager, googleMap: GoogleMap) {
            manager.onMapReady(googleMap)
        }
    }

    override fun createView(): View {
        // let base class inflate layout file
        super.createView()

        // check if fake crash mode is enabled
        val isDemoMode = ImpactManager.getInstance(mActivity).isDemoModeEnabled


        val crashAssistTestButton = mCardView.findViewById<Button>(R.id.crash_assist_test_button)
        val divider = mCardView.findViewById<ImageView>(R.id.divider)
        val crashAssistTitle = mCardView.findViewById<TextView>(R.id.crash_assist_title)
        // Holds the crash assist settings toggle; false switches the card to its disabled layout
        // below.
        val crashed = mActivity.isCrashAssistSettingToggleOn()
        val crashAssistText = mCardView.findViewById<TextView>(R.id.crash_assist_text)
        val crashAssistIconSettings = mCardView.findViewById<ImageView>(R.id.crash_assist_icon_settings)
        val crashAssistOff = mCardView.findViewById<ImageView>(R.id.crash_assist_off)
        val crashAssistContainer = mCardView.findViewById<LinearLayout>(R.id.crash_assist_icon_layout_container)
        val crashAssistTextSettings = mCardView.findViewById<View>(R.id.crash_assist_text_settings)
        mapView = mCardView.findViewById(R.id.crash_mapview)
        val crashAssistFooter = mCardView.findViewById<TextView>(R.id.crash_assist_footer_text)
        val configureCrashAssistTxt = mCardView.findViewById<TextView>(R.id.configure_crash_assist_txt)
        configureCrashAssistTxt.setTypeface(configureCrashAssistTxt.typeface, Typeface.BOLD)
        crashAssistText.setTypeface(crashAssistText.typeface, Typeface.BOLD)

        // instantiate map
        mapView.onCreate(null)

        // The map is requested even when the off branch hides it next.
        setupMapView()

        // Off: hide the test button, the map and the off icon, show the settings icon, use the
        // disabled title, message and learn-more footer, and send taps to settings. On: keep the
        // layout's own visibility and text and send taps to the crash assist screen.
        if (!crashed) {
            crashAssistTestButton.visibility = View.GONE

            mapView.visibility = View.GONE

            crashAssistIconSettings.visibility = View.VISIBLE

            crashAssistOff.visibility = View.GONE
            crashAssistTitle.text = mActivity.resources.getString(R.string.crash_assist_title_disabled)

            crashAssistTextSettings.setOnClickListener {
                showSettingsFragment()
            }

            crashAssistText.text =
                mActivity.resources.getString(R.string.crash_assist_card_message_disabled)

            crashAssistFooter.text =
                mActivity.resources.getString(R.string.crash_assist_card_learn_more)

            crashAssistContainer.setOnClickListener {
                showSettingsFragment()
            }
        } else {
            crashAssistTextSettings.setOnClickListener {
                showCrashAssistFragment()
            }

            crashAssistContainer.setOnClickListener {
                showCrashAssistFragment()
            }
        }

        // if we are not in demo/dogfood mode remove the test button
        if (!isDemoMode) {
            // The divider goes with the button. In demo mode with the toggle off, the button still
            // gets its listener but stays GONE from the off branch.
            crashAssistTestButton.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            crashAssistTestButton.setOnClickListener{
                onTestButtonClick()
            }
        }

        return mCardView
    }

    /**
     * Fills the fields createView reads (model, parent, activity, inflater, marketing) from the
     * fragment, so it must come first; the cast fails if the fragment's activity is not a DwApp.
     */
    fun onActivityCreated(crashAssist: CrashAssistFragment, mParentlayout: ViewGroup): View {

        mModel = crashAssist.getModel()
        this.mParentlayout = mParentlayout
        mActivity = crashAssist.getActivity() as DwApp
        mInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMarketing = MarketingMaterialsManager.get(mActivity)
        analyticsLogger = mActivity.getAnalyticsLogger()

        return createView()
    }

    private fun setupMapView() {
        mapView.getMapAsync(MapReadyDispatcher(0, this))
    }

    private fun onMapReady(googleMap: GoogleMap) {
        // configure the map's UI before showing the current location
        googleMap.uiSettings.isMapToolbarEnabled = false

        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // With gestures off, the card map can't be panned or zoomed.
        googleMap.uiSettings.setAllGesturesEnabled(false)

        // currentProfile hands this observer one profile and then removes it, so each map sets up
        // its current location once.
        DataCache.get().currentProfile.observe(mActivity) { profile ->
            CurrentLocationUtils.get(mActivity).setupMapViewWithCurrentLocation(googleMap, true, profile)
        }
    }

    private fun onTestButtonClick() {
        val loggingScreen = when (fromDash) {
            true -> AppAnalyticsScreenDw.CRASH_ASSIST_CARD
            else -> AppAnalyticsScreenDw.Crash_ASSIST_HOME_SCREEN
        }
        // Uses the activity's logger instead of the analyticsLogger field, so this event is logged
        // even when onActivityCreated never ran.
        mActivity.analyticsLogger.logEvent(loggingScreen, AppAnalyticsScreenDw.SIMULATE_FAKE_CRASH)
        // simulate a user crash
        simulateCrash()
    }

    private fun showCrashAssistFragment() {
        analyticsLogger?.logCustomEvent(
            AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.CRASH_ASSIST_LEARN_MORE, null
        )
        mActivity.showFragment("CrashAssistFragment")
    }

    private fun showSettingsFragment() {
        analyticsLogger?.logCustomEvent(
            AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.CRASH_ASSIST_TO_SETTINGS, null
        )
        mActivity.showFragment("SettingsFragment")
    }

    /**
     * Update stored preferences and show the impact notification
     */
    private fun simulateCrash() {
        // simulate a fake crash
        val editor = mActivity.sharedPreferences.edit()
        editor.putBoolean(PREF_SIMULATE_CRASH, true)
        editor.apply()

        // show impact notification
        ImpactReceiver.showImpactNotification(mActivity)
    }


    override fun onDashboardPaused() {
                // Pause the map before the base class pauses the card.
                mapView.onPause()
        super.onDashboardPaused()
    }


    override fun onDashboardResumed() {
        mapView.onResume()
        super.onDashboardResumed()
    }

    /**
     * The tab hooks forward only to the map and skip the base-class dashboard callbacks.
     */
    fun onCrashAssistTabPaused(){
        mapView.onPause()
    }

    fun onCrashAssistTabResumed(){
        mapView.onResume()
    }
}

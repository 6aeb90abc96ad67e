/*
 * Shows the audio alerts settings screen. The header text is marketing HTML, or a bundled string
 * when that is missing, and both are rendered through Html.fromHtml. The hard braking section
 * appears once for each config entry whose alertId matches the hard braking id. Its toggle writes
 * the user's choice to HardBrakeDataStoreManager, and a collector feeds the stored preference back
 * into the toggle. Only one sample alert can play at a time, and onPause stops it.
 */
package com.talvario.drivewell.features.hardbrakingalert.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.FragmentAudioAlertsBinding
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.CLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioAlertsFragment : DwFragment() {

    /**
     * Holds the manager of the sample started by playAudio. It is cleared by that sample's
     * callback or by onPause. While it is non-null, a further tap starts nothing.
     */
    private var audioAlertManager: AudioAlertManager? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment keeps no views after they
     * are destroyed. Code reads it through binding.
     */
    private var _binding: FragmentAudioAlertsBinding? = null

    companion object {

        const val TAG = "AudioAlertsFragment"

        @JvmStatic
        fun newInstance(): AudioAlertsFragment {
            CLog.v(TAG, "AudioAlertsFragment newInstance")
            return AudioAlertsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_audio_alerts
        mTitleResId = R.string.fragment_audio_alerts_item_title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAudioAlertsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any read of binding throws, because its getter uses !!.
        _binding = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops a playing sample when the screen loses the foreground. Nulling the field lets the
        // next tap build a fresh manager.
        audioAlertManager?.let {
            it.stopAudioAlert()
            audioAlertManager = null
        }
        // Paired with the true logged in onResume, so each visible span of the screen is
        // bracketed.
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.CMT_AUDIO_ALERT, false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.CMT_AUDIO_ALERT, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toggle and play handlers use analyticsLogger, so they depend on this assignment
        // having run first.
        analyticsLogger = mActivity.analyticsLogger
        mMarketing = MarketingMaterialsManager.get(requireActivity())

        // Populate the header description from marketing materials
        val headerDescription = mMarketing.resolve("AUDIO_ALERTS_HEADER_DESCRIPTION")
        val description = headerDescription?.html
        // A null or empty marketing description falls back to the string resource, which is also
        // parsed as HTML.
        if (!description.isNullOrEmpty()) {
            binding.fragmentAudioAlertDesc.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            val textDescription = getString(R.string.fragment_audio_alerts_description_text)
            binding.fragmentAudioAlertDesc.text = Html.fromHtml(textDescription, Html.FROM_HTML_MODE_LEGACY)
        }

        val audioAlertConfig =  ConfigUtils.isAudioAlertsEnabled(requireContext())!!
        // Runs enableHardBrakingLayout once per matching entry. If no entry matches, the hard
        // braking layout keeps its default visibility.
        for (audioAlert in audioAlertConfig) {
            if (audioAlert.alertId == resources.getString(R.string.fragment_audio_alert_config_hard_braking_id)) {
                enableHardBrakingLayout()
            }
        }
    }

    private fun enableHardBrakingLayout() {
        val context = requireContext()
        val hardBrakeDataStoreManager = HardBrakeDataStoreManager.get(context)
        // Local copy used for the setup below. The collector reads the property again when each
        // value arrives.
        val binding = this.binding
        binding.hardBrakingToggleLayout.visibility = View.VISIBLE
        binding.fragmentAudioAlertPlayAudioLayout.setOnClickListener {
            playAudio()
        }
        // Each change is logged as toggle_on or toggle_off and then saved in a coroutine on the
        // fragment's lifecycleScope, not the view's.
        binding.fragmentAudioAlertToggle.setOnCheckedChangeListener{ _, isChecked ->
            val analyticAction = if (isChecked) "toggle_on" else "toggle_off"
            analyticsLogger.logCustomEvent(AppAnalyticsScreenDw.CMT_HARD_BRAKE, analyticAction, "alert_setting", null)
            lifecycleScope.launch {
                hardBrakeDataStoreManager.updateHardBrakeUserPreference(isChecked)
            }
        }

        binding.fragmentAudioAlertHbToggleText.text = getMarketingString("AUDIO_ALERTS_HARD_BRAKING_TITLE", R.string.fragment_audio_alert_hard_braking_toggle_label)
        binding.fragmentAudioAlertHbToggleDesc.text = getMarketingString("AUDIO_ALERTS_HARD_BRAKING_SUBTITLE", R.string.fragment_audio_alert_config_hard_braking_subtext)
        binding.fragmentAudioAlertPlayAudioText.text = getMarketingString("AUDIO_ALERTS_PLAY_BUTTON_TEXT", R.string.fragment_audio_alerts_play_button_text)

        // Because this runs in the view lifecycle scope, the collector is cancelled when the view
        // is destroyed and never reads binding after it is nulled. Each emitted preference set
        // copies hardBrakeNotificationsUserEnabled into the toggle.
        viewLifecycleOwner.lifecycleScope.launch {
            hardBrakeDataStoreManager.preferences.collect { prefs ->
                withContext(Dispatchers.Main) {
                    this@AudioAlertsFragment.binding.fragmentAudioAlertToggle.isChecked = prefs.hardBrakeNotificationsUserEnabled
                }
            }
        }
    }

    private fun playAudio() {
        // Example: two quick taps create one manager and log one sample event, since the second
        // tap sees a non-null field.
        if (audioAlertManager == null) {
            val audioAlertManagerImpl = AudioAlertManagerImpl(requireContext())
            audioAlertManager = audioAlertManagerImpl
            // The callback clears the field, so a later tap can play the sample again.
            audioAlertManagerImpl.playAudioAlert {
                audioAlertManager = null
            }
            analyticsLogger.logEvent((AppAnalyticsScreenDw.CMT_HARD_BRAKE), AppAnalyticsScreenDw.CMT_HARD_BRAKE_SAMPLE_ALERT)
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: FragmentAudioAlertsBinding
        get() = _binding!!
 }

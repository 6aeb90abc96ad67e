/*
 * Reacts to each hard-brake event by logging analytics, checking the stored user preference and a
 * throttle window, and playing an audio alert on the main thread when both allow it. onHardBrake
 * drives the flow: on an IO coroutine it reads and updates the last-executed time in
 * hbStoreManager, then hands off to playAudioAlert. That method's callback either writes the
 * previous time back if playback failed, or, if it succeeded, may schedule a one-time opt-out
 * notification. Every event also starts a background check that schedules a client-config fetch
 * once the active config is older than the default interval.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo

import android.content.Context
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApplication
import com.talvario.drivewell.app.configuration.ConfigType
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager
import com.talvario.drivewell.features.hardbrakingalert.ui.AudioAlertManager
import com.talvario.drivewell.features.hardbrakingalert.ui.AudioAlertManagerImpl
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.AppAnalyticsManager
import com.talvario.sdk.CLog
import com.talvario.sdk.hardbrake.HardBrakeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HardBrakeNotifierImpl(
    private val appAnalyticsManager: AppAnalyticsManager,
    private val hbStoreManager: HardBrakeDataStoreManager,
    private val context: Context,
) :
    HardBrakeNotifier {
    /**
     * Read once per instance on first use, so this gate keeps its first value, while
     * checkForHbaOptOut reads the config again each time.
     */
    private val hasToShowHbaOptOut by lazy {
        ConfigUtils.isHbaOptOutEnabled(context)
    }

    private companion object {
        private const val TAG = "HardBrakeAlertTag"
        private const val ALERT_DETECTED = "alert_detected"
        private const val ALERT_DETECTED_PLAY_AUDIO = "alert_detected_play_audio"
        private const val ALERT_DETECTED_AUDIO_DISABLED = "alert_detected_skip_audio_disabled"
        private const val ALERT_DETECTED_AUDIO_SKIPPED =
            "alert_detected_skip_audio_consecutive"
        private const val ALERT_DETECTED_AUDIO_PLAYBACK = "alert_playback"
    }


    /**
     * This method will check for config update on every hard brake
     */
    private fun checkForConfigFetch() {
        CoroutineScope(Dispatchers.IO).launch {
            val mClientConfigManager = DwApplication.mClientConfigManager

            // Makes the user config provider the active one before any cached user config is
            // restored.
            if (mClientConfigManager.getActiveConfiguration().configType != ConfigType.USER_CONFIG) {
                mClientConfigManager.setConfigProvider(
                    ConfigType.USER_CONFIG, mClientConfigManager.getProvider(
                        ConfigType.USER_CONFIG
                    )
                )
            }
            // restore the config to active if required
            mClientConfigManager.tryRestoreCachedConfigToActive(ConfigType.USER_CONFIG)

            // Seconds until the config is due: synchTime in ms, plus the interval converted to ms,
            // minus now, then divided by 1000. For example, synchTime two hours ago with an
            // interval of 3600 s gives (−7,200,000 + 3,600,000) / 1000 = −3600.
            val fetchIfOlderThanSeconds =
                (((mClientConfigManager.activeConfiguration.synchTime + mClientConfigManager.defaultFetchIntervalSeconds * 1000) - System.currentTimeMillis()) / 1000).toInt()

            // A negative value means the interval has already passed, so a fetch is scheduled.
            if (fetchIfOlderThanSeconds < 0) {
                mClientConfigManager.scheduleFetch()
            }
        }
    }

    /**
     * The stored opt-out flag records that the notification was scheduled, so later successful
     * alerts log and skip it.
     */
    private fun checkForHbaOptOut() {
        CoroutineScope(Dispatchers.IO).launch {
            CLog.i(TAG, "Check Hba opt out method called")
            if (!ConfigUtils.isHbaOptOutEnabled(context)) {
                CLog.i(TAG, "HBA opt out is disabled in mobileUi config")
                return@launch
            }
            CLog.i(TAG, "HBA opt out is enabled in mobileUi config")

            val isOptedOut = hbStoreManager.getOptOutPreference()
            if (!isOptedOut) {
                CLog.i(TAG, "HBA opt out notification is about to schedule")
                val optOutScheduler = OptOutSchedulerImpl(context)
                optOutScheduler.scheduleOptOut()
                // Set only after scheduling, so the flag marks that scheduling took place rather
                // than any user choice.
                hbStoreManager.updateOptOutPreference(true)
            } else {
                CLog.i(TAG, "User has already received opt out notification")
            }

        }
    }

    private fun logEvent(event: String, eventId: String) {
        appAnalyticsManager.logCustomEvent(
            AppAnalyticsScreenDw.CMT_HARD_BRAKE, event, eventId, null
        )
    }

    private fun saveLastExecutedTime(lastHardBrakeExecutedTime: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            hbStoreManager.updateHardBrakeLastExecutedTime(lastHardBrakeExecutedTime)
        }
    }

    /**
     * lastHardBrakeExecutedTime is the time stored before this event, not the current time.
     */
    private fun playAudioAlert(eventId: String, lastHardBrakeExecutedTime: Long) {
        val audioAlertManager: AudioAlertManager = AudioAlertManagerImpl(context)
        // The playback label is sent as the event id of the playback analytics event.
        audioAlertManager.getDevicePlaybackLabel {
            logEvent(ALERT_DETECTED_AUDIO_PLAYBACK, it)
        }
        audioAlertManager.playAudioAlert {
            CLog.i(TAG, "Hard Brake Detected, eventId: $eventId, audio play started")

            if (!it) {
                CLog.i(
                    TAG,
                    "Hard Brake Detected, eventId: $eventId, audio was not played request failed"
                )
                // if audio failed to be notified, dont count it as last run
                saveLastExecutedTime(lastHardBrakeExecutedTime)

            } else {
                CLog.i(TAG, "Hard Brake Detected, eventId: $eventId, audio play completed")
                CLog.i(TAG, "Check for Hba opt out")
                // Opt-out scheduling follows only a completed playback.
                if (hasToShowHbaOptOut) {
                    CLog.i(TAG, "HBA opt out is enabled in mobileUi config")
                    checkForHbaOptOut()
                }else{
                    CLog.i(TAG, "HBA opt out is disabled in mobileUi config")
                }
            }


        }
    }

    override fun onHardBrake(event: HardBrakeEvent) {
        // Hyphens become underscores, so "a-b-c" is logged as "a_b_c".
        val eventId = event.identifier.replace('-', '_')
        CLog.i(TAG, "Hard Brake Detected, eventId: $eventId")
        CoroutineScope(Dispatchers.IO).launch {
            logEvent(ALERT_DETECTED, eventId)
            val isEnabled = hbStoreManager.getHBAUserPreference()

            if (!isEnabled) {
                CLog.i(TAG, "Hard Brake Detected, eventId: $eventId, user disabled")
                logEvent(
                    ALERT_DETECTED_AUDIO_DISABLED, eventId
                )
            } else {
                val lastExecution = hbStoreManager.getHBALastExecutedTime()

                val currentTime = System.currentTimeMillis()
                val skipInterval = context.resources.getInteger(R.integer.hb_skip_interval)

                // Plays when no time is stored (0) or more than skipInterval ms have passed. With
                // skipInterval 30000, a brake 20000 ms after the last one is skipped, while one
                // 40000 ms after plays.
                if (!(lastExecution != 0L && (currentTime - lastExecution) <= skipInterval)) {
                    // Now save the executed time on any case
                    hbStoreManager.updateHardBrakeLastExecutedTime(currentTime)
                    logEvent(ALERT_DETECTED_PLAY_AUDIO, eventId)
                    CLog.i(
                        TAG,
                        "Hard Brake Detected, eventId: $eventId, about to play audio"
                    )
                    // Playback starts on the main thread. The old time goes along so a failure can
                    // restore it.
                    withContext(Dispatchers.Main) {
                        playAudioAlert(eventId, lastExecution)
                    }

                } else {
                    logEvent(ALERT_DETECTED_AUDIO_SKIPPED, eventId)
                    CLog.i(
                        TAG, "Hard Brake Detected, eventId: $eventId, skipped consecutive"
                    )
                }
            }

        }

        // Runs for every event, whatever the alert outcome, separately from the coroutine above.
        checkForConfigFetch()

    }
}

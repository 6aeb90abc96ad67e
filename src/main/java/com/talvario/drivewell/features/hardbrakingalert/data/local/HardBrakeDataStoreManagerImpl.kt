/*
 * Stores the hard-brake alert settings in a Preferences DataStore: a user on/off flag, a server
 * default flag, a last-run timestamp and an opt-out notification flag. getPreferences maps every
 * emission of the store into a HardBrakePreference, while the suspend getters read only the
 * current value. When no user flag is stored, the default comes from the audio-alert config
 * returned by ConfigUtils, and a matching entry there also gets written into both flags in the
 * background. updateServerConfig parses a JSON config and overwrites both flags when the matching
 * alert's default differs from the stored server flag.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.local

import android.content.Context
import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.talvario.drivewell.R
import com.talvario.drivewell.features.hardbrakingalert.data.model.HardBrakePreference
import com.talvario.drivewell.util.ConfigUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class HardBrakeDataStoreManagerImpl(private val context: Context) : HardBrakeDataStoreManager {

	/**
	 * The store is reached through the constructor's context and saved under the file name
	 * SHARED_PREFS_KEY.
	 */
	private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(
		name = SHARED_PREFS_KEY
	)

	private val mResource: Resources by lazy { context.resources }

	companion object {
		private const val SHARED_PREFS_KEY = "hard_brake_preference"

		private val hbaUserEnabled: Preferences.Key<Boolean> =
			booleanPreferencesKey("hba_user_enabled")
		private val hbaServerEnabled: Preferences.Key<Boolean> =
			booleanPreferencesKey("hba_server_enabled")
		private val hbaLastExecuted: Preferences.Key<Long> =
			longPreferencesKey("hba_last_executed_time")
		private val hasUserReceivedNotification: Preferences.Key<Boolean> =
			booleanPreferencesKey("hba_opt_out_user_received_notification")
	}

	override fun getPreferences(): Flow<HardBrakePreference> = context.appDataStore.data.map { it.toModel() }

	internal suspend fun getHBAServerPreference(): Boolean? {
		return context.appDataStore.data.first()[hbaServerEnabled]
	}

	/**
	 * Looks for the config entry whose alertId equals the hard-brake id resource and returns its
	 * defaultToOn. It returns false when the list is null, empty or has no match. On a match it
	 * also launches a write of that default into both flags without waiting, so the value can be
	 * returned before the write lands.
	 */
	private fun getServerConfig(): Boolean {
		val atheConfig =
			ConfigUtils.isAudioAlertsEnabled(context)

		if (!atheConfig.isNullOrEmpty()) {
			atheConfig.forEach { alertConfigItem ->
				if (alertConfigItem.alertId == mResource.getString(R.string.hba_athena_alert_id)) {
					CoroutineScope(Dispatchers.IO).launch {
						//save default server config initially
						updateHardBrakeUserPreference(alertConfigItem.defaultToOn)
						updateHardBrakeServerPreference(alertConfigItem.defaultToOn)
					}
					return alertConfigItem.defaultToOn
				}
			}
		}

		return false
	}

	private fun Preferences.toModel(): HardBrakePreference {
		// A missing user flag falls back to getServerConfig. That call stores the flag, and the
		// store then emits again with the saved value. The server flag stays null until it is
		// first written.
		val model = HardBrakePreference(hardBrakeNotificationsUserEnabled = this[hbaUserEnabled] ?: getServerConfig(), hardBrakeNotificationsServerEnabled = this[hbaServerEnabled])
		return model
	}

	/**
	 * Saves the hard brake server preference.
	 *
	 * @param enabled true if hard brake is enabled, false otherwise
	 */
	internal suspend fun updateHardBrakeServerPreference(enabled: Boolean) {
		context.appDataStore.edit { preference ->
			preference[hbaServerEnabled] = enabled
		}
	}

	override suspend fun getHBALastExecutedTime(): Long {
		// Gives 0 while no run time has been saved.
		return context.appDataStore.data.first()[hbaLastExecuted] ?: 0
	}

	override suspend fun getHBAUserPreference(): Boolean {
		// Uses the same fallback as toModel, so reading this can also trigger the background write
		// of the default.
		return context.appDataStore.data.first()[hbaUserEnabled] ?: getServerConfig()
	}

	override suspend fun getOptOutPreference(): Boolean {
		return context.appDataStore.data.first()[hasUserReceivedNotification] ?: false
	}

	override suspend fun updateHardBrakeLastExecutedTime(lastExecutedTime: Long) {
		context.appDataStore.edit { preference ->
			preference[hbaLastExecuted] = lastExecutedTime
		}
	}

	override suspend fun updateHardBrakeUserPreference(enabled: Boolean) {
		context.appDataStore.edit { preference ->
			preference[hbaUserEnabled] = enabled
		}
	}

	override suspend fun updateOptOutPreference(enableOptOut: Boolean) {
		context.appDataStore.edit {
			it[hasUserReceivedNotification] = enableOptOut
		}
	}

	/**
	 * Parsing runs in a coroutine launched on the IO dispatcher, so this returns before anything
	 * is stored. The value under the config key is read as a string and parsed as a JSON array.
	 * Nothing happens if the key is absent or the array is empty.
	 */
	override fun updateServerConfig(jsonObject: JSONObject) {

		val key = mResource.getString(R.string.athena_config_key)
		val hardBrakeAlert = mResource.getString(R.string.hba_athena_alert_id)
		if (jsonObject.has(key)) {
			CoroutineScope(Dispatchers.IO).launch {
				val audioAlertsArray = jsonObject.getString(key)
				val jsonArray = JSONArray(audioAlertsArray)
				if (jsonArray.length() > 0) {
					// The first array element whose alert_id matches is used.
					for (i in 0 until jsonArray.length()) {
					val item = jsonArray.getJSONObject(i)
					val id = item.getString("alert_id")
					if (id == hardBrakeAlert) {
						val newDefaultToOn = item.getBoolean("default_to_on")
						/**Keeps saving new default config based on Audio alert response whenever the
						 * AudioAlert API is enabled.
						 * all possible scenario:-
						 * 1. server preference is null - NA
						 * 2. server didn't sent HBA config initially (hba key was null) - NA
						 * 3. if server config changes in between - YA
						 */
						val currentServerConfig = getHBAServerPreference()
						// Example: the stored server flag is true and the new default is false, so
						// both flags become false and any user choice is overwritten. If both are
						// true, nothing is written and the user's own choice stays.
						if (currentServerConfig == null || newDefaultToOn != currentServerConfig) {

							//save default hard braking config for future use
							updateHardBrakeServerPreference(newDefaultToOn)

							//update server config value to user preference
							updateHardBrakeUserPreference(newDefaultToOn)
						}
						// Stops after the first matching entry, so later duplicates are ignored.
						break
					}
					}
				}
			}
		}

	}
}

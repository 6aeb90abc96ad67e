package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.UserActivityTransitionComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Flow source that converts Activity Recognition transitions and filters duplicates.
 * @param recognitionClient Provides the underlying Activity Recognition flows.
 * @param userActivityConverter Converts raw transitions to SDK events.
 */
class UserActivityFlowSource(
	private val recognitionClient: SensorSettingsSource,
	internal val userActivityConverter: UserActivityConverter
) : ModeController() {
	
	/**
	 * The configValue argument is ignored, and updates are always requested with defaultConfig
	 * false.
	 */
	override fun observeConfiguration(configValue: Criterion): Flow<UserActivityEvent> =
		recognitionClient.observeUserActivityUpdates(defaultConfig = false)
			.map(userActivityConverter)
			.distinctUntilChanged(UserActivityTransitionComparator)
	
}

package com.talvario.sdk.internal.phoneonly;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores a streak type per string key, scoped to a coroutine scope.
 */
public interface PhoneOnlyVehicleWiFiDb {
	void clear();

	WiFiSpeedStreakType getStreakType_Ptmc6zE(String str);

	void runIn(CoroutineScope coroutineScope);

	void save_IUGxwkA(String str, WiFiSpeedStreakType wiFiSpeedStreakType);
}

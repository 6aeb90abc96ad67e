/*
 * Gson-mapped notification permission flags for the onboarding screen and the settings item; a
 * missing key stays null, reads as false, and can later be filled by setDefaults.
 */
package com.talvario.drivewell.types.configuration

import com.google.gson.annotations.SerializedName

data class NotificationsPermissionConfig(
    @SerializedName("onboarding_screen") private var _onboardingEnabled: Boolean?,
    @SerializedName("settings_item") private var _settingsEnabled: Boolean?,
) {
    val onboardingEnabled: Boolean
        get() = _onboardingEnabled ?: false

    val settingsEnabled: Boolean
        get() = _settingsEnabled ?: false

    fun setDefaults(config: NotificationsPermissionConfig) {
        // Only null is replaced; an explicit false survives.
        _onboardingEnabled = _onboardingEnabled ?: config.onboardingEnabled
        _settingsEnabled = _settingsEnabled ?: config.settingsEnabled
    }
}

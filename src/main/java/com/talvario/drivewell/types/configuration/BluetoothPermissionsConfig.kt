/*
 * Gson-mapped Bluetooth permission flags: an absent JSON key stays null and reads as false, and
 * setDefaults fills only the null flags from another config.
 */
package com.talvario.drivewell.types.configuration

import com.google.gson.annotations.SerializedName

data class BluetoothPermissionsConfig(
    @SerializedName("onboarding") private var _onboardingEnabled: Boolean?,
    @SerializedName("lockouts") private var _lockoutsEnabled: Boolean?,
) {
    val onboardingEnabled: Boolean
        get() = _onboardingEnabled ?: false

    val lockoutsEnabled: Boolean
        get() = _lockoutsEnabled ?: false

    fun setDefaults(config: BluetoothPermissionsConfig) {
        // A value already present, even false, is kept over the default.
        _onboardingEnabled = _onboardingEnabled ?: config.onboardingEnabled
        _lockoutsEnabled = _lockoutsEnabled ?: config.lockoutsEnabled
    }
}

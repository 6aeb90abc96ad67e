/*
 * Records Wi-Fi connection status and a reason string as a "wifiInfo" tuple; isOn is nullable.
 */
package com.talvario.sdk.tuple

import com.google.gson.annotations.SerializedName

import com.talvario.sdk.Clock

/**
 * Here ts is a constructor parameter, so equals and copy include it.
 */
internal data class WiFiInfoTuple(
        val reason: String,
        @SerializedName("isConnected")
        val isConnected: Boolean,
        @SerializedName("isOn")
        val isOn: Boolean?,
        val ts: Long = Clock.now()
) : WritableTuple("wifiInfo")

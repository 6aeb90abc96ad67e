package com.talvario.sdk.tuple

import json.JsonKey

import com.talvario.sdk.Clock

/**
 * ts defaults to the clock at construction, but because it is a constructor parameter it takes
 * part in equality.
 */
internal data class WiFiInfoTuple(
        val reason: String,
        @JsonKey("isConnected")
        val isConnected: Boolean,
        @JsonKey("isOn")
        val isOn: Boolean?,
        val ts: Long = Clock.now()
) : WritableTuple("wifiInfo")

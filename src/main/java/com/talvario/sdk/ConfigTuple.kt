/*
 * Describes the config_block record serialized with Gson. The @SerializedName keys give the
 * snake_case JSON names, and @Keep stops code shrinking from renaming the fields those names
 * depend on.
 */
package com.talvario.sdk

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.talvario.sdk.tuple.DeviceTuple
import com.talvario.sdk.tuple.WritableTuple

/**
 * ts defaults to Clock.now(), so each instance is stamped when it is built unless a time is passed
 * in.
 */
@Keep
data class ConfigTuple @JvmOverloads constructor(
        val version: String = "2",
        @SerializedName("short_user_id")
        val shortUserId: String?,
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("utc_offset")
        val utcOffset: String,
        @SerializedName("app_version")
        val appVersion: String,
        @SerializedName("fe_java_sensor_collection")
        val feJavaSensorCollection: Int,
        val config: Config,
        val device: DeviceTuple,
        val ts: Long = Clock.now()
) : WritableTuple("config_block", true) {
    @Keep
    class Config(
            val configVersion: String,
            val configTag: String
    )
}

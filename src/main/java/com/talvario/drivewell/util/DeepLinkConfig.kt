package com.talvario.drivewell.util

import com.google.gson.annotations.SerializedName

// holds the deep link settings
data class DeepLinkConfig(
    @field:SerializedName("enabled") var enabled: Boolean = false,
    @field:SerializedName("urischeme") val uriScheme: String?,
    @field:SerializedName("packagename") val packageName: String?,
    @field:SerializedName("queryparams_contentkey") val queryParamsContentKey: String?,
    @field:SerializedName("queryparams_contentkey_android") val queryParamsContentKeyAndroid: String?=null
) {
}

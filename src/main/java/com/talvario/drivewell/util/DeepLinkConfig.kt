package com.talvario.drivewell.util

import json.JsonKey

// holds the deep link settings
data class DeepLinkConfig(
    @field:JsonKey("enabled") var enabled: Boolean = false,
    @field:JsonKey("urischeme") val uriScheme: String?,
    @field:JsonKey("packagename") val packageName: String?,
    @field:JsonKey("queryparams_contentkey") val queryParamsContentKey: String?,
    @field:JsonKey("queryparams_contentkey_android") val queryParamsContentKeyAndroid: String?=null
) {
}

package com.talvario.drivewell.features.faq.data.model

import json.JsonKey

/**
 * One FAQ row: title, icon resource or URL, and the marketing handle whose text the detail screen
 * shows.
 */
data class FaqItem
    (@field:JsonKey("title") val title: String?,
     @field:JsonKey("iconResId") val iconResId: Int?,
     @field:JsonKey("handle") val handle: String?,
     @field:JsonKey("iconUrl") val iconUrl: String?)

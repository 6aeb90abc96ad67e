/*
 * Holds one FAQ row: title, icon resource id, content handle and icon URL, each nullable, with
 * Gson names.
 */
package com.talvario.drivewell.features.faq.data.model

import com.google.gson.annotations.SerializedName

data class FaqItem
    (@field:SerializedName("title") val title: String?,
     @field:SerializedName("iconResId") val iconResId: Int?,
     @field:SerializedName("handle") val handle: String?,
     @field:SerializedName("iconUrl") val iconUrl: String?)

/*
 * Holds one discount record as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName. Primary and secondary figures each carry their own value, date, delta,
 * units and score.
 */
package com.talvario.drivewell.features.discount.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can call. Keys
 * missing from the JSON then keep these defaults: createdDate becomes the moment of parsing, and
 * absent numbers stay null. The var properties can still be changed after parsing.
 */
data class Discount(
    @SerializedName("created_date")
    val createdDate: Date = Date(),
    @SerializedName("custom_discount_key")
    val customDiscountKey: String = "",
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("discount_date")
    var discountDate: String? = null,
    @SerializedName("discount_delta")
    var discountDelta: Double? = null,
    @SerializedName("discount_delta_unit")
    val discountDeltaUnit: String? = null,
    @SerializedName("discount_secondary")
    var discountSecondary: Double? = null,
    @SerializedName("discount_secondary_date")
    val discountSecondaryDate: Date? = null,
    @SerializedName("discount_secondary_delta")
    var discountSecondaryDelta: Double? = null,
    @SerializedName("discount_secondary_delta_unit")
    val discountSecondaryDeltaUnit: String? = null,
    @SerializedName("discount_secondary_unit")
    val discountSecondaryUnit: String? = null,
    @SerializedName("discount_unit")
    val discountUnit: String? = null,
    @SerializedName("user_id")
    var id: Int = 0,
    @SerializedName("last_modified_date")
    var lastModifiedDate: String = "",
    @SerializedName("score")
    val score: Double? = null,
    @SerializedName("score_secondary")
    val scoreSecondary: Double? = null,
    @SerializedName("tracking_ratio")
    val trackingRatio: Double? = null,
    @SerializedName("id")
    val userId: Int = 0,
)

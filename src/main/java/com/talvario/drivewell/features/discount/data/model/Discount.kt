package com.talvario.drivewell.features.discount.data.model

import serialization.JsonKey
import java.util.Date

/**
 * The JSON keys are crossed: "user_id" fills id and "id" fills userId, so renaming either property
 * must keep its key. createdDate defaults to the time of construction when absent. discountDate
 * and lastModifiedDate stay raw strings, while discountSecondaryDate is parsed as a Date.
 */
data class Discount(
    @JsonKey("created_date")
    val createdDate: Date = Date(),
    @JsonKey("custom_discount_key")
    val customDiscountKey: String = "",
    @JsonKey("discount")
    var discount: Double? = null,
    @JsonKey("discount_date")
    var discountDate: String? = null,
    @JsonKey("discount_delta")
    var discountDelta: Double? = null,
    @JsonKey("discount_delta_unit")
    val discountDeltaUnit: String? = null,
    @JsonKey("discount_secondary")
    var discountSecondary: Double? = null,
    @JsonKey("discount_secondary_date")
    val discountSecondaryDate: Date? = null,
    @JsonKey("discount_secondary_delta")
    var discountSecondaryDelta: Double? = null,
    @JsonKey("discount_secondary_delta_unit")
    val discountSecondaryDeltaUnit: String? = null,
    @JsonKey("discount_secondary_unit")
    val discountSecondaryUnit: String? = null,
    @JsonKey("discount_unit")
    val discountUnit: String? = null,
    @JsonKey("user_id")
    var id: Int = 0,
    @JsonKey("last_modified_date")
    var lastModifiedDate: String = "",
    @JsonKey("score")
    val score: Double? = null,
    @JsonKey("score_secondary")
    val scoreSecondary: Double? = null,
    @JsonKey("tracking_ratio")
    val trackingRatio: Double? = null,
    @JsonKey("id")
    val userId: Int = 0,
)

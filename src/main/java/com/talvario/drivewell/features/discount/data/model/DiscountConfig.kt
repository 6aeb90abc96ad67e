/*
 * Holds the discount settings that Gson reads from JSON, mapping each property by its
 * SerializedName key. The top-level properties are nullable vars, so any key missing from the JSON
 * is left as null. Of these, only discountCurrent can be filled in afterwards, from another
 * DiscountConfig passed to setDefaultsValueForSomeMissingConfigs.
 */
package com.talvario.drivewell.features.discount.data.model

import com.google.gson.annotations.SerializedName

data class DiscountConfig(
    @SerializedName("discount_risk_categories")
    var discountRiskCategories: List<DiscountRiskCategoryConfig>?,
    @SerializedName("enable")
    var enable: Boolean?,
    @SerializedName("discount_message")
    var discountMessage: DiscountMessageConfig?,
    @SerializedName("unit_conversion")
    var unitConversion: UnitConversionConfig?,
    @SerializedName("discount_scale")
    var discountScale: ScaleConfig?,
    @SerializedName("discount_current")
    var discountCurrent: DiscountCurrentConfig?,
) {
    data class DiscountCurrentConfig(
        @SerializedName("enable")
        val enable: Boolean = false,
        @SerializedName("label")
        val label: String = ""
    )

    data class DiscountMessageConfig(
        @SerializedName("message_list")
        val messageList: String?,
        @SerializedName("discount_range")
        val discountRange: List<Int>?
    )

    /**
     * riskScale reuses ScaleConfig, the same range-and-label shape as the top-level discountScale.
     */
    data class DiscountRiskCategoryConfig(
        @SerializedName("name")
        val name: String?,
        @SerializedName("risk_scale")
        val riskScale: ScaleConfig?,
        @SerializedName("description")
        val description: String?,
    )

    /**
     * The Kotlin names differ from the JSON keys: discountUnit is read from
     * "discount_current_unit", and secondaryDiscountUnit is read from "discount_unit".
     */
    data class UnitConversionConfig(
        @SerializedName("unit_convert")
        val unitConvert: Boolean?,
        @SerializedName("discount_current_unit")
        val discountUnit: String?,
        @SerializedName("discount_unit")
        val secondaryDiscountUnit: String?,
    )

    /**
     * Both range and label may be null, so readers must check before using them.
     */
    data class ScaleConfig(
        @SerializedName("range")
        val range: List<Int>?,
        @SerializedName("label")
        val label: String?
    )

    // Only the current-discount block falls back to the given defaults when absent.
    fun setDefaultsValueForSomeMissingConfigs(discountConfig: DiscountConfig) {
        /**
         * The elvis operator runs the assignment only when discountCurrent is null. A present
         * block is kept, even one with enable false. If the given config also lacks the block, the
         * property stays null.
         */
        discountCurrent ?: run {
            discountCurrent = discountConfig.discountCurrent
        }
    }
}

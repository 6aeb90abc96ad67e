package com.talvario.drivewell.features.discount.data.model

import A3.b_2

/**
 * Every field is nullable because any key may be absent from the config, and callers must handle
 * null for each block.
 */
data class DiscountConfig(
    @b_2("discount_risk_categories")
    var discountRiskCategories: List<DiscountRiskCategoryConfig>?,
    @b_2("enable")
    var enable: Boolean?,
    @b_2("discount_message")
    var discountMessage: DiscountMessageConfig?,
    @b_2("unit_conversion")
    var unitConversion: UnitConversionConfig?,
    @b_2("discount_scale")
    var discountScale: ScaleConfig?,
    @b_2("discount_current")
    var discountCurrent: DiscountCurrentConfig?,
) {
    /**
     * When this block is present, missing keys become false and an empty label.
     */
    data class DiscountCurrentConfig(
        @b_2("enable")
        val enable: Boolean = false,
        @b_2("label")
        val label: String = ""
    )

    data class DiscountMessageConfig(
        @b_2("message_list")
        val messageList: String?,
        @b_2("discount_range")
        val discountRange: List<Int>?
    )

    data class DiscountRiskCategoryConfig(
        @b_2("name")
        val name: String?,
        @b_2("risk_scale")
        val riskScale: ScaleConfig?,
        @b_2("description")
        val description: String?,
    )

    data class UnitConversionConfig(
        @b_2("unit_convert")
        val unitConvert: Boolean?,
        @b_2("discount_current_unit")
        val discountUnit: String?,
        @b_2("discount_unit")
        val secondaryDiscountUnit: String?,
    )

    data class ScaleConfig(
        @b_2("range")
        val range: List<Int>?,
        @b_2("label")
        val label: String?
    )

    // Only the current-discount block falls back to the given defaults when absent.
    fun setDefaultsValueForSomeMissingConfigs(discountConfig: DiscountConfig) {
        /**
         * Only a null block is replaced, so a block that is present, even with enable false or an
         * empty label, is kept as is.
         */
        discountCurrent ?: run {
            discountCurrent = discountConfig.discountCurrent
        }
    }
}

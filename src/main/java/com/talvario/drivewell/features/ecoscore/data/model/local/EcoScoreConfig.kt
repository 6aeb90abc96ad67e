package com.talvario.drivewell.features.ecoscore.data.model.local

import json.JsonKey

/**
 * Every top-level field is nullable so a partial JSON config can parse; gaps are filled by
 * setDefaultsValueForMissingConfigs.
 */
data class EcoScoreConfig(
    @field:JsonKey("emissions_summary") var emissionsSummary: EmissionsSummary?,
    @field:JsonKey("enabled") var enabled: Boolean?,
    @field:JsonKey("fuel_summary") var fuelSummary: FuelSummary?,
    @field:JsonKey("risk_categories") var riskCategories: List<RiskCategory>?,
    @field:JsonKey("vehicle_class") var vehicleClass: String?
) {
    data class EmissionsSummary(
        @field:JsonKey("emissions_messages") var emissionsMessages: String?,
        @field:JsonKey("emissions_scale_labels") var emissionsScaleLabels: String?,
        @field:JsonKey("enabled") var enabled: Boolean?,
        @field:JsonKey("unit_info") var unitInfo: EmissionsSummaryUnitInfo?
    )

    data class EmissionsSummaryUnitInfo(
        @field:JsonKey("emissions_unit") val emissionsUnit: String
    )

    data class FuelSummary(
        @field:JsonKey("enabled") var enabled: Boolean?,
        @field:JsonKey("fuel_messages") var fuelMessages: String?,
        @field:JsonKey("unit_info") var unitInfo: FuelSummaryUnitInfo?
    )

    data class FuelSummaryUnitInfo(
        @field:JsonKey("fuel_consumed_unit") val fuelConsumedUnit: String,
        @field:JsonKey("fuel_distance_unit") val fuelDistanceUnit: String,
        @field:JsonKey("fuel_savings_unit") val fuelSavingsUnit: String
    )

    data class RiskCategory(
        @field:JsonKey("name") val name: String,
        @field:JsonKey("risk_scale") val riskScale: RiskScale
    )

    /**
     * range is an arbitrary-length list; nothing here checks its size or order.
     */
    data class RiskScale(
        @field:JsonKey("label") val label: String,
        @field:JsonKey("range") val range: List<Int>
    )

    /**
     * Fills only fields still null here from the given config; values already set, including
     * false, are kept. If this.fuelSummary or this.emissionsSummary is null, the safe call skips
     * the assignment, so that section's default is never copied.
     */
    fun setDefaultsValueForMissingConfigs(ecoScoreConfig: EcoScoreConfig){
        if(this.vehicleClass == null){
            this.vehicleClass = ecoScoreConfig.vehicleClass
        }
        /**
         * Also true when fuelSummary itself is null, in which case the assignment below does
         * nothing.
         */
        if(this.fuelSummary?.enabled == null){
            this.fuelSummary?.enabled = ecoScoreConfig.fuelSummary?.enabled
        }
        if(this.emissionsSummary?.enabled == null){
            this.emissionsSummary?.enabled = ecoScoreConfig.emissionsSummary?.enabled
        }
    }
}

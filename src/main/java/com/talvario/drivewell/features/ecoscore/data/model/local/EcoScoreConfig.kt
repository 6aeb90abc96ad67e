/*
 * Holds the eco score settings that Gson reads from JSON, mapping each SerializedName key onto the
 * fuel, emissions, risk category and vehicle class sections. The top-level fields and the section
 * fields are nullable and mutable. That lets a partly filled config be completed in place by
 * setDefaultsValueForMissingConfigs, which writes only into the receiver and reads from the config
 * it is given.
 */
package com.talvario.drivewell.features.ecoscore.data.model.local

import com.google.gson.annotations.SerializedName

data class EcoScoreConfig(
    @field:SerializedName("emissions_summary") var emissionsSummary: EmissionsSummary?,
    @field:SerializedName("enabled") var enabled: Boolean?,
    @field:SerializedName("fuel_summary") var fuelSummary: FuelSummary?,
    @field:SerializedName("risk_categories") var riskCategories: List<RiskCategory>?,
    @field:SerializedName("vehicle_class") var vehicleClass: String?
) {
    data class EmissionsSummary(
        @field:SerializedName("emissions_messages") var emissionsMessages: String?,
        @field:SerializedName("emissions_scale_labels") var emissionsScaleLabels: String?,
        @field:SerializedName("enabled") var enabled: Boolean?,
        @field:SerializedName("unit_info") var unitInfo: EmissionsSummaryUnitInfo?
    )

    /**
     * Gson can create objects without calling the constructor, so a missing key can still leave
     * these non-null Kotlin properties null at runtime.
     */
    data class EmissionsSummaryUnitInfo(
        @field:SerializedName("emissions_unit") val emissionsUnit: String
    )

    data class FuelSummary(
        @field:SerializedName("enabled") var enabled: Boolean?,
        @field:SerializedName("fuel_messages") var fuelMessages: String?,
        @field:SerializedName("unit_info") var unitInfo: FuelSummaryUnitInfo?
    )

    data class FuelSummaryUnitInfo(
        @field:SerializedName("fuel_consumed_unit") val fuelConsumedUnit: String,
        @field:SerializedName("fuel_distance_unit") val fuelDistanceUnit: String,
        @field:SerializedName("fuel_savings_unit") val fuelSavingsUnit: String
    )

    data class RiskCategory(
        @field:SerializedName("name") val name: String,
        @field:SerializedName("risk_scale") val riskScale: RiskScale
    )

    /**
     * Nothing here checks the length or order of range.
     */
    data class RiskScale(
        @field:SerializedName("label") val label: String,
        @field:SerializedName("range") val range: List<Int>
    )

    /**
     * Fills only fields still null here from the given config; values already set, including
     * false, are kept. If this.fuelSummary or this.emissionsSummary is null, a copy of that
     * section is taken from the given config.
     */
    fun setDefaultsValueForMissingConfigs(ecoScoreConfig: EcoScoreConfig){
        /**
         * If both configs lack vehicleClass, it stays null.
         */
        if(this.vehicleClass == null){
            this.vehicleClass = ecoScoreConfig.vehicleClass
        }
        /**
         * When fuelSummary itself is null, the whole section is copied from the given config.
         */
        if(this.fuelSummary == null){
            // copy() is a shallow data class copy: setting enabled on the new section later leaves
            // the source unchanged, but unitInfo is still the same object.
            this.fuelSummary = ecoScoreConfig.fuelSummary?.copy()
        } else if(this.fuelSummary?.enabled == null){
            // Only enabled is filled into an existing section. For example, this {enabled=null,
            // fuelMessages=null} merged with {enabled=true, fuelMessages="x"} gives enabled=true
            // with fuelMessages still null.
            this.fuelSummary?.enabled = ecoScoreConfig.fuelSummary?.enabled
        }
        if(this.emissionsSummary == null){
            // This copy is shallow in the same way as the fuel copy, so unitInfo stays shared.
            this.emissionsSummary = ecoScoreConfig.emissionsSummary?.copy()
        } else if(this.emissionsSummary?.enabled == null){
            this.emissionsSummary?.enabled = ecoScoreConfig.emissionsSummary?.enabled
        }
    }
}

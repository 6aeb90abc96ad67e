package com.talvario.drivewell.features.ecoscore.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Score raw data
 */
data class VehicleEcoScoreResponseModel(
    @SerializedName("cedar_tree_green_factor")
    val cedarTreeGreenFactor: Double? = null,
    @SerializedName("city_fuel_distance_km")
    val cityFuelDistanceKm: Double? = null,
    @SerializedName("co2_emissions")
    val co2Emissions: Double? = null,
    @SerializedName("co2_emissions_savings")
    val co2EmissionsSavings: Double? = null,
    @SerializedName("fuel_consumed")
    val fuelConsumed: Double? = null,
    @SerializedName("fuel_pricing_info")
    val fuelPricingInfo: FuelPricingInfo? = null,
    @SerializedName("fuel_savings")
    val fuelSavings: Double? = null,
    @SerializedName("highway_fuel_distance_km")
    val highwayFuelDistanceKm: Double? = 0.0,
    @SerializedName("overall_ntile")
    val overallNtile: Int? = null,
    @SerializedName("score_date")
    val scoreDate: String? = null,
    @SerializedName("score_interval")
    val scoreInterval: Int? = null,
    @SerializedName("score_model")
    val scoreModel: String? = null
)

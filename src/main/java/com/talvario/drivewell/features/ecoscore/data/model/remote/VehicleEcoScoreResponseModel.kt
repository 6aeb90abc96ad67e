package com.talvario.drivewell.features.ecoscore.data.model.remote

import A3.b_2

/**
 * Score raw data
 */
data class VehicleEcoScoreResponseModel(
    @b_2("cedar_tree_green_factor")
    val cedarTreeGreenFactor: Double? = null,
    @b_2("city_fuel_distance_km")
    val cityFuelDistanceKm: Double? = null,
    @b_2("co2_emissions")
    val co2Emissions: Double? = null,
    @b_2("co2_emissions_savings")
    val co2EmissionsSavings: Double? = null,
    @b_2("fuel_consumed")
    val fuelConsumed: Double? = null,
    @b_2("fuel_pricing_info")
    val fuelPricingInfo: FuelPricingInfo? = null,
    @b_2("fuel_savings")
    val fuelSavings: Double? = null,
    @b_2("highway_fuel_distance_km")
    val highwayFuelDistanceKm: Double? = 0.0,
    @b_2("overall_ntile")
    val overallNtile: Int? = null,
    @b_2("score_date")
    val scoreDate: String? = null,
    @b_2("score_interval")
    val scoreInterval: Int? = null,
    @b_2("score_model")
    val scoreModel: String? = null
)

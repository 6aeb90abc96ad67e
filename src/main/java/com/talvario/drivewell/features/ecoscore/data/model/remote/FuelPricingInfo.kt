package com.talvario.drivewell.features.ecoscore.data.model.remote

import A3.b_2

/**
 * Both fields are nullable with no defaults, so each must be passed explicitly.
 */
data class FuelPricingInfo(
    @b_2("average_fuel_currency")
    val averageFuelCurrency: String?,

    @b_2("average_fuel_price")
    val averageFuelPrice: Double?
)

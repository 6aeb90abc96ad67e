/*
 * Pairs an average fuel price with its currency, both read by Gson from snake_case JSON keys.
 */
package com.talvario.drivewell.features.ecoscore.data.model.remote

import com.google.gson.annotations.SerializedName

data class FuelPricingInfo(
    @SerializedName("average_fuel_currency")
    val averageFuelCurrency: String?,

    @SerializedName("average_fuel_price")
    val averageFuelPrice: Double?
)

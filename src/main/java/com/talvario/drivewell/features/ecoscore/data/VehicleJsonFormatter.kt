package com.talvario.drivewell.features.ecoscore.data

import com.google.gson.annotations.SerializedName

/**
 * The vehicle class list as the marketing material's JSON holds it.
 */
data class VehicleJsonFormatter(
    @SerializedName("vehicles")
    val vehicles: List<VehicleType>
)

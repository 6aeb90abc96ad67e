package com.talvario.drivewell.features.ecoscore.data

import com.google.gson.annotations.SerializedName

/**
 * One vehicle class of the eco score configuration; its name and description come from marketing
 * material keyed by the id.
 */
data class VehicleType(
    @SerializedName("id")
    val id: String,
    @SerializedName("efficiency")
    val efficiency: Efficiency
)

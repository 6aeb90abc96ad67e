/*
 * Carries the primary vehicle details of a user profile, each property bound by Gson to a
 * snake_case JSON key through @SerializedName.
 */
package com.talvario.drivewell.features.ecoscore.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable nullable field defaulting to null, and engine capacity is the only
 * numeric one, a Float.
 */
data class EcoUserProfile(
    @SerializedName("primary_vehicle_registration")
    var primaryVehicleRegistration: String? = null,
    @SerializedName("primary_vehicle_make")
    var primaryVehicleMake: String? = null,
    @SerializedName("primary_vehicle_fuel")
    var primaryVehicleFuel: String? = null,
    @SerializedName("primary_vehicle_transmission")
    var primaryVehicleTransmission: String? = null,
    @SerializedName("primary_vehicle_engine_capacity")
    var primaryVehicleEngineCapacity: Float? = null,
    @SerializedName("primary_vehicle_class")
    var primaryVehicleClass: String? = null
)

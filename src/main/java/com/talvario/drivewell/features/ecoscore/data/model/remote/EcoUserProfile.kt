package com.talvario.drivewell.features.ecoscore.data.model.remote

import A3.b_2

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and any key
 * missing from the payload stays null.
 */
data class EcoUserProfile(
    @b_2("primary_vehicle_registration")
    var primaryVehicleRegistration: String? = null,
    @b_2("primary_vehicle_make")
    var primaryVehicleMake: String? = null,
    @b_2("primary_vehicle_fuel")
    var primaryVehicleFuel: String? = null,
    @b_2("primary_vehicle_transmission")
    var primaryVehicleTransmission: String? = null,
    @b_2("primary_vehicle_engine_capacity")
    var primaryVehicleEngineCapacity: Float? = null,
    @b_2("primary_vehicle_class")
    var primaryVehicleClass: String? = null
)

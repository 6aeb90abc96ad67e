/*
 * Pairs a vehicle type and fuel type with their eco-score response, which is nullable and can be
 * reassigned.
 */
package com.talvario.drivewell.features.ecoscore.data.model.local

import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel

data class FuelVehicleEcoScoreModel(val vehicleType:String, val fuelType: String,
                               var vehicleEcoScoreResponseModel: VehicleEcoScoreResponseModel?,
                               )

/*
 * Describes the JSON shape of a vehicle list response so Gson can map it onto Kotlin objects. The
 * top-level object holds a "vehicles" array, and each element becomes a nested Vehicle.
 * @SerializedName ties each snake_case JSON key to a camelCase property. The classes only hold
 * data and contain no logic.
 */
package com.talvario.drivewell.features.ecoscore.data.model.remote

import com.google.gson.annotations.SerializedName
import com.talvario.sdk.types.VehicleType
import java.util.Date

/**
 * Only the "vehicles" key is read at top level; Gson ignores any other keys in the JSON object.
 */
data class VehicleList (
    @SerializedName("vehicles")
    var vehicles : List<Vehicle>
){
    /**
     * One vehicle entry: ids, powerRatio, allowAllDrivers and primaryDriverShortUserId declare
     * Kotlin defaults, while the other fields are nullable, vehicle_type maps to the SDK's
     * VehicleType and the four date keys to java.util.Date.
     */
    data class Vehicle(
        @SerializedName("short_vehicle_id")
        var shortVehicleId : Long = 0L,
        @SerializedName("vehicle_id")
        var vehicleId : String = "",
        @SerializedName("registration")
        var registration : String?,
        @SerializedName("vin")
        var vin : String?,
        @SerializedName("make")
        var make : String?,
        @SerializedName("model")
        var model : String?,
        @SerializedName("nickname")
        var nickname : String?,
        @SerializedName("eco_class")
        var ecoClass : String?,
        @SerializedName("fuel_type")
        var fuelType : String?,
        @SerializedName("power_ratio")
        var powerRatio : Float = 0F,
        @SerializedName("vehicle_type")
        var vehicleType : VehicleType?,
        @SerializedName("allow_all_drivers")
        var allowAllDrivers : Boolean = false,
        @SerializedName("primary_driver_short_user_id")
        var primaryDriverShortUserId : Long = 0L,
        @SerializedName("icon_id")
        var iconId : Int?,
        @SerializedName("policy_number")
        var policyNumber : String?,
        @SerializedName("group_id")
        var groupId : String?,
        @SerializedName("tag_mac_address")
        var tagMacAddress : String?,
        @SerializedName("tag_is_active")
        var tagIsActive : Boolean?,
        @SerializedName("tag_link_date")
        var tagLinkDate : Date?,
        @SerializedName("effective_date")
        var effectiveDate : Date?,
        @SerializedName("expiration_date")
        var expirationDate : Date?,
        @SerializedName("start_recording_date")
        var startRecordingDate : Date?
    )
}

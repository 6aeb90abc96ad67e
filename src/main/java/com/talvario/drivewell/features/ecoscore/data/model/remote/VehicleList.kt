package com.talvario.drivewell.features.ecoscore.data.model.remote

import A3.b_2
import com.talvario.sdk.types.VehicleType
import java.util.Date

/**
 * Response body wrapper: each property is bound to the JSON key given in its b_2 annotation, so
 * renaming a property is safe but changing a key string breaks parsing.
 */
data class VehicleList (
    @b_2("vehicles")
    var vehicles : List<Vehicle>
){
    /**
     * Only non-null fields carry defaults; the nullable fields have none, so constructing a
     * Vehicle in code requires passing every one of them, even as null.
     */
    data class Vehicle(
        @b_2("short_vehicle_id")
        var shortVehicleId : Long = 0L,
        @b_2("vehicle_id")
        var vehicleId : String = "",
        @b_2("registration")
        var registration : String?,
        @b_2("vin")
        var vin : String?,
        @b_2("make")
        var make : String?,
        @b_2("model")
        var model : String?,
        @b_2("nickname")
        var nickname : String?,
        @b_2("eco_class")
        var ecoClass : String?,
        @b_2("fuel_type")
        var fuelType : String?,
        @b_2("power_ratio")
        var powerRatio : Float = 0F,
        @b_2("vehicle_type")
        var vehicleType : VehicleType?,
        @b_2("allow_all_drivers")
        var allowAllDrivers : Boolean = false,
        @b_2("primary_driver_short_user_id")
        var primaryDriverShortUserId : Long = 0L,
        @b_2("icon_id")
        var iconId : Int?,
        @b_2("policy_number")
        var policyNumber : String?,
        @b_2("group_id")
        var groupId : String?,
        @b_2("tag_mac_address")
        var tagMacAddress : String?,
        @b_2("tag_is_active")
        var tagIsActive : Boolean?,
        @b_2("tag_link_date")
        var tagLinkDate : Date?,
        @b_2("effective_date")
        var effectiveDate : Date?,
        @b_2("expiration_date")
        var expirationDate : Date?,
        @b_2("start_recording_date")
        var startRecordingDate : Date?
    )
}

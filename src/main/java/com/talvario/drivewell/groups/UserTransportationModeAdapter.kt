package com.talvario.drivewell.groups

import com.talvario.sdk.types.UserTransportationMode
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a group member's transportation mode: "CAR" (and null) mean driver, a mode's name means
 * that mode, anything else OTHER.
 */
class UserTransportationModeAdapter : JsonDeserializer<UserTransportationMode> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserTransportationMode =
        GroupManager.deserializeTransportationMode(CAR_TRAVEL_MODE, json, typeOfT, context)

    companion object {
        private const val CAR_TRAVEL_MODE = "CAR"
    }
}

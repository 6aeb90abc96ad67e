/*
 * Holds one drive as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName and mutable after parsing. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor. Gson uses that constructor, and keys missing from the JSON
 * keep their defaults: an empty id, vehicleId "0", -1 star ratings, empty event and waypoint
 * lists, and positions at 0,0 stamped with Date(0), the epoch. The nested Position, Event and
 * Waypoint classes follow the same pattern, and getStartTime reads the start position's timestamp.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One family member's drive as the drive detail endpoint returns it: start and end points, the
 * ratings, the events and the route.
 */
data class DriveObj(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("vehicle_id")
    var vehicleId: String = "0",
    @SerializedName("hide")
    var hide: Boolean = false,
    @SerializedName("utc_offset")
    var utcOffset: String? = null,
    @SerializedName("start")
    var start: Position = Position(),
    @SerializedName("end")
    var end: Position = Position(),
    @SerializedName("distance_mapmatched_km")
    var distanceMapmatchedKm: Double = 0.0,
    @SerializedName("stop_reason")
    var stopReason: String? = null,
    @SerializedName("tag_only")
    var tagDrive: Boolean = false,
    @SerializedName("transportation_mode")
    var transportationMode: String? = null,
    @SerializedName("classification_label")
    var classificationlabel: String? = null,
    @SerializedName("star_rating")
    var starRating: Int = -1,
    @SerializedName("passenger_star_rating")
    var passengerStarRating: Int = -1,
    @SerializedName("star_rating_accel")
    var starRatingAccel: Int = -1,
    @SerializedName("star_rating_brake")
    var starRatingBrake: Int = -1,
    @SerializedName("star_rating_speeding")
    var starRatingSpeeding: Int = -1,
    @SerializedName("star_rating_turn")
    var starRatingTurn: Int = -1,
    @SerializedName("star_rating_phone_motion")
    var starRatingPhoneMotion: Int = -1,
    @SerializedName("star_rating_night")
    var starRatingNight: Int = -1,
    @SerializedName("star_rating_roads")
    var starRatingRoads: Int = -1,
    @SerializedName("star_rating_smoothness")
    var starRatingSmoothness: Int = -1,
    @SerializedName("events")
    var events: List<Event> = emptyList(),
    @SerializedName("waypoints")
    var waypoints: List<Waypoint> = emptyList()
) {
    /** Drives are ordered by this time; a drive without a start has none. */
    fun getStartTime(): Date? = start?.ts

    // A point in place and time; lat, lon and ts are non-null, so a missing point reads as 0,0 at
    // the epoch rather than as null.
    data class Position(
        @SerializedName("lat")
        var lat: Double = 0.0,
        @SerializedName("lon")
        var lon: Double = 0.0,
        @SerializedName("ts")
        var ts: Date = Date(0)
    )

    // eventType is a bare integer code. value and severe default to 0.0 and false, while the
    // optional speed, duration and turn measurements stay null when their keys are absent.
    data class Event(
        @SerializedName("event_type")
        var eventType: Int = 0,
        @SerializedName("ts")
        var ts: Date = Date(0),
        @SerializedName("lat")
        var lat: Double = 0.0,
        @SerializedName("lon")
        var lon: Double = 0.0,
        @SerializedName("value")
        var value: Double = 0.0,
        @SerializedName("severe")
        var severe: Boolean = false,
        @SerializedName("speed_kmh")
        var speedKmh: Double? = null,
        @SerializedName("speed_limit_kmh")
        var speedlimitkmh: Double? = null,
        @SerializedName("speed_delta_kmh")
        var speedDeltaKmh: Float? = null,
        @SerializedName("duration_sec")
        var durationSec: Float? = null,
        @SerializedName("duration_for_speed_delta_sec")
        var durationForSpeedDeltaSec: Float? = null,
        @SerializedName("turn_dps")
        var turnDps: Float? = null
    )

    // One route sample. displayCode is the only nullable field, and the speeds default to 0.0, so
    // an absent speed limit reads as zero rather than unknown.
    data class Waypoint(
        @SerializedName("avg_moving_speed_kmh")
        var avgMovingSpeedKmh: Double = 0.0,
        @SerializedName("display_code")
        var displayCode: List<Int>? = null,
        @SerializedName("lat")
        var lat: Double = 0.0,
        @SerializedName("lon")
        var lon: Double = 0.0,
        @SerializedName("phone_motion")
        var phonemotion: Int = 0,
        @SerializedName("max_speed_kmh")
        var maxSpeedKmh: Double = 0.0,
        @SerializedName("speed_limit_kmh")
        var speedLimitKmh: Double = 0.0,
        @SerializedName("ts")
        var ts: Date = Date(0),
        @SerializedName("index")
        var index: Int = 0,
        @SerializedName("prepended")
        var prepended: Boolean = false
    )
}

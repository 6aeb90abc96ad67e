/*
 * Holds one drive record as read from and written to JSON through Gson, with the trip's endpoints,
 * map-matched distance, star ratings, time counters, waypoints and events. The accessors turn the
 * raw lists into derived forms: events and waypoints re-tagged with this drive's id and their
 * position, plain coordinates, a duration and a matched transportation mode. Reverse geocoding
 * runs through getGeoPosition, which fills place names into start or end. It is gated by a
 * transient flag that only setGeoSyncSuccess raises, so a caller must call it after a successful
 * lookup to stop later lookups.
 */
package com.talvario.drivewell.api.pojo;

import com.google.gson.annotations.SerializedName;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.LatLng;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DriveV1 implements SerializableToJSON {

    public static final String TAG = "Drive";
    /**
     * Type tokens keep the generic argument that erasure drops, so Gson can parse a ResultSegment
     * of drives as well as a single drive; the two overrides below hand them out.
     */
    public static Type SERIALIZABLE_TYPE = new TypeToken<DriveV1>() {}.getType();
    public static Type RESULTSEGMENT_TYPE = new TypeToken<ResultSegment<DriveV1>>() {}.getType();

    @SerializedName("id")
    public String id;
    @SerializedName("dataset_id")
    public Integer dataset_id;
    @SerializedName("user_id")
    public Integer user_id;
    @SerializedName("vehicle_id")
    public String vehicle_id;
    @SerializedName("hide")
    public Boolean hide;
    @SerializedName("utc_offset")
    public String utc_offset;
    @SerializedName("start")
    public DateTimePosition start;
    @SerializedName("end")
    public DateTimePosition end;
    @SerializedName("distance_mapmatched_km")
    public Float distanceMapmatchedKm;
    @SerializedName("_links")
    public ResultSegment.Link driveLink;

    @SerializedName("score")
    public Float score;

    @SerializedName("star_rating")
    public Float starRating;
    @SerializedName("star_rating_accel")
    public Float starRatingAccel;
    @SerializedName("star_rating_brake")
    public Float starRatingBrake;
    @SerializedName("star_rating_turn")
    public Float starRatingTurn;
    @SerializedName("star_rating_speeding")
    public Float starRatingSpeeding;
    @SerializedName("star_rating_phone_motion")
    public Float starRatingPhoneMotion;
    @SerializedName("night")
    public String night;
    @SerializedName("tag_mac_address")
    public String tag_mac_address;
    @SerializedName("passenger_star_rating")
    public Float passenger_star_rating;
    @SerializedName("star_rating_awareness")
    public Float starRatingAwareness;
    @SerializedName("star_rating_night")
    public Float starRatingNight;
    @SerializedName("star_rating_roads")
    public Float starRatingRoads;
    @SerializedName("star_rating_smoothness")
    public Float starRatingSmoothness;

    @SerializedName("passenger_score")
    public Float passengerScore;
    @SerializedName("tag_only")
    public Boolean tagOnly;
    @SerializedName("stop_reason")
    public String stopReason;
    @SerializedName("transportation_mode")
    public String transportationMode;
    @SerializedName("classification_label")
    public String classificationLabel;
    @SerializedName("nightdriving_sec")
    public Integer nightDrivingSeconds;
    @SerializedName("speeding_sec")
    public Integer speedingSeconds;
    @SerializedName("phone_motion_sec")
    public Integer phoneMotionSeconds;
    @SerializedName("idle_sec")
    public Integer idleSeconds;

    @SerializedName("waypoints")
    public List<WaypointV1> wayPoints;

    @SerializedName("events")
    public List<EventV1> events;

    // GSON transient
    private transient boolean mHasGeoDataP = false;

    /**
     * Builds a new list rather than returning events, copying each event with this drive's id and
     * its list position, so the first event gets index 0; a null events list gives an empty list.
     */
    public List<EventV1> getCombinedV1Event() {
        List<EventV1> eventList = new ArrayList<>();
        if (events == null) {
            return eventList;
        }
        for (int index = 0 ; index < events.size() ; index++) {
            EventV1 e = events.get(index);
            EventV1 tr = new EventV1(e, index, this.id);
            eventList.add(tr);
        }
        return eventList;
    }

    /**
     * Same scheme as getCombinedV1Event, applied to waypoints: each copy carries this drive's id
     * and its position, and the list is sized up front to the waypoint count.
     */
    public List<WaypointV1> getCombinedV1WayPoints() {
        List<WaypointV1> wayPointV1List = new ArrayList<>(wayPoints.size());
        for (int index = 0 ; index < wayPoints.size() ; index++) {
            WaypointV1 e = wayPoints.get(index);
            WaypointV1 tr = new WaypointV1(this.id, index, e);
            wayPointV1List.add(tr);
        }
        return wayPointV1List;
    }

    /**
     * Subtracts the start timestamp from the end one; for example, a start at 10:00:00 and an end
     * at 10:25:00 give 1,500,000 ms. The result is null when either endpoint is missing, so
     * callers must handle the boxed value.
     */
    public Long getDurationMillis() {
        if (end != null && start != null) {
            return end.ts.getTime() - start.ts.getTime();
        }
        return null;
    }

    /**
     * Synchronized on the drive, so concurrent calls on one instance look up and replace start or
     * end one at a time.
     */
    public synchronized boolean getGeoPosition(DateTimePosition tripLocation, Geocoder gc, boolean isStart) {
        // Once setGeoSyncSuccess has run, no lookup is made and false is returned.
        if (mHasGeoDataP) {
            return false;
        }

        if (!Geocoder.isPresent()) {
            return false;
        }

        try {
            // Asks for at most one address for the point; this is a blocking call.
            List<Address> geo = gc.getFromLocation(tripLocation.lat, tripLocation.lon, 1);
            if (geo != null && geo.size() > 0) {
                Address address = geo.get(0);
                // The new position keeps the original time and coordinates and adds locality,
                // admin area and country code. It replaces start or end as isStart selects, and
                // the geo flag is not set here.
                DateTimePosition userPosition = new DateTimePosition(
                        tripLocation.ts,
                        tripLocation.lat,
                        tripLocation.lon,
                        address.getLocality(),
                        address.getAdminArea(),
                        address.getCountryCode());
                if (isStart) {
                    start = userPosition;
                } else {
                    end = userPosition;
                }
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            // A failed lookup is logged with the whole drive through toString and reported as
            // false, leaving start and end unchanged.
            CLog.e(TAG, "Errors getting geo result for: " + this.toString(), e);

            return false;
        }
    }

    @Override
    public Type getResultSegmentType() { return RESULTSEGMENT_TYPE; }

    @Override
    public Type getSerializableType() { return SERIALIZABLE_TYPE; }

    public UserTransportationMode getUserTransportationMode() {
        // Null or empty text gives null without scanning the enum.
        if (TextUtils.isEmpty(transportationMode)) {
            return null;
        }

        UserTransportationMode[] values = UserTransportationMode.values();
        UserTransportationMode mode = null;

        // Match the mode name case-insensitively
        for (UserTransportationMode value : values) {
            String modeName = value.name();
            if (modeName.equalsIgnoreCase(transportationMode)) {
                mode = value;
                break;
            }
        }

        // Stays null when no constant name matches; for example, a stored "Foo" would match a
        // constant named FOO.
        return mode;
    }

    public List<LatLng> getWaypoints() {
        List<LatLng> wps = new ArrayList<>();
        // A null waypoint list gives an empty list rather than null.
        if (wayPoints == null) {
            return wps;
        }

        for (WaypointV1 tmp : wayPoints) {
            // Each waypoint's coordinates are narrowed to float for LatLng.
            LatLng wp = new LatLng(tmp.lat.floatValue(), tmp.lon.floatValue());
            wps.add(wp);
        }
        return wps;
    }

    public void setGeoSyncSuccess() {
        mHasGeoDataP = true;
    }

    @Override
    public String toJSONString() {
        // Serializes with the runtime class, so the fields of a subclass are included too.
        return GsonHelper.getGson().toJson(this, this.getClass());
    }

    @Override
    public String toString() {
        // Only the waypoint count is printed, as {+N}, while events print in full through
        // EventV1.toString. Several fields, such as passengerScore, tagOnly and
        // transportationMode, are left out.
        return String.format("{id = %s, dataset_id = %s, user_id = %s, vehicle_id = '%s', hide = '%s', utc_offset = '%s', start = %s, end = %s, distance_mapmatched_km = %s, star_rating = %s, star_rating_accel = %s, star_rating_brake = %s, star_rating_turn = %s, star_rating_speeding = %s, star_rating_phone_motion = %s, night = '%s', tag_mac_address = '%s', passenger_star_rating = %s, stop_reason = %s, classification_label = %s, nightdriving_sec = %s, speeding_sec = %s, phone_motion_sec = %s, idle_sec = %s, waypoints = %s, events = %s}",
            id, dataset_id, user_id, vehicle_id, hide, utc_offset, start, end, distanceMapmatchedKm, starRating, starRatingAccel, starRatingBrake, starRatingTurn, starRatingSpeeding, starRatingPhoneMotion, night, tag_mac_address, passenger_star_rating, stopReason, classificationLabel, nightDrivingSeconds, speedingSeconds, phoneMotionSeconds, idleSeconds, wayPoints != null ? "{+" + wayPoints.size() + "}" : "null", events);
    }
}

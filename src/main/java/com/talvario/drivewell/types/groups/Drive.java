/*
 * Models a drive record that Gson reads and writes under the JSON keys in its SerializedName
 * annotations, with nested Event and Waypoint records. getClassificationLabel and
 * getUserTransportationMode both pass a stored label string through one case-insensitive lookup
 * against the UserTransportationMode constants. getDurationMillis and getWaypoints derive values
 * from the start, end and waypoint data. The two static Type fields supply the generic types
 * returned by getResultSegmentType and getSerializableType, and toJSONString serializes through
 * the shared GsonHelper instance. Waypoint.toLegacy converts a waypoint into a MapWaypoint,
 * filling in defaults where values are absent.
 */
package com.talvario.drivewell.types.groups;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.LatLng;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Drive implements SerializableToJSON {
   /**
    * The anonymous TypeToken subclass keeps the generic ResultSegment<Drive> type that erasure
    * would drop, so Gson can build a segment of drives. The field is static and not final, so
    * assigning it changes what getResultSegmentType returns for every instance.
    */
   public static Type RESULTSEGMENT_TYPE = (new TypeToken<ResultSegment<Drive>>() {
   }).getType();
   /**
    * Same technique for a single Drive; getSerializableType returns this shared value.
    */
   public static Type SERIALIZABLE_TYPE = (new TypeToken<Drive>() {
   }).getType();
   public static final String TAG = "Drive";
   @SerializedName("classification_label")
   public String classificationLabel;
   @SerializedName("dataset_id")
   public Integer dataset_id;
   @SerializedName("distance_mapmatched_km")
   public Float distanceMapmatchedKm;
   @SerializedName("end")
   public DateTimePosition end;
   @SerializedName("events")
   public List<Drive.Event> events;
   @SerializedName("hide")
   public Boolean hide;
   @SerializedName("id")
   public String id;
   PublishSubject mGeocodeStatus = PublishSubject.create();
   @SerializedName("night")
   public String night;
   @SerializedName("passenger_score")
   public Float passengerScore;
   @SerializedName("passenger_star_rating")
   public Float passenger_star_rating;
   @SerializedName("score")
   public Float score;
   @SerializedName("star_rating")
   public Float starRating;
   @SerializedName("star_rating_accel")
   public Float starRatingAccel;
   @SerializedName("star_rating_awareness")
   public Float starRatingAwareness;
   @SerializedName("star_rating_brake")
   public Float starRatingBrake;
   @SerializedName("star_rating_night")
   public Float starRatingNight;
   @SerializedName("star_rating_phone_motion")
   public Float starRatingPhoneMotion;
   @SerializedName("star_rating_roads")
   public Float starRatingRoads;
   @SerializedName("star_rating_smoothness")
   public Float starRatingSmoothness;
   @SerializedName("star_rating_speeding")
   public Float starRatingSpeeding;
   @SerializedName("star_rating_turn")
   public Float starRatingTurn;
   @SerializedName("start")
   public DateTimePosition start;
   @SerializedName("stop_reason")
   public String stopReason;
   @SerializedName("tag_only")
   public Boolean tagOnly;
   @SerializedName("tag_mac_address")
   public String tag_mac_address;
   @SerializedName("transportation_mode")
   public String transportationMode;
   @SerializedName("user_id")
   public Integer user_id;
   @SerializedName("utc_offset")
   public String utc_offset;
   @SerializedName("vehicle_id")
   public String vehicle_id;
   @SerializedName("version")
   public Integer version;
   @SerializedName("waypoints")
   public List<Drive.Waypoint> waypoints;

   // Returns the mode whose name matches the label ignoring case, or null
   private UserTransportationMode getLabel(String label) {
      // The result starts as null and is replaced only when a constant's name matches, so a null
      // label, an empty label or an unknown label all return null.
      Object none = null;
      UserTransportationMode mode = (UserTransportationMode)none;
      if (label != null) {
         mode = (UserTransportationMode)none;
         if (!TextUtils.isEmpty(label)) {
            // values() is scanned in declaration order and the first name that matches wins.
            UserTransportationMode[] modes = UserTransportationMode.values();
            int count = modes.length;
            int index = 0;

            while (true) {
               // Reaching the end of the array means no constant matched, so the loop exits with
               // null.
               if (index >= count) {
                  mode = (UserTransportationMode)none;
                  break;
               }

               UserTransportationMode candidate = modes[index];
               // The match ignores case, so a label such as "car" returns the constant CAR.
               if (candidate.name().equalsIgnoreCase(label)) {
                  mode = candidate;
                  break;
               }

               ++index;
            }
         }
      }

      return mode;
   }

   /**
    * Reads classificationLabel, which is stored as a plain string from JSON, and returns null for
    * a label that names no constant.
    */
   public UserTransportationMode getClassificationLabel() {
      return this.getLabel(this.classificationLabel);
   }

   /**
    * Returns null unless both positions are present. For example, start.ts at 400000 ms and end.ts
    * at 1000000 ms give 600000. The result is negative if end precedes start.
    */
   public Long getDurationMillis() {
      DateTimePosition end = this.end;
      return end != null && this.start != null ? end.ts.getTime() - this.start.ts.getTime() : null;
   }

   public Type getResultSegmentType() {
      return RESULTSEGMENT_TYPE;
   }

   public Type getSerializableType() {
      return SERIALIZABLE_TYPE;
   }

   /**
    * Uses the same lookup as getClassificationLabel, but on transportationMode.
    */
   public UserTransportationMode getUserTransportationMode() {
      return this.getLabel(this.transportationMode);
   }

   /**
    * Returns an empty list rather than null when waypoints is null, and keeps the waypoint order
    * with one LatLng for each Waypoint.
    */
   public List<LatLng> getWaypoints() {
      ArrayList points = new ArrayList();
      List waypoints = this.waypoints;
      if (waypoints != null) {
         Iterator iterator = waypoints.iterator();

         while(iterator.hasNext()) {
            Drive.Waypoint waypoint = (Drive.Waypoint)iterator.next();
            points.add(new LatLng(waypoint.lat, waypoint.lon));
         }
      }

      return points;
   }

   public String toJSONString() {
      // Passing the runtime class means fields declared by a subclass are serialized too, not just
      // those of Drive.
      return GsonHelper.getGson().toJson(this, this.getClass());
   }

   /**
    * Waypoints appear only as a count, so 12 waypoints print as {+12}, while events are printed in
    * full through List and Event.toString.
    */
   public String toString() {
      String id = this.id;
      Integer version = this.version;
      Integer datasetId = this.dataset_id;
      Integer userId = this.user_id;
      String vehicleId = this.vehicle_id;
      Boolean hide = this.hide;
      String utcOffset = this.utc_offset;
      DateTimePosition start = this.start;
      DateTimePosition end = this.end;
      Float distanceMapmatchedKm = this.distanceMapmatchedKm;
      Float starRating = this.starRating;
      Float starRatingAccel = this.starRatingAccel;
      Float starRatingBrake = this.starRatingBrake;
      Float starRatingTurn = this.starRatingTurn;
      Float starRatingSpeeding = this.starRatingSpeeding;
      Float starRatingPhoneMotion = this.starRatingPhoneMotion;
      String night = this.night;
      String tagMacAddress = this.tag_mac_address;
      Float passengerStarRating = this.passenger_star_rating;
      String stopReason = this.stopReason;
      String classificationLabel = this.classificationLabel;
      String waypointsText;
      if (this.waypoints != null) {
         StringBuilder builder = new StringBuilder();
         builder.append("{+");
         builder.append(this.waypoints.size());
         builder.append("}");
         waypointsText = builder.toString();
      } else {
         waypointsText = "null";
      }

      return String.format("{id = %s, version = %s, dataset_id = %s, user_id = %s, vehicle_id = '%s', hide = '%s', utc_offset = '%s', start = %s, end = %s, distance_mapmatched_km = %s, star_rating = %s, star_rating_accel = %s, star_rating_brake = %s, star_rating_turn = %s, star_rating_speeding = %s, star_rating_phone_motion = %s, night = '%s', tag_mac_address = '%s', passenger_star_rating = %s, stop_reason = %s, classification_label = %s, waypoints = %s, events = %s}", id, version, datasetId, userId, vehicleId, hide, utcOffset, start, end, distanceMapmatchedKm, starRating, starRatingAccel, starRatingBrake, starRatingTurn, starRatingSpeeding, starRatingPhoneMotion, night, tagMacAddress, passengerStarRating, stopReason, classificationLabel, waypointsText, this.events);
   }

   /**
    * A single scored event along the drive; Gson fills it under the JSON keys named in its
    * annotations or, where none is given, under the field name.
    */
   public static class Event {
      @SerializedName("duration_for_speed_delta_sec")
      public Float durationForSpeedDeltaSec;
      @SerializedName("duration_sec")
      public Float durationSec;
      public Integer event_type;
      public Float lat;
      public Float lon;
      @SerializedName("severe")
      public Boolean isSevere;
      public Boolean minor;
      @SerializedName("speed_delta_kmh")
      public Float speedDeltaKmh;
      @SerializedName("speed_kmh")
      public Double speedKmh;
      @SerializedName("speed_limit_kmh")
      public Double speedLimitKmh;
      public Date ts;
      public Double value;
      @SerializedName("turn_dps")
      public Float turnDps;

      /**
       * Gson can build Events with this constructor, so numeric fields missing from the JSON stay
       * at -1 rather than null. event_type, ts, value, turnDps, isSevere and minor are left null.
       */
      public Event() {
         this.speedKmh = -1.0D;
         this.speedDeltaKmh = -1.0F;
         this.durationForSpeedDeltaSec = -1.0F;
         this.speedLimitKmh = -1.0D;
         this.speedDeltaKmh = -1.0F;
         this.durationForSpeedDeltaSec = -1.0F;
         this.speedLimitKmh = -1.0D;
         this.durationSec = -1.0F;
         this.speedKmh = -1.0D;
         this.lat = -1.0F;
         this.lon = -1.0F;
      }

      /**
       * The four leading -1 assignments are overwritten below, so every field ends up holding the
       * argument passed in.
       */
      public Event(int eventType, Date ts, float lat, float lon, double value, boolean severe, boolean minor, double speedKmh, float durationSec, float speedDeltaKmh, float durationForSpeedDeltaSec, float turnDps, double speedLimitKmh) {
         this.speedKmh = -1.0D;
         this.speedDeltaKmh = -1.0F;
         this.durationForSpeedDeltaSec = -1.0F;
         this.speedLimitKmh = -1.0D;
         this.event_type = eventType;
         this.ts = ts;
         this.lat = lat;
         this.lon = lon;
         this.value = value;
         this.isSevere = severe;
         this.minor = minor;
         this.speedKmh = speedKmh;
         this.durationSec = durationSec;
         this.speedDeltaKmh = speedDeltaKmh;
         this.durationForSpeedDeltaSec = durationForSpeedDeltaSec;
         this.turnDps = turnDps;
         this.speedLimitKmh = speedLimitKmh;
      }

      /**
       * Prints only event_type, ts, lat, lon, value, severe, minor and speed_kmh; String.valueOf
       * turns any absent value into "null".
       */
      public String toString() {
         String eventType = String.valueOf(this.event_type);
         String ts = String.valueOf(this.ts);
         String lat = String.valueOf(this.lat);
         String lon = String.valueOf(this.lon);
         String value = String.valueOf(this.value);
         String severe = String.valueOf(this.isSevere);
         String minor = String.valueOf(this.minor);
         String speedKmh = String.valueOf(this.speedKmh);
         StringBuilder builder = new StringBuilder();
         builder.append("Event [event_type=");
         builder.append(eventType);
         builder.append(", ts=");
         builder.append(ts);
         builder.append(", lat=");
         builder.append(lat);
         builder.append(", lon=");
         builder.append(lon);
         builder.append(", value=");
         builder.append(value);
         builder.append(", severe=");
         builder.append(severe);
         builder.append(", minor=");
         builder.append(minor);
         builder.append(", speed_kmh=");
         builder.append(speedKmh);
         builder.append("]");
         return builder.toString();
      }
   }

   /**
    * A sampled point of the route, filled by Gson under its snake_case field names.
    * Drive.getWaypoints reads only lat and lon.
    */
   public static class Waypoint {
      public Double avg_moving_speed_kmh;
      public Integer[] display_code;
      public Float lat;
      public Float lon;
      public Double max_speed_kmh;
      public Integer phone_motion;
      public Boolean prepended;
      public Double speed_limit_kmh;
      public Date ts;

      public Waypoint(float lat, float lon, Date ts, double avgMovingSpeedKmh, double maxSpeedKmh, double speedLimitKmh, Integer phoneMotion, Integer[] displayCode, boolean prepended) {
         this.lat = lat;
         this.lon = lon;
         this.ts = ts;
         this.avg_moving_speed_kmh = avgMovingSpeedKmh;
         this.max_speed_kmh = maxSpeedKmh;
         this.speed_limit_kmh = speedLimitKmh;
         this.phone_motion = phoneMotion;
         this.display_code = displayCode;
         this.prepended = prepended;
      }

      /**
       * Builds the MapWaypoint form of this point: display codes are copied into a primitive
       * array, a null display_code stays null, and a missing phone_motion becomes 0.
       */
      public MapWaypoint toLegacy() {
         int[] displayCodes = null;
         Integer[] codes = this.display_code;
         int index;
         if (codes != null) {
            // Unboxes each Integer into the new int array in the same order, so [3, 7] becomes
            // int[]{3, 7}.
            displayCodes = new int[codes.length];
            index = 0;

            while(true) {
               codes = this.display_code;
               if (index >= codes.length) {
                  break;
               }

               displayCodes[index] = codes[index];
               ++index;
            }
         }

         // lat and lon are unboxed here, while the speeds and ts are passed on in their boxed
         // form.
         float lat = this.lat;
         float lon = this.lon;
         Date ts = this.ts;
         Double avgMovingSpeedKmh = this.avg_moving_speed_kmh;
         Double maxSpeedKmh = this.max_speed_kmh;
         Double speedLimitKmh = this.speed_limit_kmh;
         Integer phoneMotionValue = this.phone_motion;
         int phoneMotion;
         // A null phone_motion becomes 0 because MapWaypoint takes a primitive int.
         if (phoneMotionValue != null) {
            phoneMotion = phoneMotionValue;
         } else {
            phoneMotion = 0;
         }

         // A missing flag counts as prepended
         boolean prepended;
         if (this.prepended != null) {
            prepended = this.prepended;
         } else {
            prepended = true;
         }

         return new MapWaypoint(lat, lon, ts, avgMovingSpeedKmh, maxSpeedKmh, speedLimitKmh, phoneMotion, displayCodes, prepended);
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Waypoint [lat=");
         builder.append(this.lat);
         builder.append(", lon=");
         builder.append(this.lon);
         builder.append(", ts=");
         builder.append(this.ts);
         builder.append(", avg_moving_speed_kmh=");
         builder.append(this.avg_moving_speed_kmh);
         builder.append(", max_speed_kmh=");
         builder.append(this.max_speed_kmh);
         builder.append(", speed_limit_kmh=");
         builder.append(this.speed_limit_kmh);
         builder.append(", phone_motion=");
         builder.append(this.phone_motion);
         builder.append(", display_code=");
         // Arrays.toString prints the codes as a list and prints "null" for a null array.
         builder.append(Arrays.toString(this.display_code));
         builder.append(", prepended=");
         builder.append(this.prepended);
         builder.append("]");
         return builder.toString();
      }
   }
}

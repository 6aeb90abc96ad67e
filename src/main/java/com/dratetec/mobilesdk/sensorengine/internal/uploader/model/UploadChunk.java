/*
 * Holds one upload payload: ten identity strings for the device, driver and app, three int values,
 * and fourteen sensor streams, each a map that Gson writes under its @SerializedName key. Streams
 * are meant to be built with Companion.pointsMapOf, which wraps a list under the single key
 * "points". Companion.toPointCounts reads that same key back to produce a map of per-stream sizes
 * as strings. The fields are final, but the maps are held by reference. equals, hashCode and
 * toString all cover the same 27 fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class UploadChunk {
    /**
     * Single shared instance of the helper class; both of its methods are static, so they can be
     * called through this field or directly on the nested class.
     */
    public static final Companion Companion = new Companion();
    @SerializedName("device_id")
    private final String deviceId;
    @SerializedName("driver_id")
    private final String driverId;
    @SerializedName("app_id")
    private final String appId;
    @SerializedName("app_version")
    private final String appVersion;
    @SerializedName("device_model")
    private final String deviceModel;
    @SerializedName("device_name")
    private final String deviceName;
    @SerializedName("device_type")
    private final String deviceType;
    @SerializedName("install_id")
    private final String installId;
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("os_version")
    private final String osVersion;
    /**
     * schemaVersion, tripEndHint and wifiConnected are plain ints with no range check here; they
     * are compared by value in equals and folded into hashCode like the other fields.
     */
    @SerializedName("schema_version")
    private final int schemaVersion;
    @SerializedName("trip_end_hint")
    private final int tripEndHint;
    @SerializedName("wifi_connected")
    private final int wifiConnected;
    /**
     * Each stream field is expected in the shape pointsMapOf produces, a single "points" entry
     * holding the list; toPointCounts looks only at that key, so entries under other keys are
     * serialized but not counted. Any stream may be null.
     */
    @SerializedName("accelerometer")
    private final Map<String, List<AccelerometerData>> accelerometerPoints;
    @SerializedName("activity")
    private final Map<String, List<ActivityRecognitionData>> activityPoints;
    @SerializedName("event")
    private final Map<String, List<EventData>> eventPoints;
    @SerializedName("geofence")
    private final Map<String, List<GeofenceData>> geofencePoints;
    @SerializedName("gps")
    private final Map<String, List<LocationData>> gpsPoints;
    @SerializedName("gravity")
    private final Map<String, List<GravityData>> gravityPoints;
    @SerializedName("gyroscope")
    private final Map<String, List<GyroscopeData>> gyroscopePoints;
    @SerializedName("infraction")
    private final Map<String, List<InfractionData>> infractionPoints;
    @SerializedName("magnetometer")
    private final Map<String, List<MagnetometerData>> magnetometerPoints;
    @SerializedName("pressure")
    private final Map<String, List<PressureData>> pressurePoints;
    @SerializedName("quaternion")
    private final Map<String, List<QuaternionData>> quaternionPoints;
    @SerializedName("sigmo")
    private final Map<String, List<SignificantMotionData>> sigmoPoints;
    @SerializedName("state")
    private final Map<String, List<StateData>> statePoints;
    /**
     * The JSON key uses a hyphen, while toPointCounts reports this stream as "user_accel_count";
     * the two names are independent and must be changed separately.
     */
    @SerializedName("user-acceleration")
    private final Map<String, List<UserAccelerationData>> userAccelPoints;

    /**
     * Parameters follow field declaration order. The maps arrive as raw Map, so their element
     * types are not checked here, and they are stored by reference: later changes made by the
     * caller show through the getters, equals and hashCode.
     */
    public UploadChunk(String deviceId, String driverId, String appId, String appVersion, String deviceModel,
            String deviceName, String deviceType, String installId, String nickname, String osVersion,
            int schemaVersion, int tripEndHint, int wifiConnected, Map accelerometerPoints, Map activityPoints, Map eventPoints, Map geofencePoints, Map gpsPoints, Map gravityPoints, Map gyroscopePoints, Map infractionPoints, Map magnetometerPoints, Map pressurePoints, Map quaternionPoints, Map sigmoPoints, Map statePoints, Map userAccelPoints) {
        // Only deviceId, driverId, appId, appVersion, deviceType and installId are rejected when
        // null, with the Kotlin check throwing and naming the parameter; deviceModel, deviceName,
        // nickname, osVersion and every map may be null.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(installId, "installId");
        this.deviceId = deviceId;
        this.driverId = driverId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.installId = installId;
        this.nickname = nickname;
        this.osVersion = osVersion;
        this.schemaVersion = schemaVersion;
        this.tripEndHint = tripEndHint;
        this.wifiConnected = wifiConnected;
        this.accelerometerPoints = accelerometerPoints;
        this.activityPoints = activityPoints;
        this.eventPoints = eventPoints;
        this.geofencePoints = geofencePoints;
        this.gpsPoints = gpsPoints;
        this.gravityPoints = gravityPoints;
        this.gyroscopePoints = gyroscopePoints;
        this.infractionPoints = infractionPoints;
        this.magnetometerPoints = magnetometerPoints;
        this.pressurePoints = pressurePoints;
        this.quaternionPoints = quaternionPoints;
        this.sigmoPoints = sigmoPoints;
        this.statePoints = statePoints;
        this.userAccelPoints = userAccelPoints;
    }

    /**
     * Each getter returns the stored map itself, or null when none was given, so callers such as
     * toPointCounts must test for null before reading "points".
     */
    public final Map getAccelerometerPoints() {
        return this.accelerometerPoints;
    }

    public final Map getActivityPoints() {
        return this.activityPoints;
    }

    public final Map getEventPoints() {
        return this.eventPoints;
    }

    public final Map getGeofencePoints() {
        return this.geofencePoints;
    }

    public final Map getGpsPoints() {
        return this.gpsPoints;
    }

    public final Map getGravityPoints() {
        return this.gravityPoints;
    }

    public final Map getGyroscopePoints() {
        return this.gyroscopePoints;
    }

    public final Map getInfractionPoints() {
        return this.infractionPoints;
    }

    public final Map getMagnetometerPoints() {
        return this.magnetometerPoints;
    }

    public final Map getPressurePoints() {
        return this.pressurePoints;
    }

    public final Map getQuaternionPoints() {
        return this.quaternionPoints;
    }

    public final Map getSigmoPoints() {
        return this.sigmoPoints;
    }

    public final Map getStatePoints() {
        return this.statePoints;
    }

    public final Map getUserAccelPoints() {
        return this.userAccelPoints;
    }

    /**
     * Returns false at the first differing field, checked in declaration order.
     * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so two maps
     * match when their entries are equal, even if they are different objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadChunk)) {
            return false;
        }
        UploadChunk uploadChunk = (UploadChunk) obj;
        if (!Intrinsics.areEqual(this.deviceId, uploadChunk.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverId, uploadChunk.driverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, uploadChunk.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, uploadChunk.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, uploadChunk.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, uploadChunk.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceType, uploadChunk.deviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installId, uploadChunk.installId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, uploadChunk.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, uploadChunk.osVersion)) {
            return false;
        }
        // The three int fields are compared directly, with no boxing.
        if (this.schemaVersion != uploadChunk.schemaVersion) {
            return false;
        }
        if (this.tripEndHint != uploadChunk.tripEndHint) {
            return false;
        }
        if (this.wifiConnected != uploadChunk.wifiConnected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accelerometerPoints, uploadChunk.accelerometerPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activityPoints, uploadChunk.activityPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventPoints, uploadChunk.eventPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geofencePoints, uploadChunk.geofencePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpsPoints, uploadChunk.gpsPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gravityPoints, uploadChunk.gravityPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gyroscopePoints, uploadChunk.gyroscopePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infractionPoints, uploadChunk.infractionPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.magnetometerPoints, uploadChunk.magnetometerPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pressurePoints, uploadChunk.pressurePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quaternionPoints, uploadChunk.quaternionPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sigmoPoints, uploadChunk.sigmoPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statePoints, uploadChunk.statePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAccelPoints, uploadChunk.userAccelPoints)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same 27 fields as equals, so equal chunks produce equal hashes.
     */
    @Override
    public final int hashCode() {
        // Each step computes (previous + fieldHash) * 31, and int overflow simply wraps.
        // deviceId.hashCode() is called without a null test because the constructor rejects a null
        // deviceId; Objects.hashCode yields 0 for null.
        int iCombineStringHash = ((((((this.deviceId.hashCode() * 31) + java.util.Objects.hashCode(this.driverId)) * 31) + java.util.Objects.hashCode(this.appId)) * 31) + java.util.Objects.hashCode(this.appVersion)) * 31;
        String deviceModel = this.deviceModel;
        // Nullable fields contribute 0 when null, which fits areEqual treating two nulls as equal.
        int iHashCode = (iCombineStringHash + (deviceModel == null ? 0 : deviceModel.hashCode())) * 31;
        String deviceName = this.deviceName;
        int iHashCode2 = (((((iHashCode + (deviceName == null ? 0 : deviceName.hashCode())) * 31) + java.util.Objects.hashCode(this.deviceType)) * 31) + java.util.Objects.hashCode(this.installId)) * 31;
        String nickname = this.nickname;
        int iHashCode3 = (iHashCode2 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String osVersion = this.osVersion;
        // Objects.hashCode boxes each int, and an Integer hashes to its own value, so a
        // schemaVersion of 3 adds exactly 3 at this step.
        int iCombineIntHash = (((((((iHashCode3 + (osVersion == null ? 0 : osVersion.hashCode())) * 31) + java.util.Objects.hashCode(this.schemaVersion)) * 31) + java.util.Objects.hashCode(this.tripEndHint)) * 31) + java.util.Objects.hashCode(this.wifiConnected)) * 31;
        Map<String, List<AccelerometerData>> accelerometerPoints = this.accelerometerPoints;
        int iHashCode4 = (iCombineIntHash + (accelerometerPoints == null ? 0 : accelerometerPoints.hashCode())) * 31;
        Map<String, List<ActivityRecognitionData>> activityPoints = this.activityPoints;
        int iHashCode5 = (iHashCode4 + (activityPoints == null ? 0 : activityPoints.hashCode())) * 31;
        Map<String, List<EventData>> eventPoints = this.eventPoints;
        int iHashCode6 = (iHashCode5 + (eventPoints == null ? 0 : eventPoints.hashCode())) * 31;
        Map<String, List<GeofenceData>> geofencePoints = this.geofencePoints;
        int iHashCode7 = (iHashCode6 + (geofencePoints == null ? 0 : geofencePoints.hashCode())) * 31;
        Map<String, List<LocationData>> gpsPoints = this.gpsPoints;
        int iHashCode8 = (iHashCode7 + (gpsPoints == null ? 0 : gpsPoints.hashCode())) * 31;
        Map<String, List<GravityData>> gravityPoints = this.gravityPoints;
        int iHashCode9 = (iHashCode8 + (gravityPoints == null ? 0 : gravityPoints.hashCode())) * 31;
        Map<String, List<GyroscopeData>> gyroscopePoints = this.gyroscopePoints;
        int iHashCode10 = (iHashCode9 + (gyroscopePoints == null ? 0 : gyroscopePoints.hashCode())) * 31;
        Map<String, List<InfractionData>> infractionPoints = this.infractionPoints;
        int iHashCode11 = (iHashCode10 + (infractionPoints == null ? 0 : infractionPoints.hashCode())) * 31;
        Map<String, List<MagnetometerData>> magnetometerPoints = this.magnetometerPoints;
        int iHashCode12 = (iHashCode11 + (magnetometerPoints == null ? 0 : magnetometerPoints.hashCode())) * 31;
        Map<String, List<PressureData>> pressurePoints = this.pressurePoints;
        int iHashCode13 = (iHashCode12 + (pressurePoints == null ? 0 : pressurePoints.hashCode())) * 31;
        Map<String, List<QuaternionData>> quaternionPoints = this.quaternionPoints;
        int iHashCode14 = (iHashCode13 + (quaternionPoints == null ? 0 : quaternionPoints.hashCode())) * 31;
        Map<String, List<SignificantMotionData>> sigmoPoints = this.sigmoPoints;
        int iHashCode15 = (iHashCode14 + (sigmoPoints == null ? 0 : sigmoPoints.hashCode())) * 31;
        Map<String, List<StateData>> statePoints = this.statePoints;
        int iHashCode16 = (iHashCode15 + (statePoints == null ? 0 : statePoints.hashCode())) * 31;
        Map<String, List<UserAccelerationData>> userAccelPoints = this.userAccelPoints;
        // The last field is added without a trailing * 31, which completes the fold.
        return iHashCode16 + (userAccelPoints != null ? userAccelPoints.hashCode() : 0);
    }

    /**
     * Concatenates every field, including the identifiers and the full contents of each map, so
     * the string grows with the number of points; null fields print as "null".
     */
    @Override
    public final String toString() {
        return "UploadChunk(deviceId=" + this.deviceId + ", driverId=" + this.driverId + ", appId=" + this.appId + ", appVersion=" + this.appVersion + ", deviceModel=" + this.deviceModel + ", deviceName=" + this.deviceName + ", deviceType=" + this.deviceType + ", installId=" + this.installId + ", nickname=" + this.nickname + ", osVersion=" + this.osVersion + ", schemaVersion=" + this.schemaVersion + ", tripEndHint=" + this.tripEndHint + ", wifiConnected=" + this.wifiConnected + ", accelerometerPoints=" + this.accelerometerPoints + ", activityPoints=" + this.activityPoints + ", eventPoints=" + this.eventPoints + ", geofencePoints=" + this.geofencePoints + ", gpsPoints=" + this.gpsPoints + ", gravityPoints=" + this.gravityPoints + ", gyroscopePoints=" + this.gyroscopePoints + ", infractionPoints=" + this.infractionPoints + ", magnetometerPoints=" + this.magnetometerPoints + ", pressurePoints=" + this.pressurePoints + ", quaternionPoints=" + this.quaternionPoints + ", sigmoPoints=" + this.sigmoPoints + ", statePoints=" + this.statePoints + ", userAccelPoints=" + this.userAccelPoints + ')';
    }

    public static final class Companion {
        /**
         * Wraps a list as a one-entry map under "points", the only key toPointCounts reads.
         * Kotlin's mapOf with a single pair returns a read-only map, so entries cannot be added to
         * the result.
         */
        public static final Map pointsMapOf(List list) {
            return kotlin.collections.MapsKt.mapOf(new Pair("points", list));
        }

        // Builds "<stream>_count" entries for every stream that carries a "points" list.
        public static Map toPointCounts(UploadChunk uploadChunk) {
            // Fills one slot per stream in a fixed 14-element array, leaving the slot null when
            // the stream map is null or has no "points" entry; filterNotNull later drops those
            // slots.
            List list;
            String strValueOf;
            Intrinsics.checkNotNullParameter(uploadChunk, "<this>");
            Pair[] pairArr = new Pair[14];
            Map<String, List<AccelerometerData>> accelerometerPoints = uploadChunk.getAccelerometerPoints();
            Pair pair = null;
            // Example: accelerometerPoints = {"points": [a, b, c]} gives "accelerometer_count" ->
            // "3". An empty list still yields an entry, "0", while a missing map or missing key
            // yields none.
            List list2 = accelerometerPoints != null ? accelerometerPoints.get("points") : null;
            if (list2 == null) {
                strValueOf = null;
            } else {
                strValueOf = String.valueOf(list2.size());
            }
            Pair pair2 = strValueOf == null ? null : new Pair("accelerometer_count", strValueOf);
            pairArr[0] = pair2;
            Map<String, List<ActivityRecognitionData>> activityPoints = uploadChunk.getActivityPoints();
            // The remaining streams repeat the same null-or-missing test in a single expression,
            // reusing list to hold the looked-up value.
            Pair pair3 = (activityPoints == null || (list = activityPoints.get("points")) == null) ? null : new Pair("activity_count", String.valueOf(list.size()));
            pairArr[1] = pair3;
            Map<String, List<EventData>> eventPoints = uploadChunk.getEventPoints();
            Pair pair4 = (eventPoints == null || (list = eventPoints.get("points")) == null) ? null : new Pair("event_count", String.valueOf(list.size()));
            pairArr[2] = pair4;
            Map<String, List<GeofenceData>> geofencePoints = uploadChunk.getGeofencePoints();
            Pair pair5 = (geofencePoints == null || (list = geofencePoints.get("points")) == null) ? null : new Pair("geofence_count", String.valueOf(list.size()));
            pairArr[3] = pair5;
            Map<String, List<LocationData>> gpsPoints = uploadChunk.getGpsPoints();
            Pair pair6 = (gpsPoints == null || (list = gpsPoints.get("points")) == null) ? null : new Pair("gps_count", String.valueOf(list.size()));
            pairArr[4] = pair6;
            Map<String, List<GravityData>> gravityPoints = uploadChunk.getGravityPoints();
            Pair pair7 = (gravityPoints == null || (list = gravityPoints.get("points")) == null) ? null : new Pair("gravity_count", String.valueOf(list.size()));
            pairArr[5] = pair7;
            Map<String, List<GyroscopeData>> gyroscopePoints = uploadChunk.getGyroscopePoints();
            Pair pair8 = (gyroscopePoints == null || (list = gyroscopePoints.get("points")) == null) ? null : new Pair("gyroscope_count", String.valueOf(list.size()));
            pairArr[6] = pair8;
            Map<String, List<InfractionData>> infractionPoints = uploadChunk.getInfractionPoints();
            Pair pair9 = (infractionPoints == null || (list = infractionPoints.get("points")) == null) ? null : new Pair("infraction_count", String.valueOf(list.size()));
            pairArr[7] = pair9;
            Map<String, List<MagnetometerData>> magnetometerPoints = uploadChunk.getMagnetometerPoints();
            Pair pair10 = (magnetometerPoints == null || (list = magnetometerPoints.get("points")) == null) ? null : new Pair("magnetometer_count", String.valueOf(list.size()));
            pairArr[8] = pair10;
            Map<String, List<PressureData>> pressurePoints = uploadChunk.getPressurePoints();
            Pair pair11 = (pressurePoints == null || (list = pressurePoints.get("points")) == null) ? null : new Pair("pressure_count", String.valueOf(list.size()));
            pairArr[9] = pair11;
            Map<String, List<QuaternionData>> quaternionPoints = uploadChunk.getQuaternionPoints();
            Pair pair12 = (quaternionPoints == null || (list = quaternionPoints.get("points")) == null) ? null : new Pair("quaternion_count", String.valueOf(list.size()));
            pairArr[10] = pair12;
            Map<String, List<SignificantMotionData>> sigmoPoints = uploadChunk.getSigmoPoints();
            Pair pair13 = (sigmoPoints == null || (list = sigmoPoints.get("points")) == null) ? null : new Pair("sigmo_count", String.valueOf(list.size()));
            pairArr[11] = pair13;
            Map<String, List<StateData>> statePoints = uploadChunk.getStatePoints();
            Pair pair14 = (statePoints == null || (list = statePoints.get("points")) == null) ? null : new Pair("state_count", String.valueOf(list.size()));
            pairArr[12] = pair14;
            Map<String, List<UserAccelerationData>> userAccelPoints = uploadChunk.getUserAccelPoints();
            // pair was set to null before the first stream, so it stays null here unless this
            // stream has a "points" list.
            if (userAccelPoints != null && (list = userAccelPoints.get("points")) != null) {
                pair = new Pair("user_accel_count", String.valueOf(list.size()));
            }
            pairArr[13] = pair;
            // filterNotNull removes the skipped streams, and toMap builds the result in array
            // order; when no stream is present the result is an empty map. The counts are strings,
            // not numbers.
            return kotlin.collections.MapsKt.toMap((Iterable<Pair<String, String>>) (List) kotlin.collections.ArraysKt.filterNotNull(pairArr));
        }
    }
}

/*
 * Holds the payload of one upload: an int tripEndHint plus fourteen lists, one for each kind of
 * collected record, such as accelerometer, location, geofence and state data. The constructor
 * stores each list reference as given, with no null check and no copy in this code, and each
 * getter hands back that same reference as a raw List. equals, hashCode and toString all walk the
 * fields in the same fixed order, starting with tripEndHint, and treat a null list as a value
 * distinct from an empty one.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;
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


public final class UploadPoints {
    /**
     * Plain int with no range check here; it is compared first in equals and is the starting value
     * of hashCode.
     */
    private final int tripEndHint;
    private final List<AccelerometerData> accelerometerPoints;
    private final List<ActivityRecognitionData> activityPoints;
    private final List<EventData> eventPoints;
    private final List<GeofenceData> geofencePoints;
    /**
     * Holds LocationData records despite the gps name; getGpsPoints returns this list.
     */
    private final List<LocationData> gpsPoints;
    private final List<GravityData> gravityPoints;
    private final List<GyroscopeData> gyroscopePoints;
    private final List<InfractionData> infractionPoints;
    private final List<MagnetometerData> magnetometerPoints;
    private final List<PressureData> pressurePoints;
    private final List<QuaternionData> quaternionPoints;
    /**
     * Holds SignificantMotionData records; exposed by getSigmoPoints.
     */
    private final List<SignificantMotionData> sigmoPoints;
    private final List<StateData> statePoints;
    private final List<UserAccelerationData> userAccelPoints;

    /**
     * Takes raw Lists, so callers get no compile-time check against the element types declared on
     * the fields. Argument order is tripEndHint, then the lists in field order. Any list may be
     * null, and because references are stored directly, later changes a caller makes to a list
     * show through the getters and change the results of equals and hashCode.
     */
    public UploadPoints(int tripEndHint, List accelerometerPoints, List activityPoints, List eventPoints, List geofencePoints, List gpsPoints, List gravityPoints, List gyroscopePoints, List infractionPoints, List magnetometerPoints, List pressurePoints, List quaternionPoints, List sigmoPoints, List statePoints, List userAccelPoints) {
        this.tripEndHint = tripEndHint;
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
     * Returns the stored reference itself, possibly null; none of the getters copy or wrap their
     * list.
     */
    public final List getAccelerometerPoints() {
        return this.accelerometerPoints;
    }

    public final List getActivityPoints() {
        return this.activityPoints;
    }

    public final List getEventPoints() {
        return this.eventPoints;
    }

    public final List getGeofencePoints() {
        return this.geofencePoints;
    }

    public final List getGpsPoints() {
        return this.gpsPoints;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadPoints)) {
            return false;
        }
        UploadPoints points = (UploadPoints) o;
        if (this.tripEndHint != points.tripEndHint) {
            return false;
        }
        // The order of these checks affects only how soon a mismatch is found, not the result.
        if (!Intrinsics.areEqual(this.accelerometerPoints, points.accelerometerPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activityPoints, points.activityPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventPoints, points.eventPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geofencePoints, points.geofencePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpsPoints, points.gpsPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gravityPoints, points.gravityPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gyroscopePoints, points.gyroscopePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infractionPoints, points.infractionPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.magnetometerPoints, points.magnetometerPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pressurePoints, points.pressurePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quaternionPoints, points.quaternionPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sigmoPoints, points.sigmoPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statePoints, points.statePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAccelPoints, points.userAccelPoints)) {
            return false;
        }
        // Reached only when tripEndHint and all fourteen lists match.
        return true;
    }

    public final List getGravityPoints() {
        return this.gravityPoints;
    }

    public final List getGyroscopePoints() {
        return this.gyroscopePoints;
    }

    public final List getInfractionPoints() {
        return this.infractionPoints;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a tripEndHint of 3 becomes 93 after this
        // first multiply.
        int iHashCode = Integer.hashCode(this.tripEndHint) * 31;
        List<AccelerometerData> accelerometerPoints = this.accelerometerPoints;
        int iHashCode1 = (iHashCode + (accelerometerPoints == null ? 0 : accelerometerPoints.hashCode())) * 31;
        List<ActivityRecognitionData> activityPoints = this.activityPoints;
        int iHashCode2 = (iHashCode1 + (activityPoints == null ? 0 : activityPoints.hashCode())) * 31;
        List<EventData> eventPoints = this.eventPoints;
        int iHashCode3 = (iHashCode2 + (eventPoints == null ? 0 : eventPoints.hashCode())) * 31;
        List<GeofenceData> geofencePoints = this.geofencePoints;
        int iHashCode4 = (iHashCode3 + (geofencePoints == null ? 0 : geofencePoints.hashCode())) * 31;
        List<LocationData> gpsPoints = this.gpsPoints;
        int iHashCode5 = (iHashCode4 + (gpsPoints == null ? 0 : gpsPoints.hashCode())) * 31;
        List<GravityData> gravityPoints = this.gravityPoints;
        int iHashCode6 = (iHashCode5 + (gravityPoints == null ? 0 : gravityPoints.hashCode())) * 31;
        List<GyroscopeData> gyroscopePoints = this.gyroscopePoints;
        int iHashCode7 = (iHashCode6 + (gyroscopePoints == null ? 0 : gyroscopePoints.hashCode())) * 31;
        List<InfractionData> infractionPoints = this.infractionPoints;
        int iHashCode8 = (iHashCode7 + (infractionPoints == null ? 0 : infractionPoints.hashCode())) * 31;
        List<MagnetometerData> magnetometerPoints = this.magnetometerPoints;
        int iHashCode9 = (iHashCode8 + (magnetometerPoints == null ? 0 : magnetometerPoints.hashCode())) * 31;
        List<PressureData> pressurePoints = this.pressurePoints;
        int iHashCode10 = (iHashCode9 + (pressurePoints == null ? 0 : pressurePoints.hashCode())) * 31;
        List<QuaternionData> quaternionPoints = this.quaternionPoints;
        int iHashCode11 = (iHashCode10 + (quaternionPoints == null ? 0 : quaternionPoints.hashCode())) * 31;
        List<SignificantMotionData> sigmoPoints = this.sigmoPoints;
        int iHashCode12 = (iHashCode11 + (sigmoPoints == null ? 0 : sigmoPoints.hashCode())) * 31;
        List<StateData> statePoints = this.statePoints;
        int iHashCode13 = (iHashCode12 + (statePoints == null ? 0 : statePoints.hashCode())) * 31;
        List<UserAccelerationData> userAccelPoints = this.userAccelPoints;
        // The last list is added without a trailing multiply, which closes the chain.
        return iHashCode13 + (userAccelPoints != null ? userAccelPoints.hashCode() : 0);
    }

    public final List getMagnetometerPoints() {
        return this.magnetometerPoints;
    }

    public final List getPressurePoints() {
        return this.pressurePoints;
    }

    public final List getQuaternionPoints() {
        return this.quaternionPoints;
    }

    public final List getSigmoPoints() {
        return this.sigmoPoints;
    }

    public final List getStatePoints() {
        return this.statePoints;
    }

    /**
     * Returns the int exactly as passed to the constructor; this class gives no meaning to its
     * values.
     */
    public final int getTripEndHint() {
        return this.tripEndHint;
    }

    public final List getUserAccelPoints() {
        return this.userAccelPoints;
    }

    @Override
    public final String toString() {
        // Appends each list through its own toString, so the text grows with the number of records
        // held and includes each element's toString output. Null lists print as null.
        return new StringBuilder("UploadPoints(tripEndHint=").append(this.tripEndHint)
                .append(", accelerometerPoints=").append(this.accelerometerPoints).append(", activityPoints=")
                .append(this.activityPoints).append(", eventPoints=").append(this.eventPoints).append(", geofencePoints=")
                .append(this.geofencePoints).append(", gpsPoints=").append(this.gpsPoints).append(", gravityPoints=")
                .append(this.gravityPoints).append(", gyroscopePoints=").append(this.gyroscopePoints)
                .append(", infractionPoints=").append(this.infractionPoints).append(", magnetometerPoints=")
                .append(this.magnetometerPoints).append(", pressurePoints=").append(this.pressurePoints)
                .append(", quaternionPoints=").append(this.quaternionPoints).append(", sigmoPoints=").append(this.sigmoPoints)
                .append(", statePoints=").append(this.statePoints).append(", userAccelPoints=").append(this.userAccelPoints).append(')').toString();
    }
}

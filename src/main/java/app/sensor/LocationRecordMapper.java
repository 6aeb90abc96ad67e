/*
 * Maps location fixes to the recorded form and back. buildLocationData packs four presence checks
 * into one bit field and copies every value, in the constructor's fixed order, together with the
 * stream. toLocationState hands back its argument unchanged.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream;

/**
 * Converts LocationFix values to RecordedLocationData and back.
 */
public final class LocationRecordMapper implements RecordedLocationMapper {

    public final BuildInfo buildMaster;

    /**
     * Stores the BuildInfo after a null check.
     */
    public LocationRecordMapper(BuildInfo buildMaster) {
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.buildMaster = buildMaster;
    }

    @Override
    public final RecordedLocationData buildLocationData(LocationFix location, RecordedLocationStream stream) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(stream, "stream");

        // Bit flags as RecordedLocationData reads them: altitude 1, speed 2, bearing 4, complete 8.
        // For example, bearing plus altitude gives 4 | 1 = 5.
        int flags = 0;
        if (location.hasBearing()) flags |= RecordedLocationData.HAS_BEARING_MASK;
        // Completeness sets the mask named for horizontal accuracy. getAccuracy is copied below
        // whether or not this bit is set.
        if (location.isComplete()) flags |= RecordedLocationData.HAS_HORIZONTAL_ACCURACY_MASK;
        if (location.hasSpeed()) flags |= RecordedLocationData.HAS_SPEED_MASK;
        if (location.hasAltitude()) flags |= RecordedLocationData.HAS_ALTITUDE_MASK;

        // The argument order must match RecordedLocationData's constructor. Altitude, speed and
        // bearing are copied whether or not their flag bit is set, so the flags, not the values,
        // record which fields are present.
        return new RecordedLocationData(
            flags,
            location.getAltitude(),
            location.getAccuracy(),
            location.getBearing(),
            location.getLatitude(),
            location.getLongitude(),
            location.getSpeed(),
            location.getProvider(),
            location.getElapsedNanos(),
            location.getTime(),
            location.getVerticalAccuracy(),
            location.getSpeedAccuracy(),
            location.getBearingAccuracy(),
            stream
        );
    }

    @Override
    public final LocationFix toLocationState(RecordedLocationData recordedData) {
        Intrinsics.checkNotNullParameter(recordedData, "recordedData");
        // RecordedLocationData is itself a LocationFix, so the same object is returned without
        // conversion.
        return recordedData;
    }
}

package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream;

/**
 * Converts LocationFix values to RecordedLocationData and back.
 */
public final class LocationRecordMapper implements RecordedLocationMapper {

    public final BuildInfo buildMaster;

    public LocationRecordMapper(BuildInfo buildMaster) {
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        this.buildMaster = buildMaster;
    }

    @Override
    public final RecordedLocationData buildLocationData(LocationFix location, RecordedLocationStream stream) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(stream, "stream");

        // Bit flags: bearing 1, complete 2, speed 4, altitude 8. For example, bearing plus
        // altitude gives 1 | 8 = 9.
        int flags = 0;
        if (location.hasBearing()) flags |= 1;
        if (location.isComplete()) flags |= 2;
        if (location.hasSpeed()) flags |= 4;
        if (location.hasAltitude()) flags |= 8;

        return new RecordedLocationData(
            flags,
            location.getLatitude(),
            location.getBearingError(),
            location.getBearingAccuracy(),
            location.getBearing(),
            location.getAltitude(),
            location.getSpeedAccuracy(),
            location.getProvider(),
            location.getElapsedNanos(),
            location.getTime(),
            location.getAccuracy(),
            0.0f,
            0.0f,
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

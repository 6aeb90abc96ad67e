/*
 * Collector that maps raw SensorEvents to MagnetometerData, reading events through the given flow
 * source. The base class reaches its source, converter and time provider through the getters, and
 * toBaseData converts each event into one data object. The sensorTypeId field is fixed at 14 and
 * is what getSamplingRate returns.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;

public final class MagnetometerSensorMapper extends BaseSensorCollector {
    public final SensorEventMapper dataConverter;
    public final SensorEventFlowSource sensorProvider;
    public final int sensorTypeId;
    public final SystemClockTimeProvider timeProvider;

    public MagnetometerSensorMapper(SensorEventFlowSource sensorProvider, SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
        super();
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sensorProvider = sensorProvider;
        this.dataConverter = dataConverter;
        this.timeProvider = timeProvider;
        this.sensorTypeId = 14;
    }

    @Override
    public BaseData toBaseData(SensorEventMapper sensorEventMapper, android.hardware.SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEventMapper, "<this>");
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        // The event must carry at least six values; fewer make the index reads below throw
        // ArrayIndexOutOfBoundsException.
        float[] values = sensorEvent.values;

        // Values 3 to 5 fill the first three float slots and values 0 to 2 the next three, so the
        // two halves are swapped relative to the event array. The trailing -1, "UNKNOWN" and 0L
        // are the same for every record.
        return new MagnetometerData(
                sensorEvent.accuracy,
                sensorEvent.timestamp,
                values[3],
                values[4],
                values[5],
                values[0],
                values[1],
                values[2],
                -1,
                "UNKNOWN",
                0L
        );
    }

    @Override
    public SensorEventMapper getSensorType() {
        return this.dataConverter;
    }
    @Override
    public int getSamplingRate() {
        return this.sensorTypeId;
    }
    @Override
    public SensorEventFlowSource getDataSource() {
        return this.sensorProvider;
    }
    @Override
    public SystemClockTimeProvider getHandler() {
        return this.timeProvider;
    }
}

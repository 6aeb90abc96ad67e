package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ResourceValues;

/**
 * Builds the recorder state for the "AAOS_NOT_DRIVING" mode with the default configs. The three
 * false flags and ResourceValues are passed as given.
 */
public final class AaosNotDrivingFactory implements HandlerFactory {
    @Override
    public RecorderState createHandler(CollectorParams params) {
        NullChecks.checkNotNullParameter(params, "params");
        return new RecorderState("AAOS_NOT_DRIVING", com.bumptech.glide.c_2.S(new StartStopTupleConfiguration()), com.bumptech.glide.c_2.T(new BaseConfig[]{new SensorEvent2(0, true), DefaultConfigs.DEFAULT}), params, false, false, false, ResourceValues.INSTANCE);
    }
}

/*
 * Builds a new RecorderState labelled "AAOS_NOT_DRIVING" on every call, from one
 * StartStopTupleConfiguration, a set holding a SensorEventModeConfig and the default policy, the
 * caller's params and the NullBaseDataMapper singleton; null params throw first.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

public final class AaosNotDrivingFactory implements HandlerFactory {
    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return new RecorderState("AAOS_NOT_DRIVING", java.util.Collections.singleton(new StartStopTupleConfiguration()), kotlin.collections.SetsKt.setOf(new SdkResult[]{new SensorEventModeConfig(0, true), DefaultPolicy.INSTANCE}), params, false, false, false, NullBaseDataMapper.INSTANCE);
    }
}

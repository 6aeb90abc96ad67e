/*
 * A Flow that collects an upstream flow through one of three mapper collectors chosen by mode,
 * each given the downstream collector and the shared converter source.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocationSwitchingFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final ConverterFlowSource transform;
    public final int mode;

    public LocationSwitchingFlow(kotlinx.coroutines.flow.Flow source, ConverterFlowSource transform, int mode) {
        this.mode = mode;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        kotlinx.coroutines.flow.Flow source = this.source;
        ConverterFlowSource transform = this.transform;
        // Mode 0 uses LocationFlowMapper, 1 uses LocationPointMapper, and every other value,
        // negative ones included, falls to LatestRecordedLocationMapper.
        switch (mode) {
            case 0: {
                Object collectResult = source.collect(new LocationFlowMapper(collector, transform), continuation);
                // Passes COROUTINE_SUSPENDED back so the caller suspends; any other upstream
                // result is replaced by Unit, ending collection normally.
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : unit;
            }
            case 1: {
                Object collectResult = source.collect(new LocationPointMapper(collector, transform), continuation);
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : unit;
            }
            default: {
                Object collectResult = source.collect(new LatestRecordedLocationMapper(collector, transform), continuation);
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : unit;
            }
        }
    }
}

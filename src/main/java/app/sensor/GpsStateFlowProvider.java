package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.GpsStateEmitter;

import java.util.concurrent.TimeUnit;



public final class GpsStateFlowProvider implements FlowProvider {

    /**
     * One minute, so 60000 ms.
     */
    public static final long GPS_WAIT_MILLIS = TimeUnit.MINUTES.toMillis(1L);

    public final GpsStateProvider gpsStateProvider;

    public final kotlinx.coroutines.flow.Flow stateFlow;

    public GpsStateFlowProvider(GpsStateProvider zoProvider) {
        Intrinsics.checkNotNullParameter(zoProvider, "gpsStateProvider");
        this.gpsStateProvider = zoProvider;
        // The flow is built once; each collector runs its own poll and sees only changes of the
        // permission level.
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.flow(new GpsStateEmitter(this, null)));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observe() {
        return this.stateFlow;
    }
}

/*
 * One collector class that serves two roles chosen by tag. Tag 0 forwards each LocationFix to the
 * owner's events flow. Any other tag casts the value to a String, logs a replant trigger and sets
 * the owner's status to Planting.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.GeofenceState;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlowCollector implements FlowCollector {
    public final DeviceIdDataStoreImpl owner;
    public final int tag;

    public TaggedFlowCollector(DeviceIdDataStoreImpl owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        DeviceIdDataStoreImpl planter = this.owner;
        switch (this.tag) {
            case 0: {
                LocationFix point = (LocationFix) value;
                Object result = planter.events.emit(point, continuation);
                // The suspension marker from emit is passed back as is, so the caller suspends
                // until the events flow accepts the point.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                String reason = (String) value;
                Map params = MapsKt.emptyMap();
                SdkLogger.instance.logWarn(DeviceIdDataStoreImpl.class.getSimpleName(), "triggerReplant", params, (Throwable) null);
                planter.status.setValue(GeofenceState.Planting);
                return unit;
            }
        }
    }
}

/*
 * Base for collectors that turn a hardware sensor stream into collector data and log why a
 * collector could not run. observeConfiguration asks the subclass's data source for events at the
 * subclass's sampling rate and maps them with a SensorEventMapper bound to this collector. It then
 * drops nulls, attaches a start handler and wraps the result with an error handler.
 * reportCollectorError sorts a failure into a warning or an error entry tagged with the concrete
 * class's simple name. createInitialFlow replaces the parent's initial flow with a cold flow,
 * while baseInitialFlow still exposes the parent's version.
 */
package app.sensor;

import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.CollectorErrorHandler;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorStopCollector;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorStartHandler;
import com.dratetec.mobilesdk.sensorengine.internal.SensorNullException;
import com.dratetec.mobilesdk.sensorengine.internal.SensorRegistrationException;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

public abstract class BaseSensorCollector extends ModeController {
    /// Gives the generated flow blocks access to the base class's initial flow.
    public static final kotlinx.coroutines.flow.Flow baseInitialFlow(BaseSensorCollector collector) {
        return collector.superCreateInitialFlow();
    }

    /**
     * Instance form of the static method below, with this collector as the subject.
     */
    public final void reportCollectorError(Throwable error) {
        reportCollectorError(this, error);
    }

    /**
     * The field map always starts as collector=<simple class name>. A SensorRegistrationException
     * adds reason=Register listener returned false and logs an error with message Collector
     * unsupported. Any other non-SensorNullException, for example an IllegalStateException, adds
     * no reason key and logs an error with message Collector failure.
     */
    public static final void reportCollectorError(BaseSensorCollector collector, Throwable error) {
        Pair[] pairs = new Pair[1];
        String simpleName = collector.getClass().getSimpleName();
        pairs[0] = new Pair<>("collector", simpleName);
        HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
        // A null hardware sensor is the only case logged at warn level; both other cases go to
        // logError.
        boolean sensorMissing = error instanceof SensorNullException;
        // Default message, kept for the registration failure; only the generic branch replaces it.
        String message = "Collector unsupported";
        if (sensorMissing) {
            map.put("reason", "Hardware Sensor is null");
            SdkLogger.instance.logWarn(collector.getClass().getSimpleName(), "Collector unsupported", map, error);
        } else {
            SdkLogger logger;
            String tag;
            if (error instanceof SensorRegistrationException) {
                map.put("reason", "Register listener returned false");
                logger = SdkLogger.instance;
                tag = collector.getClass().getSimpleName();
            } else {
                logger = SdkLogger.instance;
                tag = collector.getClass().getSimpleName();
                message = "Collector failure";
            }
            // One error call serves both non-null-sensor branches, which differ only in the reason
            // key and the message.
            logger.logError(tag, message, map, error);
        }
    }

    /**
     * criterion must be a ValueSource, or the cast throws ClassCastException before any flow is
     * built. The steps apply in order: nulls are removed before the start handler sees the flow,
     * and the error handler wraps a flow that already includes the start handler.
     */
    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        ValueSource sensorCriterion = (ValueSource) criterion;
        // Events that the mapper turns into null are dropped here, so the handlers downstream only
        // see non-null data.
        kotlinx.coroutines.flow.Flow dataFlow = kotlinx.coroutines.flow.FlowKt.filterNotNull(
                getDataSource().observeSensor(getSamplingRate(), sensorCriterion, new com.dratetec.mobilesdk.sensorengine.internal.SensorEventMapper(this)));
        CollectorStartHandler startHandler = new CollectorStartHandler(this, null);
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(dataFlow, startHandler);
        CollectorErrorHandler errorHandler = new CollectorErrorHandler(this, null);
        return app.sensor.FlowErrors.catchErrors(startedFlow, errorHandler);
    }

    /**
     * flow { } is cold, so the CollectorStopCollector block runs anew for each collection of the
     * returned flow.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow createInitialFlow() {
        CollectorStopCollector block = new CollectorStopCollector(this);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) block::invoke);
    }

    /**
     * Subclass hook that converts one SensorEvent for the given sensor type into BaseData.
     */
    public abstract BaseData toBaseData(SensorEventMapper sensorType, SensorEvent event);

    public abstract SensorEventMapper getSensorType();

    /**
     * Passed unchanged to observeSensor on each observeConfiguration call.
     */
    public abstract int getSamplingRate();

    /**
     * Read on every observeConfiguration call to obtain the raw sensor flow.
     */
    public abstract SensorEventFlowSource getDataSource();

    public abstract SystemClockTimeProvider getHandler();

    /**
     * The only path to the parent's createInitialFlow, used by baseInitialFlow.
     */
    private kotlinx.coroutines.flow.Flow superCreateInitialFlow() {
        return super.createInitialFlow();
    }
}

/*
 * Sends each tuple to the filter engine: the TupleFormatter turns it into a string, and the
 * tuple's type picks the FilterEngineApi call. LocationTuples go out with their GPS flag, Labeled
 * tuples go out under their name, and any other tuple is rejected with an exception.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilterEngineTupleWriter implements TupleSink {
    public final FilterEngineApi filterEngine;
    public final TupleFormatter tupleSerializer;

    public FilterEngineTupleWriter(FilterEngineApi filterEngine, TupleFormatter tupleSerializer) {
        Intrinsics.checkNotNullParameter(filterEngine, "filterEngine");
        Intrinsics.checkNotNullParameter(tupleSerializer, "tupleSerializer");
        this.filterEngine = filterEngine;
        this.tupleSerializer = tupleSerializer;
    }

    @Override
    public Object writeTuple(Tuple tuple, Continuation continuation) {
        // Formatting happens before the type check, so a tuple that ends in the exception below is
        // still formatted first.
        String format = this.tupleSerializer.format(tuple);
        // LocationTuple is checked first, so a tuple that is both a LocationTuple and Labeled goes
        // to updateAuthState.
        if (tuple instanceof LocationTuple) {
            Object updateAuthState = this.filterEngine.updateAuthState(format, ((LocationTuple) tuple).isGPS(), continuation);
            // Each branch returns COROUTINE_SUSPENDED while the engine call is suspended and Unit
            // once it completes; the engine's own result is dropped.
            return updateAuthState == CoroutineSingletons.COROUTINE_SUSPENDED ? updateAuthState : kotlin.Unit.INSTANCE;
        } else if (tuple instanceof Labeled) {
            // Exportable tuples (config, auxiliary phone impact) use submitTag. Every other Labeled tuple uses sendTagEvent.
            boolean isExportable = tuple instanceof Exportable;
            String name = ((Labeled) tuple).name();
            if (isExportable) {
                Object submitTag = this.filterEngine.submitTag(name, format, continuation);
                return submitTag == CoroutineSingletons.COROUTINE_SUSPENDED ? submitTag : kotlin.Unit.INSTANCE;
            }
            Object sendTagEvent = this.filterEngine.sendTagEvent(name, format, continuation);
            return sendTagEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? sendTagEvent : kotlin.Unit.INSTANCE;
        } else {
            throw new IllegalStateException(("Tuple except LocationTuple must implement Named interface: " + tuple.getClass()).toString());
        }
    }
}

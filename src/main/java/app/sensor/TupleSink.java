/*
 * Declares a suspending write of one Tuple, completing through the given continuation.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;
import kotlin.coroutines.Continuation;

/**
 * Supertype of FilterEngineTupleWriter.
 */
public interface TupleSink {
    Object writeTuple(Tuple tuple, Continuation continuation);
}

/*
 * Supplies a Tuple each time getTuple is called.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

public interface TupleSource {
    Tuple getTuple();
}

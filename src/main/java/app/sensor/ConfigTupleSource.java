/*
 * Interface for anything that can hand out its current ConfigTuple when asked.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.ConfigTuple;

public interface ConfigTupleSource {
    ConfigTuple getConfigTuple();
}

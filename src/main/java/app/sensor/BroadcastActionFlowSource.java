/*
 * Contract that turns a varargs list of broadcasts into one observable Flow.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface BroadcastActionFlowSource {
    Flow observe(NamedBase... broadcasts);
}

/*
 * Contract for an object that exposes a Flow through observe().
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface FlowProvider {
    @NotNull
    Flow observe();
}

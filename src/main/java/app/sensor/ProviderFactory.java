/*
 * Contract for a factory whose create() returns a ProcessExitDetail.
 */
package app.sensor;

import org.jetbrains.annotations.NotNull;

public interface ProviderFactory {
    @NotNull
    ProcessExitDetail create();
}

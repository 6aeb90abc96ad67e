/*
 * Contract for building a RecorderState from collector params.
 */
package app.sensor;

import org.jetbrains.annotations.NotNull;

public interface StateFactory {
    @NotNull
    RecorderState createState(@NotNull CollectorParams params);
}

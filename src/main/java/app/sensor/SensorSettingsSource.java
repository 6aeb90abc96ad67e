/*
 * Contract for three settings flows, each built from a single passed value.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface SensorSettingsSource {

    Flow observeIntervalMillis(long intervalMs);

    Flow observeEnabled(boolean enabled);

    Flow observeDelayMillis(long intervalMs);
}

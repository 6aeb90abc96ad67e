package app.sensor;

import kotlinx.coroutines.flow.Flow;

/**
 * Each flow is seeded with the given default value.
 */
public interface SensorSettingsSource {

    Flow observeIntervalMillis(long j);

    Flow observeEnabled(boolean z);

    Flow observeDelayMillis(long j);
}

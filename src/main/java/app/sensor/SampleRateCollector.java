/*
 * Converts a user-activity configuration's sampling rate into a delay, subscribes to the
 * recognition client with that delay and wraps the result in MultiOperatorFlow together with this
 * collector.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class SampleRateCollector extends ModeController {

    public final SensorSettingsSource recognitionClient;
    public final UserActivityConverter userActivityConverter;

    public SampleRateCollector(SensorSettingsSource recognitionClient, UserActivityConverter userActivityConverter) {
        Intrinsics.checkNotNullParameter(recognitionClient, "recognitionClient");
        Intrinsics.checkNotNullParameter(userActivityConverter, "userActivityConverter");
        this.recognitionClient = recognitionClient;
        this.userActivityConverter = userActivityConverter;
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {

        // Other criterion types throw ClassCastException.
        UserActivityTupleConfiguration configuration = (UserActivityTupleConfiguration) criterion;

        double hertz = configuration.hertz;
        // Converts the rate in hertz to a delay in milliseconds; -1 and 0 are passed through unchanged.
        long delay = hertz == -1d ? -1L : hertz == 0d ? 0L : (long) Math.floor((1f / hertz) * 1000f);
        // For example, 50 Hz gives floor(0.02 * 1000) = 20 ms and 3 Hz gives 333 ms; 1f is widened
        // to double, so the arithmetic runs in double precision.
        Flow detectedActivitiesFlow = this.recognitionClient.observeDelayMillis(delay);

        return new MultiOperatorFlow(detectedActivitiesFlow, this, 15);
    }
}

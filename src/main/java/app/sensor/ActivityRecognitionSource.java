/*
 * Turns an activity recognition configuration into a flow of updates. It picks a request interval
 * from the configuration's passive flag, asks the settings source for updates at that interval,
 * and wraps the resulting flow in a multi-operator flow tied to this controller.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public final class ActivityRecognitionSource extends ModeController {
    public final SensorSettingsSource recognitionClient;

    public final BatteryInfo batteryInfo;

    public ActivityRecognitionSource(SensorSettingsSource recognitionClient, BatteryInfo batteryInfo) {
        super();
        this.recognitionClient = recognitionClient;
        this.batteryInfo = batteryInfo;
    }


    @Override
    public Flow observeConfiguration(Criterion configuration) {
        long intervalMillis;
        // The cast throws ClassCastException for any other Criterion type; a passive-only
        // configuration maps to Long.MAX_VALUE, any other to 0.
        if (((ActivityRecognitionConfiguration) configuration).passiveOnly) {
            intervalMillis = Long.MAX_VALUE;
        } else {
            intervalMillis = 0L;
        }
        Flow updateSource = this.recognitionClient.observeIntervalMillis(intervalMillis);
        return new MultiOperatorFlow(updateSource, this, 18);
    }
}

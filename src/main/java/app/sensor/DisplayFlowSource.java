/*
 * Builds a configuration flow from display updates. The display flow is wrapped in ModeFlow mode
 * 0, equal consecutive values are dropped, and each new value restarts a
 * ScreenConfigurationTransform built from the screen configuration criterion. That result is
 * wrapped again in ModeFlow mode 1, which uses a different collector wrapper.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.ScreenConfigurationTransform;

import kotlinx.coroutines.flow.Flow;

public final class DisplayFlowSource extends ModeController {

    public final DisplayWrapper displayWrapper;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterEngineTimeProvider;

    public DisplayFlowSource(DisplayWrapper displayWrapper, SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider) {
        super();
        Intrinsics.checkNotNullParameter(displayWrapper, "displayWrapper");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.displayWrapper = displayWrapper;
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        // The cast throws ClassCastException unless the criterion is a ScreenConfiguration.
        ScreenConfiguration screenConfig = (ScreenConfiguration) criterion;
        Flow displayFlow = displayWrapper.observe();

        // distinctUntilChanged means a repeated state does not restart the transform.
        // transformLatest cancels the block still running for the previous value when a new
        // distinct value arrives.
        kotlinx.coroutines.flow.Flow transformed = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new ModeFlow(displayFlow, this, 0)), new ScreenConfigurationTransform(screenConfig, null));
        return new ModeFlow(transformed, this, 1);
    }
}

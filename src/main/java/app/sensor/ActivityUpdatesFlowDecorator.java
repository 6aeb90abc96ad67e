/*
 * Wraps a delegate SensorSettingsSource so that each of its three observe flows is retried under
 * the policy from the RetryConfiguration. The result is then passed to FlowErrors.catchErrors with
 * a RetryErrorLogger tagged per method. Each call forwards its argument unchanged to the delegate,
 * and the wrapper holds no state beyond its two final references.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ExponentialBackoffDelay;
import com.dratetec.mobilesdk.sensorengine.internal.RetryErrorLogger;

import kotlinx.coroutines.flow.Flow;

public final class ActivityUpdatesFlowDecorator implements SensorSettingsSource {
    public final SensorSettingsSource delegate;
    public final RetryConfiguration tracer;

    public ActivityUpdatesFlowDecorator(SensorSettingsSource delegate, RetryConfiguration tracer) {
        this.delegate = delegate;
        this.tracer = tracer;
    }

    @Override
    public final Flow observeIntervalMillis(long intervalMs) {
        Flow flowObserveIntervalMillis = this.delegate.observeIntervalMillis(intervalMs);
        // retryWhen re-collects the delegate flow each time the policy returns true for a thrown
        // error, so only the errors the policy declines reach catchErrors.
        return app.sensor.FlowErrors.catchErrors(kotlinx.coroutines.flow.FlowKt.retryWhen(flowObserveIntervalMillis, this.tracer.getRetryPolicy()), new RetryErrorLogger("observeActivityUpdates", null));
    }

    @Override
    public final Flow observeEnabled(boolean enabled) {
        Flow flowObserveEnabled = this.delegate.observeEnabled(enabled);
        return app.sensor.FlowErrors.catchErrors(kotlinx.coroutines.flow.FlowKt.retryWhen(flowObserveEnabled, this.tracer.getRetryPolicy()), new RetryErrorLogger("observeActivityTransitionUpdatesForTuple", null));
    }

    @Override
    public final Flow observeDelayMillis(long intervalMs) {
        Flow flowObserveDelayMillis = this.delegate.observeDelayMillis(intervalMs);
        return app.sensor.FlowErrors.catchErrors(kotlinx.coroutines.flow.FlowKt.retryWhen(flowObserveDelayMillis, this.tracer.getRetryPolicy()), new RetryErrorLogger("observeActivityUpdatesForTuple", null));
    }
}

/*
 * Binds a metric name and value when built and, when run as a coroutine body, turns the owner's
 * recorder list into a flow whose collector performs the save for each element.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.ConfigStore;
import app.sensor.MetricsRecorder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Body that MetricsRecorder.setMetric launches: every registered recorder saves the metric's
 * value, one after another in list order.
 */
public final class MetricValueNotifier implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final MetricsRecorder store;
    private final String metricName;
    /**
     * Passed unchanged to every save; the completion given to the constructor is not stored.
     */
    private final long value;

    public MetricValueNotifier(MetricsRecorder store, String metricName, long value, Continuation<?> completion) {
        this.store = store;
        this.metricName = metricName;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // Each element is cast to ConfigStore, so an element of another type makes the collection
        // throw ClassCastException and the recorders after it are not saved to.
        FlowCollector<Object> saveEach = (recorder, next) -> ((ConfigStore) recorder).save(metricName, value, next);
        // The result of collect is returned as is, so the caller gets the suspension marker when a
        // save suspends.
        return FlowKt.asFlow(store.recorders).collect(saveEach, continuation);
    }
}

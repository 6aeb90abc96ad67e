/*
 * Decorates a DisplayWrapper: it observes the delegate's flow but routes each emission through a
 * transform step that holds this decorator, where its recorder sink and converter are available.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.ValueForwardingCollector;

public final class RecordingSourceDecorator implements DisplayWrapper {
    public final DisplayWrapper delegate;
    public final PayloadSink recorderSink;
    public final DisplayStateConverter converter;

    public RecordingSourceDecorator(
            DisplayWrapper delegate,
            PayloadSink recorderSink,
            DisplayStateConverter converter
    ) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(recorderSink, "recorderSink");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.delegate = delegate;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observe() {
        // Each observe() call asks the delegate again and wraps that result on its own; nothing is
        // kept between calls.
        kotlinx.coroutines.flow.Flow source = delegate.observe();

        return kotlinx.coroutines.flow.FlowKt.transform(source, new ValueForwardingCollector(this, null));
    }
}

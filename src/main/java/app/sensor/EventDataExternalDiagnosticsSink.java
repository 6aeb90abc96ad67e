/*
 * Event handler for external diagnostic events whose handle never passes a failure on. Any
 * Throwable raised while handling is logged under the EventDataExternalDiagnosticsSink tag with an
 * empty attribute map, and the call completes with Unit.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import kotlin.coroutines.Continuation;

import app.network.EventHandler;
import app.network.SensorEngineEvent;


public final class EventDataExternalDiagnosticsSink implements EventHandler {
    public final TimeProviderHolder eventDataBuilder;
    public final ValueConverter encoder;

    public EventDataExternalDiagnosticsSink(TimeProviderHolder eventDataBuilder, ValueConverter encoder, SensorEngineDatabase database) {
        Intrinsics.checkNotNullParameter(eventDataBuilder, "eventDataBuilder");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(database, "database");
        this.eventDataBuilder = eventDataBuilder;
        this.encoder = encoder;
    }

    @Override
    public final Object handle(SensorEngineEvent event, Continuation continuation) {
        try {
            this.eventDataBuilder.getClass();
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        } catch (Throwable error) {
            SdkLogger.instance.logError("EventDataExternalDiagnosticsSink", "Failed to process external diagnostic event", kotlin.collections.MapsKt.emptyMap(), error);
            return kotlin.Unit.INSTANCE;
        }
    }
}

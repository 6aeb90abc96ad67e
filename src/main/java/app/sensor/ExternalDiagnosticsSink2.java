package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import kotlin.coroutines.Continuation;

import app.network.EventHandler;
import model.NetworkEvent;

import runtime.Completion;

/**
 * Handles external diagnostic events; any failure is logged and then ignored.
 */
public final class ExternalDiagnosticsSink2 implements EventHandler {
    public final TimeProviderHolder eventDataBuilder;
    public final ValueConverter encoder;

    public ExternalDiagnosticsSink2(TimeProviderHolder eventDataBuilder, ValueConverter encoder, SensorEngineDatabase database) {
        Checks.checkNotNullParameter(eventDataBuilder, "eventDataBuilder");
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(database, "database");
        this.eventDataBuilder = eventDataBuilder;
        this.encoder = encoder;
    }

    @Override
    public final Object handle(NetworkEvent networkEvent, Continuation continuation) {
        // Every path reaches the catch. The event is never processed; it is only logged as a
        // failure.
        try {
            this.eventDataBuilder.getClass();
            Checks.checkNotNullParameter(null, "event");
            throw null;
        } catch (Throwable error) {
            CommonFunctions.logErrorWithDefaults$default(SdkLogger.instance, "EventDataExternalDiagnosticsSink", "Failed to process external diagnostic event", null, error, 4);
            // Always completes normally, so the caller never sees an error.
            return Completion.INSTANCE;
        }
    }
}

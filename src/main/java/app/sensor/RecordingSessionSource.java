/*
 * Contract offering a one-shot suspend fetch and a StateFlow of events.
 */
package app.sensor;


import kotlin.coroutines.Continuation;

public interface RecordingSessionSource {
    Object fetchOnce(Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.StateFlow getEvents();
}

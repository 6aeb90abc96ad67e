/*
 * Builds a listener from a cleaner and a holder from a start-time store.
 */
package app.sensor;

public interface ResponseFactory {

    public TripStateListener createResponse(
        TripDataCleaner request
    );

    public TimestampHolder createRequest(
        StartTimeStore collectorOrch
    );
}

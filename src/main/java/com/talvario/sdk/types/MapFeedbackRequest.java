/*
 * Bundles one piece of user feedback on a trip map event into an immutable request with the drive,
 * event kind, expected speed limit, unit preference, comment, and the map camera and marker.
 */
package com.talvario.sdk.types;

/**
 * The user's feedback on an event shown on a trip map, e.g. a wrong speed limit.
 */
public class MapFeedbackRequest {
    public final String driveId;
    public final MapEventType eventType;
    /**
     * Stored as given with no check against eventType, so it is set even for events other than
     * SPEEDING.
     */
    public final double expectedSpeedLimit;
    public final boolean milesPreferred;
    public final String comment;
    public final MapFeedbackCamera camera;
    public final MapFeedbackMarker marker;

    public MapFeedbackRequest(String driveId, MapEventType eventType, double expectedSpeedLimit, boolean milesPreferred,
                              String comment, MapFeedbackCamera camera, MapFeedbackMarker marker) {
        this.driveId = driveId;
        this.eventType = eventType;
        this.expectedSpeedLimit = expectedSpeedLimit;
        this.milesPreferred = milesPreferred;
        this.comment = comment;
        this.camera = camera;
        this.marker = marker;
    }
}

package com.talvario.sdk.types;

import java.util.List;

/**
 * The trips processed by the backend since the sequence sent, and the new sequence.
 */
public class TripListResponse extends AppServerResponse {
    public long processingSequence;
    public List<ProcessedTripSummary> drives;
}

package com.talvario.sdk.types;

import java.util.List;

/**
 * The trip labels changed on the backend since the sequence sent, and the new sequence.
 */
public class TripLabelsResponse extends AppServerResponse {
    public long labelSequence;
    public List<TripLabel> driveLabels;
}

package com.talvario.sdk.types;

import java.util.List;

/**
 * The trip labels changed on this phone, sent with the last label sequence seen.
 */
public class TripLabelsRequest {
    public final long labelSequence;
    public final List<TripLabel> driveLabels;

    public TripLabelsRequest(long labelSequence, List<TripLabel> driveLabels) {
        this.labelSequence = labelSequence;
        this.driveLabels = driveLabels;
    }

    @Override
    public String toString() {
        return "TripLabelsRequest{labelSequence=" + labelSequence + ", labels=" + driveLabels.size() + "}";
    }
}

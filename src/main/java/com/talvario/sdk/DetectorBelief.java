package com.talvario.sdk;

/**
 * How sure the trip detector is that a trip started, sent with a trip start intent
 * (com.talvario.EXTRA_TRIP_START_DETECTED_BELIEF). ND: not from the detector (e.g. a trip started
 * by the app).
 */
public enum DetectorBelief {
    ND(0), LOW(1), MEDIUM(2), HIGH(3);

    private final int value;

    DetectorBelief(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

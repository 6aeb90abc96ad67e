package com.talvario.sdk.types;

/**
 * The team (fleet or group) the user drives in: its score and trip metrics.
 */
public class Team {
    public float score;
    public TripMetrics tripMetrics;
}

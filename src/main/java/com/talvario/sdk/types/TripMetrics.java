package com.talvario.sdk.types;

/**
 * A team's trip counts and score per distance, as shown on the dashboard.
 */
public class TripMetrics {
    public int totalTrips;
    public int carfreeTrips;
    public float userScoreKm;
    public int userScoreTrips;
}

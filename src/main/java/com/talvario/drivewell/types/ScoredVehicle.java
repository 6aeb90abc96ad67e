package com.talvario.drivewell.types;

/**
 * A vehicle's id with the driving score reached in it.
 */
public class ScoredVehicle {
    public String vehicle_id;
    public Float score;
}

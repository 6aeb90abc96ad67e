/*
 * Carries per-vehicle scores from the server in a list that starts empty.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of get_vehicle_scores.
 */
public class ScoredVehicles extends AppServerResponse {
    public List<ScoredVehicle> vehicles = new ArrayList<>();
}

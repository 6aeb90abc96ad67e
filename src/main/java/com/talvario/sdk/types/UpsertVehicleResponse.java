package com.talvario.sdk.types;

/**
 * Answer to adding or updating a vehicle: the vehicle as stored.
 */
public class UpsertVehicleResponse extends AppServerResponse {
    public Vehicle vehicle;
}

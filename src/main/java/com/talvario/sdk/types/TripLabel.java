package com.talvario.sdk.types;

/**
 * The user's label of a trip: how it was travelled, and whether it was a business trip (with a
 * note).
 */
public class TripLabel {
    public final String driveId;
    public final UserTransportationMode userTransportationMode;
    public final Boolean business;
    public final String businessNote;

    public TripLabel(String driveId, UserTransportationMode userTransportationMode, Boolean business, String businessNote) {
        this.driveId = driveId;
        this.userTransportationMode = userTransportationMode;
        this.business = business;
        this.businessNote = businessNote;
    }

    @Override
    public String toString() {
        return "TripLabel{mode=" + userTransportationMode + ", business=" + business + "}";
    }
}

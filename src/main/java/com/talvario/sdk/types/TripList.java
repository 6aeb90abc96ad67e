package com.talvario.sdk.types;

import java.util.List;

/**
 * The trip list as posted on the SDK bus whenever it changes; tagMacAddress is set when the list
 * is limited to one vehicle tag.
 */
public class TripList {
    public final List<ProcessedTripSummary> trips;
    public final String tagMacAddress;

    public TripList(List<ProcessedTripSummary> trips, String tagMacAddress) {
        this.trips = trips;
        this.tagMacAddress = tagMacAddress;
    }
}

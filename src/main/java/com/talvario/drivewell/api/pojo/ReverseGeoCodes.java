/*
 * Stores the reverse-geocoded place names for a trip's start and end, keyed by trip id, with a try
 * counter for each end that is set to -1 once that lookup succeeds.
 */
package com.talvario.drivewell.api.pojo;

import com.talvario.sdk.types.DateTimePosition;

public class ReverseGeoCodes {
    public String id;
    public String reverseGeoCodedText;
    public String startGeoLocality;
    public String startGeoCountryCode;
    public String startGeoAdminArea;
    public String endGeoLocality;
    public String endGeoCountryCode;
    public String endGeoAdminArea;
    public int startGeoStatus; // 0 - not tried, > 0 - number of tries, -1 - succeeded
    public int endGeoStatus; // As above

    public ReverseGeoCodes() {}

    /**
     * Copies locality, country code and admin area from both positions. Both statuses start at 0,
     * and reverseGeoCodedText stays null until it is set.
     */
    public ReverseGeoCodes(String tripId,
                           DateTimePosition startPosition,
                           DateTimePosition endPosition) {
        id = tripId;
        startGeoLocality = startPosition.getLocality();
        startGeoCountryCode = startPosition.getCountryCode();
        startGeoAdminArea = startPosition.getAdminArea();
        endGeoLocality = endPosition.getLocality();
        endGeoCountryCode = endPosition.getCountryCode();
        endGeoAdminArea = endPosition.getAdminArea();
    }

    public void setEndGeoStatusSuccess() {
        endGeoStatus = -1;
    }

    public void setReverseGeoCodedText(String reverseGeoCodedText) {
        this.reverseGeoCodedText = reverseGeoCodedText;
    }

    public void setStartGeoStatusSuccess() {
        startGeoStatus = -1;
    }

    /**
     * Adds one per attempt; called after a success, it turns -1 into 0, the not-tried value.
     */
    public void updateEndGeoStatusTried() {
        ++endGeoStatus;
    }

    /**
     * Same counting as updateEndGeoStatusTried, applied to the start position.
     */
    public void updateStartGeoStatusTries() {
        ++startGeoStatus;
    }
}

/*
 * Trip and weekly-summary queries used by the events screens. onTripListChanged hands a new trip
 * list to the implementation, which backs these queries.
 */
package com.talvario.drivewell.managers;

import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Trips and weekly summaries of the events screens.
 */
public interface EventsManager {
    boolean isTripListNullOrEmpty(TripList tripList);

    TripMetric getCurrentOrPreviousWeekSummary(boolean current);

    DateTime[] getEdgeDatesWeek(DateTime summaryDate);

    List<ProcessedTripSummary> getTripsForWeek(DateTime dateDay);

    boolean isBeforeTripVisibleDate(DateTime date);

    void onTripListChanged(TripList tripList);
}

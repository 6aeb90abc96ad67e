package com.talvario.drivewell.managers.models;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * The number of trips driven on one day.
 */
public record TripDateCount(DateTime dateTime, int tripCount) {

    /**
     * The day's name in the default locale, e.g. "Monday".
     */
    public String dateTimeAsDayString() {
        return dateTime.dayOfWeek().getAsText(Locale.getDefault());
    }
}

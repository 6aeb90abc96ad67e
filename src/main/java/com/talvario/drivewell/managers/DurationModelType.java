package com.talvario.drivewell.managers;

/**
 * The period a summary screen shows.
 */
public enum DurationModelType {
    DAY,
    WEEK,
    TOTAL
}

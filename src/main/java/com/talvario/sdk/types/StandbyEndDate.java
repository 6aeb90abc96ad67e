package com.talvario.sdk.types;

import java.util.Date;

/**
 * Posted on the SDK bus with the time standby (paused recording) ends; null when not in standby.
 */
public class StandbyEndDate {
    public final Date endDate;

    public StandbyEndDate(Date endDate) {
        this.endDate = endDate;
    }
}

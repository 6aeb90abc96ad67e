package com.talvario.drivewell.types.drivingPlans;

import com.talvario.sdk.util.GsonHelper;

/**
 * Request body that selects a driving plan, starting on the given date (null keeps the current
 * start date).
 */
public class SelectedDrivingPlan {

    public Integer driving_plan;

    public String start_date;

    public SelectedDrivingPlan(Integer drivingPlan, String startDate) {
        this.driving_plan = drivingPlan;
        this.start_date = startDate;
    }

    public String toJSONString() {
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}

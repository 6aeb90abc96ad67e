/*
 * Builds three plans relative to now and checks DrivingPlansUtil's choice of current plan and its
 * history filter, passing the plans newest first. The future plan has id 3 and runs from +1 to +2
 * months, the current plan has id 2 and runs from -1 to +1, and the past plan has id 1 and runs
 * from -3 to -1. The dates are rebuilt for each test instance, so the results do not depend on the
 * day the tests run.
 */
package com.talvario.drivewell.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.talvario.drivewell.managers.models.VehicleDrivingPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

/** Driving plans: the current plan of a vehicle and the plan history shown, from a newest-first list. */
public class DrivingPlansUtilTest {

    private static VehicleDrivingPlan plan(long id, int startMonths, int endMonths) {
        VehicleDrivingPlan p = new VehicleDrivingPlan();
        p.drivingPlanId = id;
        // Dates are kept as ISO-8601 strings taken from DateTime.toString().
        p.startDate = new DateTime().plusMonths(startMonths).toString();
        p.endDate = new DateTime().plusMonths(endMonths).toString();
        return p;
    }

    private final VehicleDrivingPlan future = plan(3, 1, 2), current = plan(2, -1, 1), past = plan(1, -3, -1);

    @Test
    public void currentPlanIsTheActiveOneElseTheLatestOrNone() {
        VehicleDrivingPlan found = DrivingPlansUtil.getCurrentDrivingPlan(Arrays.asList(future, current, past), true);
        assertEquals(2, found.drivingPlanId);
        // The returned plan has the current plan's id but is not the same instance as the list
        // entry.
        assertNotSame(current, found);
        // With no active plan, true yields null, while false falls back to the first, newest
        // entry: the future plan with id 3.
        assertNull(DrivingPlansUtil.getCurrentDrivingPlan(Arrays.asList(future, past), true));
        assertEquals(3, DrivingPlansUtil.getCurrentDrivingPlan(Arrays.asList(future, past), false).drivingPlanId);
        assertNull(DrivingPlansUtil.getCurrentDrivingPlan(new ArrayList<>(), false));
    }

    @Test
    public void historyDropsFuturePlansAndTheCurrentOneOnlyWhenAsked() {
        // Each call gets a fresh modifiable list, so both calls start from the same three plans.
        List<VehicleDrivingPlan> withCurrent = DrivingPlansUtil.filterDrivingPlansHistory(new ArrayList<>(Arrays.asList(future, current, past)), false);
        assertEquals(Arrays.asList(current, past), withCurrent);
        List<VehicleDrivingPlan> completed = DrivingPlansUtil.filterDrivingPlansHistory(new ArrayList<>(Arrays.asList(future, current, past)), true);
        assertEquals(Arrays.asList(past), completed);
    }
}

package com.talvario.drivewell.managers;

import com.talvario.drivewell.managers.models.VehicleDrivingPlan;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.base.AbstractDateTime;

public class DrivingPlansUtil {

    /**
     * Go over the user's driving plan history and remove driving plans that begin in the future.
     *
     * @param drivingPlans a list of driving plans in reverse chronological order
     * @param removeCurrent When removeCurrent is set to true, driving plan history will be filtered as an array of completed driving plans, else it contains current driving plan
     * @return list of filtered driving plans
     */
    public static List<VehicleDrivingPlan> filterDrivingPlansHistory(final List<VehicleDrivingPlan> drivingPlans, final boolean removeCurrent) {
        // The list passed in is changed in place and returned; an unmodifiable list would throw on
        // remove.
        final Iterator<VehicleDrivingPlan> iterator = drivingPlans.iterator();
        DateTimeComparator dateTimeComparator = DateTimeComparator.getInstance();
        DateTime now = new DateTime();

        while (iterator.hasNext()) {
            VehicleDrivingPlan currentVehicleDrivingPlan = iterator.next();

            DateTime startDate = new DateTime(currentVehicleDrivingPlan.startDate);
            DateTime endDate = new DateTime(currentVehicleDrivingPlan.endDate);

            // A plan starting after now is always dropped, and the scan continues to the next
            // plan.
            if (dateTimeComparator.compare(now, startDate) < 0) {
                iterator.remove(); // Remove drivingPlans that will begin in future.
            } else if (dateTimeComparator.compare(startDate, now) <= 0 && dateTimeComparator.compare(now, endDate) <= 0) {
                // Remove active driving plan based on the removeCurrent flag.

                if (removeCurrent) {
                    iterator.remove();
                }

                //Since the list is ordered, the remaining driving plans need no additional processing.
                break;
            } else if(dateTimeComparator.compare(endDate, now) < 0) {
                //Since the list is ordered, all remaining driving plans were completed.
                break;
            }
        }

        return drivingPlans;
     }


    /**
     * Compares by calendar month only: a plan that starts earlier in the current month counts as
     * future and is removed, not past.
     */
    private boolean filteredDrivingPlansDriveWellHistory(final Iterator<VehicleDrivingPlan> iterator, final VehicleDrivingPlan vehicleDrivingPlan){
        boolean filteredPast = false;
        AbstractDateTime startDate = new DateTime(vehicleDrivingPlan.startDate);
        AbstractDateTime now = new DateTime();

        if(startDate.getYear() > now.getYear()){
            iterator.remove(); // Remove drivingPlans that will begin in future(Based on year).
        } else if(startDate.getYear() == now.getYear() && startDate.getMonthOfYear() >= now.getMonthOfYear()){
            iterator.remove(); // Remove drivingPlans that will begin in future(Based on month(Both in the same year)).
        } else if(startDate.getYear() == now.getYear() && startDate.getMonthOfYear() < now.getMonthOfYear()){
            filteredPast = true;  // Driving plans that has passed in the same year.
        } else if(startDate.getYear() < now.getYear()){
            filteredPast = true; // Driving plans that has passed in the previous year.
        }

        return filteredPast;
    }

    /**
     * Go over the user's driving plan history find the current driving plan based on current date.
     *
     * @param drivingPlans a list of driving plans in reverse chronological order
     * @return return active driving plan if there's one for current date, return null if returnNullIfNoneCurrent is true and there's no current driving plan else return the latest driving plan.
     */
    public static VehicleDrivingPlan getCurrentDrivingPlan(final List<VehicleDrivingPlan> drivingPlans, final boolean returnNullIfNoneCurrent) {
        if (drivingPlans == null || drivingPlans.isEmpty()) {
            return null;
        }

        VehicleDrivingPlan latestCopy = null;

        DateTimeComparator dateTimeComparator = DateTimeComparator.getInstance();
        DateTime now = new DateTime();

        // The first active plan in list order wins; with reverse chronological order that is the
        // newest one that overlaps now.
        for (VehicleDrivingPlan currentVehicleDrivingPlan : drivingPlans) {
            DateTime startDate = new DateTime(currentVehicleDrivingPlan.startDate);
            DateTime endDate = new DateTime(currentVehicleDrivingPlan.endDate);

            // driving plan that is currently active.
            if (dateTimeComparator.compare(startDate, now) <= 0 && dateTimeComparator.compare(now, endDate) <= 0) {
                // A copy is returned so callers can change it without touching the list entry.
                latestCopy = new VehicleDrivingPlan(currentVehicleDrivingPlan) ;
                break;
            }
        }

        if (latestCopy == null && !returnNullIfNoneCurrent) {
            // With no active plan, the first entry is taken as the latest plan, which relies on
            // the reverse chronological order.
            latestCopy = new VehicleDrivingPlan(drivingPlans.get(0));
        }

        return latestCopy;
    }
}

/*
 * Groups a vehicle's driving plans under its short id and name, with equality and hashing based on
 * the short id alone.
 */
package com.talvario.drivewell.managers.models;

import java.util.ArrayList;
import java.util.List;

public class UserDrivingMileagePlan {
    public long mVehicleShortId;
    public String mVehicleName;
    public List<VehicleDrivingPlan> mDrivingPlansList;

    /**
     * The given list is stored as is, so later changes by the caller show up here.
     */
    public UserDrivingMileagePlan(long vehicleShortId, String vehicleName, List<VehicleDrivingPlan> vehicleDriverPlanList) {
        mVehicleName = vehicleName;
        mDrivingPlansList = vehicleDriverPlanList;
        mVehicleShortId = vehicleShortId;
    }
    public UserDrivingMileagePlan(UserDrivingMileagePlan userDrivingMileagePlan) {
        mVehicleShortId = userDrivingMileagePlan.mVehicleShortId;
        mVehicleName = userDrivingMileagePlan.mVehicleName;
        // Copies into a new list so adding or removing plans does not affect the source, but the
        // plan objects themselves are shared; a null list stays null.
        mDrivingPlansList = userDrivingMileagePlan.mDrivingPlansList == null? null: new ArrayList<>(userDrivingMileagePlan.mDrivingPlansList);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof UserDrivingMileagePlan) {
            UserDrivingMileagePlan temp = (UserDrivingMileagePlan) obj;
            return (mVehicleShortId == temp.mVehicleShortId);
        }
        return false;
    }
    @Override
    public int hashCode() {
        return Long.hashCode(mVehicleShortId);
    }
}

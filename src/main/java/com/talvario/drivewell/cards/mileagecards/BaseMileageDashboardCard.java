/*
 * Keeps a per-vehicle list of mileage plans for a dashboard card, built from the application-wide
 * plan manager, and leaves display and filtering to subclasses through three abstract methods. On
 * resume the card fetches the manager once, subscribes to it and loads whatever plans it already
 * holds; on pause it unsubscribes. The initial load and each later onDataChanged call first post a
 * no-data toggle, then, when plans exist, rebuild list entries under the manager's map lock and
 * post a pager update. Calls to updatePagerAdapter and toggleNoDataView always go through
 * MileageCardRunnable on the UI thread, while the list work runs on the calling thread.
 */
package com.talvario.drivewell.cards.mileagecards;

import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.drivewell.managers.DataSubscriber;
import com.talvario.drivewell.managers.MileagePlansManager;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

/**
 * This class holds all the helper methods to fetch & sort
 * all mileage tracker plan data.
 */
public abstract class BaseMileageDashboardCard extends DashboardCardManager implements DataSubscriber {

    private static final String TAG = "BaseMileageCard";
    /**
     * Null until the first resume; while it is null, the title helpers return an empty string and
     * onDashboardPaused does nothing.
     */
    private MileagePlansManager mileagePlanManager;

    /**
     * updateDrivingPlansList adds an entry only when no equal one is present, and replaces an
     * equal one otherwise.
     */
    private final List<UserDrivingMileagePlan> mUserDrivingPlanList = new ArrayList<>();

    public BaseMileageDashboardCard(int columns) {
        super(columns);
    }

    private String getVehicleTitle(Vehicle vehicle) {
        String vehicleTitle = "";
        if (mileagePlanManager != null && vehicle != null) {
            vehicleTitle = mileagePlanManager.getVehicleName(vehicle);
        }
        return vehicleTitle;
    }

    private String getVehicleTitleById(Long vehicleShortId) {
        String vehicleTitle = "";
        if (mileagePlanManager != null) {
            vehicleTitle = mileagePlanManager.getVehicleNameById(vehicleShortId);
        }
        return vehicleTitle;
    }

    @Override
    public void onDashboardPaused() {
        super.onDashboardPaused();
        // The manager is application-wide; onDashboardResumed subscribes the card again.
        if (mileagePlanManager != null) {
            mileagePlanManager.removeSubscriber(this);
        }
    }

    @Override
    public void onDashboardResumed() {
        // Sets up the manager before the superclass resume runs; every later data check
        // dereferences mileagePlanManager without a null test.
        getDataLayerInstance();
        super.onDashboardResumed();
    }

    private void getDataLayerInstance() {
        if (mileagePlanManager == null) {
            mileagePlanManager = ((DwApplication) mActivity.getApplication()).getMileagePlansManager();
        }
        // Runs on every resume, pairing with the removeSubscriber call on pause.
        mileagePlanManager.addSubscriber(this);

        // Loads from the map the manager already holds, before the activity's cached vehicles are
        // handed over below.
        checkDataAvailable();

        if (mActivity.getVehicles() != null) {
            // Passing the latest cached data if it's available
            CLog.v(TAG, "Passed the cached vehicle data to mileagePlansManager");
            mileagePlanManager.addVehiclesFromBus(mActivity.getVehicles());
        }
    }

    private void checkDataAvailable() {
        if (!isDataUnavailable()) {
            refreshDrivingPlanDataCache();
            mActivity.runOnUiThread(new MileageCardRunnable(this,0));
        }
    }

    /**
     * Not a pure query: it posts toggleNoDataView(false) when the map has no keys and
     * toggleNoDataView(true) otherwise, then returns whether the map was empty.
     */
    private boolean isDataUnavailable() {
        final boolean noData = mileagePlanManager.mUserVehiclePlans.keySet().isEmpty();

        Runnable runnable = new MileageCardRunnable(this,(noData)?1:2);
        mActivity.runOnUiThread(runnable);

        return noData;
    }

    @Override
    public void onDataChanged() {
        if (!isDataUnavailable()) {
            // Builds entries from the manager's vehicle list, so a vehicle without plans in the
            // map still gets an entry, with a null plan list.
            final List<Vehicle> newListOfVehicles = mileagePlanManager.getUserVehicles();
            refreshDrivingPlanData(newListOfVehicles);
            mActivity.runOnUiThread(new MileageCardRunnable(this,3));
        }
    }

    private void refreshDrivingPlanData(List<Vehicle> newListOfVehicles) {
        // Holding MAP_LOCK for the whole loop keeps other code that takes the same lock from
        // changing the map mid-read; the subclass's filterDrivingPlans also runs inside this lock.
        synchronized (MileagePlansManager.MAP_LOCK) {
            final Map<Long, List<VehicleDrivingPlan>> mMapOfPlans = mileagePlanManager.mUserVehiclePlans;
            for (Vehicle vehicle : newListOfVehicles) {
                final List<VehicleDrivingPlan> vehicleDrivingPlans = mMapOfPlans.get(vehicle.shortVehicleId);
                if (vehicleDrivingPlans == null) {
                    updateDrivingPlansList(new UserDrivingMileagePlan(vehicle.shortVehicleId, getVehicleTitle(vehicle), null));
                } else {
                    // The plans are copied into a new ArrayList, so the sort below reorders the
                    // copy, not the list inside the manager's map.
                    updateDrivingPlansList(new UserDrivingMileagePlan(vehicle.shortVehicleId, getVehicleTitle(vehicle), new ArrayList<>(vehicleDrivingPlans)));
                }
            }
        }
    }

    private void refreshDrivingPlanDataCache() {
        synchronized (MileagePlansManager.MAP_LOCK) {
            final Map<Long, List<VehicleDrivingPlan>> mMapOfPlans = mileagePlanManager.mUserVehiclePlans;
            // Unlike refreshDrivingPlanData, this walks the map's own keys and names each vehicle
            // by its short id.
            for (Map.Entry<Long, List<VehicleDrivingPlan>> entry : mMapOfPlans.entrySet()) {
                if (entry.getValue() == null) {
                    updateDrivingPlansList(new UserDrivingMileagePlan(entry.getKey(), getVehicleTitleById(entry.getKey()), null));
                } else {
                    updateDrivingPlansList(new UserDrivingMileagePlan(entry.getKey(), getVehicleTitleById(entry.getKey()), new ArrayList<>(entry.getValue())));
                }
            }
        }
    }

    private void updateDrivingPlansList(UserDrivingMileagePlan drivingPlan) {
        // A new entry is sorted and filtered; an existing one is taken out and added again the
        // same way, so its new plans reach the subclass too.
        if (!mUserDrivingPlanList.contains(drivingPlan)) {
            mUserDrivingPlanList.add(drivingPlan);
            // Entries with a null plan list are stored but only logged; filterDrivingPlans is not
            // called for them.
            if (drivingPlan.mDrivingPlansList != null) {
                final DateTimeComparator dateTimeComparator = DateTimeComparator.getInstance();
                //sorting the driving plans from latest to oldest (descending)
                Collections.sort(drivingPlan.mDrivingPlansList, new Comparator<VehicleDrivingPlan>() {
                    @Override
                    public int compare(VehicleDrivingPlan o1, VehicleDrivingPlan o2) {
                        final DateTime firstStartDate = new DateTime(o1.startDate);
                        final DateTime secondStartDate = new DateTime(o2.startDate);
                        // The arguments are swapped so that later start dates sort first: a plan
                        // starting after another is placed ahead of it.
                        return dateTimeComparator.compare(secondStartDate, firstStartDate);
                    }
                });
                // The subclass receives a new object built from the sorted entry, not the stored
                // entry itself.
                filterDrivingPlans(new UserDrivingMileagePlan(drivingPlan));
            } else {
                CLog.i(TAG, "No Driving Plan available for vehicle " + drivingPlan.mVehicleShortId);
            }

        } else {
            final int index = mUserDrivingPlanList.indexOf(drivingPlan);
            // indexOf returns -1 only if equals disagrees with contains, so this guard just skips
            // the update in that case.
            if (index > -1 && index < mUserDrivingPlanList.size()) {
                mUserDrivingPlanList.remove(index);
                // The equal entry has just been removed, so this call takes the add branch with
                // the fresh plans.
                updateDrivingPlansList(drivingPlan);
            }
        }
    }

    public abstract void updatePagerAdapter();

    public abstract void filterDrivingPlans(UserDrivingMileagePlan refreshedUserDrivingPlan);

    /**
     * MileageCardRunnable passes false when the plan map is empty and true when it has data.
     */
    public abstract void toggleNoDataView(boolean isVisible);
}

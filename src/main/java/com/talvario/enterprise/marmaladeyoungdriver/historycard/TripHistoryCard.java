/*
 * Runs the trip history card's data flow. createView observes the current profile, and each
 * profile that arrives builds a new pager adapter in setupUI and subscribes the card to the
 * application's MileagePlansManager until the dashboard view is destroyed. Vehicles come from the
 * activity or, when it has none yet, from the cached vehicle LiveData, and are handed to the
 * manager. onDataChanged, the DataSubscriber callback, rebuilds mUserDrivingPlanList from the
 * manager's plans under MAP_LOCK, trimmed and reversed per vehicle, and posts the view updates to
 * the UI thread. setupUI must have run before onDataChanged, since it sets both mileagePlanManager
 * and the adapter.
 */
package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import com.talvario.drivewell.R;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.drivewell.indicator.PageIndicator;
import com.talvario.drivewell.managers.DataSubscriber;
import com.talvario.drivewell.managers.DrivingPlansUtil;
import com.talvario.drivewell.managers.MileagePlansManager;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dashboard card showing trip history per vehicle in a ViewPager. While the dashboard's view lasts
 * it subscribes to MileagePlansManager and rebuilds the adapter data when that data changes.
 */
public class TripHistoryCard extends DashboardCardManager implements DataSubscriber {

    /**
     * Created anew in setupUI each time a profile arrives, and null until then.
     */
    TripHistoryAdapter mTripHistoryAdapter;
    private static final String TAG = "TripHistoryCard";
    /**
     * The list that updateViews copies into the adapter; it is rebuilt on each data change.
     */
    private final List<UserDrivingMileagePlan> mUserDrivingPlanList = new ArrayList<>();
    /**
     * Upper bound on the months kept per vehicle, applied in updateDrivingPlans.
     */
    private final int maxNumPlansAllowed;
    private MileagePlansManager mileagePlanManager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // currentPosition is set first, because showMonthStat reads it to pick the page.
            mTripHistoryAdapter.currentPosition = position;
            mTripHistoryAdapter.showMonthStat();
        }
    };
    private View mNoDataViewGroup;
    private View mViewPagerParent;

    public TripHistoryCard(int maxNumPlans) {
        super(R.layout.card_history_layout);
        this.maxNumPlansAllowed = maxNumPlans;
    }

    /**
     * Vehicle name formatted into the card_stats_detail_vehicle string, or empty when the manager
     * or the vehicle is missing.
     */
    private String getCardTitle(Vehicle vehicle) {
        if (mileagePlanManager != null && vehicle != null) {
            String vehicleMake = mileagePlanManager.getVehicleName(vehicle);
            return mActivity.getString(R.string.card_stats_detail_vehicle, vehicleMake);
        }
        return "";
    }

    /**
     * The profile must not be null; its groupId picks the adapter's description text.
     */
    void setupUIForProfile(Profile profile) {
            String groupId = profile.groupId;
            setupUI(groupId);
        }

    void updateAdapterViews() {
            mTripHistoryAdapter.updateViews(mUserDrivingPlanList);
        }

    /**
     * Runs only after setupUI, which sets mileagePlanManager before it observes the vehicle
     * LiveData; a null list is ignored.
     */
    void addVehiclesForCard(List vehicles) {
            if (vehicles != null) {
                mileagePlanManager.addVehiclesFromBus(vehicles);
            }
        }

    /**
     * Touches views directly, so it must run on the UI thread; toggleNoDataView posts it there.
     */
    void toggleNoDataViewOnUi(boolean noData) {
            mViewPagerParent.setVisibility(noData ? View.GONE : View.VISIBLE);
            mNoDataViewGroup.setVisibility(noData ? View.VISIBLE : View.GONE);
        }

    /**
     * Holds MAP_LOCK while reading mUserVehiclePlans. Plans are copied so that later filtering,
     * trimming and reversing do not change the manager's lists. The pages are built anew, so a
     * vehicle's page without plans gives way to its page with plans once they come.
     */
    private void refreshDrivingPlanData(List<Vehicle> uniqueVehicles) {
        long vehicleShortId;
        synchronized (MileagePlansManager.MAP_LOCK) {
            mUserDrivingPlanList.clear();
            for (Vehicle uniqueVehicle : uniqueVehicles) {
                vehicleShortId = uniqueVehicle.shortVehicleId;
                // Plans are looked up by shortVehicleId; a missing or empty list becomes a page
                // with a null plan list, which shows the no-data text.
                List<VehicleDrivingPlan> plans = mileagePlanManager.mUserVehiclePlans.get(vehicleShortId);
                if (plans == null || plans.isEmpty()) {
                    UserDrivingMileagePlan userDrivingMileagePlan = new UserDrivingMileagePlan(vehicleShortId, getCardTitle(uniqueVehicle), null);
                    updateDrivingPlansList(userDrivingMileagePlan);
                } else {
                    List<VehicleDrivingPlan> updatedVehicleDrivingPlanList = new ArrayList<>(plans);
                    UserDrivingMileagePlan userDrivingMileagePlan = new UserDrivingMileagePlan(vehicleShortId, getCardTitle(uniqueVehicle), updatedVehicleDrivingPlanList);
                    updateDrivingPlansList(userDrivingMileagePlan);
                }
            }
        }
    }

    /**
     * Wires a new adapter to the pager and indicator, then subscribes the card to the manager.
     * Vehicles already on the activity go to the manager right away. Otherwise the cached vehicle
     * LiveData delivers them to addVehiclesForCard for as long as the dashboard view lives.
     */
    private void setupUI(String groupId) {
        ViewPager pager = mCardView.findViewById(R.id.drivingStatsViewPager);
        PageIndicator pageIndicator = mCardView.findViewById(R.id.indicator);
        mTripHistoryAdapter = new TripHistoryAdapter(groupId);
        pager.setAdapter(mTripHistoryAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
        pageIndicator.setViewPager(pager);
        mileagePlanManager = ((DwApplication) mActivity.getApplication()).getMileagePlansManager();
        mileagePlanManager.addSubscriber(this);
        // The manager is application-wide: the card leaves it with this view, and the next view's
        // profile observer subscribes it again.
        mDashboard.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mileagePlanManager.removeSubscriber(this);
            }
        });
        List<Vehicle> vehicles = mActivity.getVehicles();
        if (vehicles == null) {
            DataCache.get().getVehicles.observe(mDashboard.getViewLifecycleOwner(),  new CardObserver(this,0));
        } else {
            mileagePlanManager.addVehiclesFromBus(vehicles);
        }
    }

    private void toggleNoDataView(final boolean noData) {
        mActivity.runOnUiThread(() -> toggleNoDataViewOnUi(noData));
    }
    /**
     * Keeps at most maxNumPlansAllowed plans after DrivingPlansUtil filtering, then reverses them:
     * with a cap of 6 and 9 plans left, indexes 0 to 5 are kept and the plan at index 0 ends up
     * last. The list here is the copy made in refreshDrivingPlanData, so trimming and reversing do
     * not reach the manager's list. A vehicle whose list is null or empty gets no page from this
     * method.
     */
    private void updateDrivingPlans(UserDrivingMileagePlan userDrivingMileagePlan) {
        List<VehicleDrivingPlan> drivingPlans = userDrivingMileagePlan.mDrivingPlansList;
        if (drivingPlans != null && !drivingPlans.isEmpty()) {
            DrivingPlansUtil.filterDrivingPlansHistory(drivingPlans, false);
            int size = drivingPlans.size(); 
            if (size > maxNumPlansAllowed) {
                List<VehicleDrivingPlan> plans = drivingPlans.subList(0, this.maxNumPlansAllowed);
                userDrivingMileagePlan.mDrivingPlansList = plans;
            }
            Collections.reverse(userDrivingMileagePlan.mDrivingPlansList);
            mUserDrivingPlanList.add(userDrivingMileagePlan);
        }
    }

    /**
     * Adds each vehicle page once. A page with plans goes through the trim and reverse in
     * updateDrivingPlans; a page without plans is added as is and logged, and shows the no-data
     * text.
     */
    private void updateDrivingPlansList(UserDrivingMileagePlan userDrivingMileagePlan) {
        // Duplicates (a vehicle listed twice) are detected with equals, which compares the vehicle.
        if (!mUserDrivingPlanList.contains(userDrivingMileagePlan)) {
            if (userDrivingMileagePlan.mDrivingPlansList != null) {
                updateDrivingPlans(userDrivingMileagePlan);
            } else {
                mUserDrivingPlanList.add(userDrivingMileagePlan);
                CLog.i(TAG, "No Driving Plan available for vehicle " +userDrivingMileagePlan.mVehicleShortId);
            }
        }
    }

    @Override
    public View createView() {
        super.createView();
        View mDashBoard = getCardView();

        TextView mCardTitle = mDashBoard.findViewById(R.id.history_card_title);
        // Make title bold
        mCardTitle.setTypeface(mCardTitle.getTypeface(), Typeface.BOLD);
        mNoDataViewGroup = mCardView.findViewById(R.id.history_main_no_data_view);
        mViewPagerParent = mCardView.findViewById(R.id.tripHissViewPagerParent);
        DataCache.get().currentProfile.observe(mDashboard.getViewLifecycleOwner(),  new CardObserver(this,1));
        return mDashBoard;
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
    }

    @Override
    public void onDataChanged() {
        List<Vehicle> uniqueVehicles = mileagePlanManager.getUserVehicles();
        if (mileagePlanManager != null && !uniqueVehicles.isEmpty()) {
            toggleNoDataView(false);
            refreshDrivingPlanData(uniqueVehicles);
            mActivity.runOnUiThread(this::updateAdapterViews);
        }
        else {
            toggleNoDataView(true);
        }
    }

    // Static entry point used by CardUpdateRunnable
    public static void toggleNoDataViewOnUi(TripHistoryCard card, boolean noData) {
        // Same as the instance method, so it must also run on the UI thread.
        card.toggleNoDataViewOnUi(noData);
    }
}

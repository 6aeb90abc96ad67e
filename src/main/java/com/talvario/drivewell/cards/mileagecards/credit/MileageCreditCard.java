package com.talvario.drivewell.cards.mileagecards.credit;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.cards.mileagecards.BaseMileageDashboardCard;
import com.talvario.drivewell.indicator.CirclePageIndicator;
import com.talvario.drivewell.managers.DrivingPlansUtil;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard card that shows, for each user driving plan, only the plan for the current period, one
 * pager page per user plan.
 */
public class MileageCreditCard extends BaseMileageDashboardCard {
    private static final String TAG = "MonthlyCreditCardManager";

    /* UTILS */
    private MileageCreditViewPagerAdapter mMileagePagerAdapter;

    /* DATA */
    private final List<UserDrivingMileagePlan> mUserDrivingPlanListCredit = new ArrayList<>();
    
    /* VIEWS */
    private View noDataView;
    private View mPagerViewGroup;
    private CirclePageIndicator indicator;

    public MileageCreditCard() {
        super(R.layout.mileage_prod_v5);
    }

    @Override
    public View createView() {
        // Runs before the lookups below, all of which read mCardView.
        super.createView();
        TextView mileageCreditTitle = (TextView) mCardView.findViewById(R.id.mileage_title);
        // Set Typeface of the mileage credit card's title to bold
        mileageCreditTitle.setTypeface(mileageCreditTitle.getTypeface(), Typeface.BOLD);

        noDataView = mCardView.findViewById(R.id.no_data_view);
        mPagerViewGroup = mCardView.findViewById(R.id.view_flipper);
        indicator = (CirclePageIndicator) mCardView.findViewById(R.id.page_indicator);
        ViewPager mViewPager = (ViewPager) mCardView.findViewById(R.id.mileage_view_pager);

        // create mileage credit view pager adapter
        mMileagePagerAdapter = new MileageCreditViewPagerAdapter(null, mActivity.isMilesPreferred());
        mViewPager.setAdapter(mMileagePagerAdapter);

        // set view pager to page indicator
        indicator.setViewPager(mViewPager);

        return mCardView;
    }

    /**
     * Filter's driving plans into a different form where only the current plan
     * is present in mUserDrivingPlanListCredit.
     *
     * @param plan User driving plan to filter
     */
    @Override
    public void filterDrivingPlans(UserDrivingMileagePlan plan){
        // This list belongs to the caller's plan object and is edited in place, so the caller sees
        // the filtered result too.
        List<VehicleDrivingPlan> drivingPlansList = plan.mDrivingPlansList;
        // if user driving plan has driving plans to filter through
        if(drivingPlansList != null && !drivingPlansList.isEmpty()) {
            // Pick the current plan before clearing, because the clear empties the same list that
            // was searched.
            VehicleDrivingPlan currPlan = DrivingPlansUtil.getCurrentDrivingPlan(drivingPlansList, true);
            // If no current plan is found, the list stays empty and the plan is still added below.
            // The adapter then shows only the vehicle name.
            drivingPlansList.clear();
            if (currPlan != null) {
                drivingPlansList.add(currPlan); // Adding the current driving plan to plans with this vehicle
            }
            plan.mDrivingPlansList = drivingPlansList;
        }
        // Every plan gets a page, including ones with a null or empty list. A vehicle that already
        // has a page gets it replaced in place, so each vehicle keeps one page.
        int index = mUserDrivingPlanListCredit.indexOf(plan);
        if (index > -1) mUserDrivingPlanListCredit.set(index, plan); else mUserDrivingPlanListCredit.add(plan);
        CLog.i(TAG, "Number of User Driving Plans Credit in the List: " + mUserDrivingPlanListCredit.size());
    }

    /**
     * Toggles no data view depending if user has data to show.
     *
     * @param userHasData does the user have data
     */
    @Override
    public void toggleNoDataView(boolean userHasData){
        // The two views are always set to opposite visibility, so only one of them shows at a
        // time.
        if (userHasData) {
            noDataView.setVisibility(View.GONE);
            mPagerViewGroup.setVisibility(View.VISIBLE);
        } else {
            mPagerViewGroup.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update the mileage pager adapter with new data.
     */
    @Override
    public void updatePagerAdapter() {
        // update the mileage credit adapter
        mMileagePagerAdapter.updateNotifyDataSet(mUserDrivingPlanListCredit);
        // Show the page indicator only when there is more than one plan
        indicator.setVisibility(mUserDrivingPlanListCredit.size() > 1 ? View.VISIBLE: View.GONE);
    }
}

package com.talvario.drivewell.cards.mileagecards.topup;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.cards.mileagecards.BaseMileageDashboardCard;
import com.talvario.drivewell.indicator.PageIndicator;
import com.talvario.drivewell.managers.DrivingPlansUtil;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard card that collects each vehicle's current driving plan and shows them in a top up
 * pager.
 */
public class MileageTopUpCard extends BaseMileageDashboardCard {
    private static final String TAG = "MileageTopUpCard";
    private final List<UserDrivingMileagePlan> mUserDrivingPlanListTopUp = new ArrayList<>();
    private MileageTopUpAdapter mMileageTopUpAdapter;
    private View mViewPagerParent;
    private ViewGroup mNoDataViewGroup;

    public MileageTopUpCard() {
        super(R.layout.card_user_mileage_topup_usage);
    }

    @Override
    public View createView() {
        super.createView();

        View cardView = getCardView();

        // Setting Top View Values
        final TextView tvTopUpTitle = (TextView) cardView.findViewById(R.id.card_user_mileage_topup_usage);
        tvTopUpTitle.setTypeface(tvTopUpTitle.getTypeface(), Typeface.BOLD);

        mNoDataViewGroup = (ViewGroup) mCardView.findViewById(R.id.viewgroup_top_up_no_data);
        mViewPagerParent = mCardView.findViewById(R.id.top_up_view_paper_parent);
        final ViewPager vpTopUp = (ViewPager) mCardView.findViewById(R.id.vp_card_user_mileage_usage);

        final PageIndicator topUpPageIndicator = (PageIndicator) mCardView.findViewById(R.id.top_up_page_indicator);

        // initialize view pager
        mMileageTopUpAdapter = new MileageTopUpAdapter(mActivity.isMilesPreferred());
        vpTopUp.setAdapter(mMileageTopUpAdapter);
        topUpPageIndicator.setViewPager(vpTopUp);

        return cardView;
    }

    /**
     * Keeps only the current driving plan of the vehicle in mDrivingPlansList;
     * the list becomes empty if there is no current plan. The plan is then
     * added to the list shown by the top up card.
     *
     * @param userDrivingMileagePlan
     */
    @Override
    public void filterDrivingPlans(UserDrivingMileagePlan userDrivingMileagePlan) {
        List<VehicleDrivingPlan> filteredPlans = userDrivingMileagePlan.mDrivingPlansList;
        if (filteredPlans != null && !filteredPlans.isEmpty()) {
            VehicleDrivingPlan plan = DrivingPlansUtil.getCurrentDrivingPlan(userDrivingMileagePlan.mDrivingPlansList, false);
            // Clearing mutates the caller's list in place; the plan is fetched before the clear so
            // it is not lost.
            filteredPlans.clear();
            if (plan != null) filteredPlans.add(plan);
            userDrivingMileagePlan.mDrivingPlansList = filteredPlans;
        }
        // Each vehicle gets a page, even when it has no plans; a vehicle that already has a page
        // gets it replaced in place.
        int index = mUserDrivingPlanListTopUp.indexOf(userDrivingMileagePlan);
        if (index > -1) mUserDrivingPlanListTopUp.set(index, userDrivingMileagePlan); else mUserDrivingPlanListTopUp.add(userDrivingMileagePlan);
    }

    @Override
    public void toggleNoDataView(boolean isRedacted) {
        // When isRedacted is true the pager is shown and the no data group is hidden; when false,
        // the reverse.
        mNoDataViewGroup.setVisibility(isRedacted ? View.GONE : View.VISIBLE);
        mViewPagerParent.setVisibility(isRedacted ? View.VISIBLE : View.GONE);
    }

    /**
     * Update pager adapter in UI
     */
    @Override
    public void updatePagerAdapter() {
        // The adapter copies the list, so vehicles added later appear only after another call.
        mMileageTopUpAdapter.updateTopUpView(mUserDrivingPlanListTopUp);
    }
}

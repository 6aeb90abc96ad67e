package com.talvario.drivewell.cards.mileagecards.credit;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The pager adapter for the mileage credit view pager.
 */

public class MileageCreditViewPagerAdapter extends PagerAdapter {
    private static final String TAG = "MileageCreditViewPagerAdapter";

    /**
     * Prints the short month and day, for example "Mar 5", using the default locale.
     */
    private final DateTimeFormatter mDateTimeFormatter = DateTimeFormat.forPattern("MMM d");

    private final List<UserDrivingMileagePlan> mUserDrivingPlans = new ArrayList<>();

    // driving preference, miles or km
    private final boolean mIsMilesPreferred;

    /**
     * Constructor for the mileage credit view pager adapter.
     *
     * @param plans the driving plans
     * @param isMilesPreferred is the driving preference miles or km
     */
    public MileageCreditViewPagerAdapter(List<UserDrivingMileagePlan> plans, boolean isMilesPreferred) {
        mIsMilesPreferred = isMilesPreferred;
        // A null list leaves the adapter empty. The entries are copied into the adapter's own
        // list, so later changes to the caller's list are not seen.
        if(plans != null) mUserDrivingPlans.addAll(plans);
    }


    /**
     * Builds the date range to display for earned savings in mileage credit card.
     *
     * @param startDate start date from current DrivingPlan
     * @param endDate end date from current DrivingPlan
     */
    private String getEarnedSavingsDate(final DateTime startDate, final DateTime endDate){
        // For example, a plan from Mar 1 to Mar 31 gives "Mar 1 - Mar 31".
        return (mDateTimeFormatter.print(startDate) + " - " + mDateTimeFormatter.print(endDate));
    }

    /**
     * Adds the item view to the pager view group and returns it.
     *
     * @param container view pager to add view to.
     * @param itemView the view to add.
     * @return itemView
     */
    private ViewGroup getView(final ViewGroup container, ViewGroup itemView) {
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the item view itself, matching isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mUserDrivingPlans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // Not attached at inflation, because getView adds it to the container once the view is
        // filled in.
        final ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.mileage_credit_v5, container, false);

        final UserDrivingMileagePlan userDrivingPlan = mUserDrivingPlans.get(position);
        List<VehicleDrivingPlan> drivingPlansList = userDrivingPlan.mDrivingPlansList;
        TextView freeMileageOrKilometersTextView = (TextView) itemView.findViewById(R.id.free_mileage_or_kilometers_text_view);
        TextView vehicleNameTextView = (TextView) itemView.findViewById(R.id.driving_plan_vehicle_name);


        // Set Typeface of the vehicle name to bold
        vehicleNameTextView.setTypeface(vehicleNameTextView.getTypeface(), Typeface.BOLD);

        // For miles the label keeps the layout's default text, and only the kilometre case
        // replaces it.
        if(!mIsMilesPreferred) {
            freeMileageOrKilometersTextView.setText(container.getContext().getResources().getString(R.string.free_mileage_kms));
        }
        vehicleNameTextView.setText(context.getString(R.string.vehicle_name_display, userDrivingPlan.mVehicleName));

        // The page is still added, showing only the vehicle name, so the page count stays equal to
        // getCount().
        if(drivingPlansList == null || drivingPlansList.isEmpty()) {
            CLog.v(TAG, "No data available to show in mileage credit adapter, drivingPlansList null or empty.");
            return getView(container, itemView);
        }

        CLog.v(TAG, "driving plan list size in mileage credit adapter " + drivingPlansList.size());

        // Only the first driving plan in the list is shown
        VehicleDrivingPlan mCurrDrivingPlan = drivingPlansList.get(0);

        final DateTime startDateTime = new DateTime(mCurrDrivingPlan.startDate);
        final DateTime endDateTime = new DateTime(mCurrDrivingPlan.endDate);
        final DateTimeComparator creditDateComparator = DateTimeComparator.getInstance();
        DateTime today = new DateTime();
        // Check to see current date is between the start and end date of driving plan
        if(creditDateComparator.compare(today, startDateTime) < 0 || creditDateComparator.compare(endDateTime, today) < 0 ){
            CLog.v(TAG, "Returning based on filtering of date in mileage credit adapter.");
            return getView(container, itemView);
        }

        TextView earnedSavingsDateRangeText = (TextView) itemView.findViewById(R.id.earned_savings_time_period_text);
        final String savingsEarnedDateRange = getEarnedSavingsDate(startDateTime, endDateTime);
        earnedSavingsDateRangeText.setText(savingsEarnedDateRange);

        TextView mMonthlyMileageTextView = (TextView) itemView.findViewById(R.id.freemileage_number_text_view);
        // Set Typeface of the free mileage text view to bold
        mMonthlyMileageTextView.setTypeface(mMonthlyMileageTextView.getTypeface(), Typeface.BOLD);

        // Rounded half up, then cast to int. For example, 12.5 shows "13" and 12.4 shows "12".
        final double totalManualsAllowed =  mCurrDrivingPlan.getDistanceDriven(mIsMilesPreferred);
        final String totalManualsAllowedRounded = String.valueOf((int)Math.round(totalManualsAllowed));
        mMonthlyMileageTextView.setText(totalManualsAllowedRounded);

        TextView mDaysRemainingInPlanTextView = (TextView) itemView.findViewById(R.id.days_left_in_plan);
        // Set Typeface of the days remaining text view to bold
        mDaysRemainingInPlanTextView.setTypeface(mDaysRemainingInPlanTextView.getTypeface(), Typeface.BOLD);

        // A second "now" is taken here, separate from today, which was used for the range check.
        final DateTime currentDate =  new DateTime();
        final String daysRemainingInPlanPlural =  Utils.getDaysRemaining(currentDate, endDateTime);

        mDaysRemainingInPlanTextView.setText(daysRemainingInPlanPlural);

        return getView(container, itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the view it added.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after the data set changes so they show the current plans.
        return POSITION_NONE;
    }

    /**
     * Update and notify the data set for the driving credit view pager adapter.
     * 
     * @param mileageCredit the user driving plans to show
     */
    public void updateNotifyDataSet(List<UserDrivingMileagePlan> mileageCredit) {
        // A null or empty list keeps the current pages, so this method never empties the pager.
        if (mileageCredit == null || mileageCredit.isEmpty()) {
            CLog.e(TAG, "Mileage Credit sent to adapter is null");
            return;
        }
        // The contents are replaced, not merged, before the pager is told to refresh.
        mUserDrivingPlans.clear();
        mUserDrivingPlans.addAll(mileageCredit);
        notifyDataSetChanged();
    }
}
